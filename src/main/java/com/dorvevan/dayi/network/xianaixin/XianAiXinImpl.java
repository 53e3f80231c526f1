/*
 * Turns each charity-module call into one asynchronous HTTP request, using the httpClient and
 * mContext from BaseHttpRequest, and passes the caller's ResponseHandlerInterface straight through
 * while returning the RequestHandle. Read calls are GETs whose arguments become path segments
 * appended to a base URL from XianAiXinUrl. The two write calls, joining an activity and donating,
 * POST form fields built in a RequestParams. The class keeps no state of its own.
 */
package com.dorvevan.dayi.network.xianaixin;

import android.content.Context;
import android.net.Uri;

import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.dorvevan.dayi.network.BaseHttpRequest;

public class XianAiXinImpl extends BaseHttpRequest implements XianAiXin, XianAiXinUrl {

	public XianAiXinImpl(Context context) {
		super(context);
	}

	@Override
	public RequestHandle gongYiHuoDongLieBiao(int pagenum,
			ResponseHandlerInterface responseHandler) {
		// The page number is appended as a bare path segment, so page 2 requests the base URL
		// followed by "2".
		return httpClient.get(mContext, URL_GongYiHuoDongLieBiao + pagenum, responseHandler);
	}

	@Override
	public RequestHandle huoDongXiangQing(int activityid,
			ResponseHandlerInterface responseHandler) {
		return httpClient.get(mContext, URL_HuoDongXiangQing + activityid, responseHandler);
	}

	@Override
	public RequestHandle canJiaHuoDong(String userid, String username,
			int activityid, String realname, String mobile, String mobileip,
			ResponseHandlerInterface responseHandler) {
		RequestParams params = new RequestParams();
		params.put("userid", userid);
		params.put("username", username);
		params.put("activityid", activityid);
		params.put("realname", realname);
		params.put("mobile", mobile);
		params.put("mobileip", "");
		// These fields go in the POST body rather than the URL, and integers such as activityid
		// are sent as their decimal text.
		return httpClient.post(mContext, URL_CanJiaHuoDong, params, responseHandler);
	}

	@Override
	public RequestHandle pingLunLieBiao(int moduleid, int activityid,
			int pagenum, ResponseHandlerInterface responseHandler) {
		// The three numbers become three path segments in this order: moduleid 3, activityid 12
		// and pagenum 1 give the base URL plus "3/12/1".
		return httpClient.get(mContext, URL_PingLunLieBiao + moduleid + "/" + activityid + "/" + pagenum, responseHandler);
	}

	@Override
	public RequestHandle ciShanJuanKuan(String userid,
			ResponseHandlerInterface responseHandler) {
		return httpClient.get(mContext, URL_CiShanJuanKuan + userid, responseHandler);
	}

	@Override
	public RequestHandle juanKuan(String userid, String username, String realname,
			int foundationid, int credits, String tel, String ip,
			String content, ResponseHandlerInterface responseHandler) {
		RequestParams params = new RequestParams();
		params.put("username", username);
		params.put("realname", realname);
		params.put("foundationid", foundationid);
		params.put("credits", credits);
		params.put("tel", tel);
		params.put("ip", "0");
		params.put("content", content);
		// userid is not a form field here; it is appended to the URL path, and the other values
		// travel in the POST body.
		return httpClient.post(mContext, URL_JuanKuan + userid, params, responseHandler);
	}

	@Override
	public RequestHandle juanKuanJiLu(int pagenum,
			ResponseHandlerInterface responseHandler) {
		return httpClient.get(mContext, URL_JuanZhuJuLu + pagenum, responseHandler);
	}

	@Override
	public RequestHandle souSuo(String userid, int pagenum,
			ResponseHandlerInterface responseHandler) {
		// userid is concatenated without encoding, so a "/" in it would split the path into extra
		// segments.
		return httpClient.get(mContext, URL_SouSuo + userid + "/" + pagenum, responseHandler);
	}

	@Override
	public RequestHandle baoMingLieBiao(int activityid,
			ResponseHandlerInterface responseHandler) {
		return httpClient.get(mContext, URL_BaoMingLieBiao + activityid, responseHandler);
	}

	@Override
	public RequestHandle woDeJuanZhuLieBiao(String userid, int pagenum,
			ResponseHandlerInterface responseHandler) {
		return httpClient.get(mContext, URL_WoDeJuanZhuLieBiao + userid + "/" + pagenum, responseHandler);
	}

	@Override
	public RequestHandle woDeBaoMingLieBiao(String userid, int pagenum,
			ResponseHandlerInterface responseHandler) {
		return httpClient.get(mContext, URL_WoDeBaoMingLieBiao + userid + "/" + pagenum, responseHandler);
	}

	@Override
	public RequestHandle souSuoYiGongAiXinLianMeng(String userid,
			String keywords, int pagenum, ResponseHandlerInterface responseHandler) {
		// Only keywords goes through Uri.encode, so spaces, Chinese text or a "/" in the search
		// are percent-escaped and stay inside one path segment.
		return httpClient.get(mContext, URL_SouSuoYiGongLianMeng + userid + "/" + Uri.encode(keywords) + "/" + pagenum, responseHandler);
	}

	@Override
	public RequestHandle baoMingZiLiao(String uid,
			ResponseHandlerInterface responseHandler) {
		return httpClient.get(mContext, URL_BaoMingZiLiao + uid, responseHandler);
	}
	
}
