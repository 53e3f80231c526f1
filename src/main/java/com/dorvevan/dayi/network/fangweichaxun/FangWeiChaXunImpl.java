/*
 * Implements those lookups as HTTP GETs. Each one appends the code to a base URL constant from
 * FangWeiChaXunUrl and sends it through the httpClient and mContext inherited from
 * BaseHttpRequest.
 */
package com.dorvevan.dayi.network.fangweichaxun;

import android.content.Context;

import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.ResponseHandlerInterface;
import com.dorvevan.dayi.network.BaseHttpRequest;

public class FangWeiChaXunImpl extends BaseHttpRequest implements FangWeiChaXun , FangWeiChaXunUrl {

	public FangWeiChaXunImpl(Context context) {
		super(context);
	}

	@Override
	public RequestHandle ziShaHuChaXun(String code, ResponseHandlerInterface responseHandler) {
		// The code is concatenated without encoding, so a code such as "A1/B2" adds an extra path
		// segment. The response reaches responseHandler asynchronously, and the returned handle
		// refers to the request already started.
		return httpClient.get(mContext, URL_ZiShaHuChaXun + code, responseHandler);
	}

	@Override
	public RequestHandle ziShaHuZhenWei(String code, ResponseHandlerInterface responseHandler) {
		return httpClient.get(mContext, URL_ZiShaHuZhenWei +code, responseHandler);
	}

	@Override
	public RequestHandle chaYeChaXun(String code, ResponseHandlerInterface responseHandler) {
		return httpClient.get(mContext, URL_ChaYeChaXun + code, responseHandler);
	}

	@Override
	public RequestHandle chaYeZhenWei(String code, ResponseHandlerInterface responseHandler) {
		return httpClient.get(mContext, URL_ChaYeZhenWei + code, responseHandler);
	}

}
