/*
 * Sends the DongTaiInfo requests by building each path from the endpoint constants of
 * DongTaiInfoUrl, joining segments with File.separatorChar, which is '/' on Android. Feed reads
 * that carry the viewer's id use POST with a userid form field, and the rest use GET with every
 * identifier in the path.
 */
package com.dorvevan.dayi.network.dongtaiinfo;

import android.content.Context;

import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.dorvevan.dayi.network.BaseHttpRequest;

import java.io.File;

public class DongTaiInfoImpl extends BaseHttpRequest implements DongTaiInfo, DongTaiInfoUrl {

	public DongTaiInfoImpl(Context context) {
		super(context);
	}

	@Override
	public RequestHandle dongTaiWoDe(String userid, int pagenum, ResponseHandlerInterface responseHandler) {
		RequestParams requestParams = new RequestParams();
		requestParams.put("userid", userid);
		// For page 2 the path ends in "0/2/0", and the user is identified only by the body field,
		// not the path.
		return httpClient.post(mContext, URL_DongTaiWoDe + "0" + File.separatorChar + pagenum + File.separatorChar
				+ "0", requestParams, responseHandler);

	}

	@Override
	public RequestHandle dongTaiHaoYou(String userid, int pagenum, ResponseHandlerInterface responseHandler) {
		return httpClient.get(mContext, URL_DongTaiHaoYou + userid + File.separatorChar + pagenum, responseHandler);
	}

	/**
	 * 其他人的动态
	 * */
	@Override
	public RequestHandle dongTaiOther(String userid, String otherid, int pagenum, ResponseHandlerInterface responseHandler) {
		RequestParams requestParams = new RequestParams();
		requestParams.put("userid", userid);
		// This uses the same base URL as dongTaiWoDe, but with otherid as the first segment and
		// "2" as the last. For example, otherid 15 and page 3 give ".../15/3/2".
		return httpClient.post(mContext, URL_DongTaiOther + otherid + File.separatorChar + pagenum + File.separatorChar
				+ "2", requestParams, responseHandler);
	}

	/**
	 * 其他用户相册摘要
	 * */
	@Override
	public RequestHandle thirdXiangCe(String userid, String otherid, ResponseHandlerInterface responseHandler) {
		// The path ends with a trailing separator and takes no page number.
		return httpClient.get(mContext, URL_ThirdXiangCe + userid + File.separatorChar + otherid + File.separatorChar, responseHandler);

	}

	@Override
	public RequestHandle thirdRiZhi(String userid, String otherid, int pagenum, ResponseHandlerInterface responseHandler) {
		return httpClient.get(mContext, URL_ThirdRiZhi + userid + File.separatorChar + otherid + File.separatorChar
				+ pagenum, responseHandler);
	}

	@Override
	public RequestHandle thirdWeiBo(String userid, String otherid, int pagenum, ResponseHandlerInterface responseHandler) {
		return httpClient.get(mContext, URL_ThirdWeiBo + userid + File.separatorChar + otherid + File.separatorChar
				+ pagenum, responseHandler);
	}

}
