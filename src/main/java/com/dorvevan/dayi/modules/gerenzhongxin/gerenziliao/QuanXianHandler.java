/*
 * Loads the user's visibility settings and hands them to loadProfile, which does nothing here and
 * is overridden by each screen. onStart replays any cached response for the same request URI
 * through the success path before the network reply arrives, so loadProfile can run twice. Only
 * errorcode "0" reaches loadProfile. Each such success rewrites the cache with the raw JSON, a
 * cached replay included.
 */
package com.dorvevan.dayi.modules.gerenzhongxin.gerenziliao;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.dorvevan.dayi.bean.entity.wode.QuanXianInfo;
import com.dorvevan.dayi.bean.entity.wode.UserInfoQuanXian;
import com.dorvevan.dayi.database.dayi.networkcache.NetWorkCacheDAO;

import org.apache.http.Header;
import org.apache.http.HttpStatus;

public class QuanXianHandler extends BaseJsonHttpResponseHandler<UserInfoQuanXian> {
	private Context context;
	public QuanXianHandler(Context context) {
		this.context=context;
	}
	@Override
	public void onStart() {
		super.onStart();
		final NetWorkCacheDAO dao=new NetWorkCacheDAO(context);
		final byte[] cache=dao.readCache(getRequestURI());
		if(NetWorkCacheDAO.isNotEmpty(cache)){
		   sendSuccessMessage(HttpStatus.SC_OK, getRequestHeaders(), cache);
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, String rawJsonData, UserInfoQuanXian errorResponse) {
		throwable.printStackTrace();
	}

	@Override
	protected UserInfoQuanXian parseResponse(String rawJsonData, boolean isFailure) throws Throwable {
		return new Gson().fromJson(rawJsonData, UserInfoQuanXian.class);
	}

	@Override
	public synchronized void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, UserInfoQuanXian response) {
		if(TextUtils.equals(response.errorcode, String.valueOf(0))){
			loadProfile(response.list);
			new NetWorkCacheDAO(context).writeCache(getRequestURI(), rawJsonResponse.getBytes());
		}
	}
	/**
	 * Hook for subclasses; it receives the list of a successful response.
	 */
	public void loadProfile(QuanXianInfo response){
		
	}
	

}
