/*
 * Gson-backed handler that can answer first from a disk cache of raw JSON keyed by request URI,
 * and then from the network. onStart delivers the cached body with isCache true when both the
 * global User cache flag and this handler's flag are set. The later network body is stored and
 * delivered with isCache false, unless its text equals what was already shown. Parse errors reach
 * onFailure through the base class.
 */
package com.dorvevan.dayi.network;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.trinea.android.common.service.impl.SimpleCache;

import com.google.gson.Gson;

import java.net.URI;

import org.apache.http.Header;
import org.apache.http.HttpStatus;

public abstract class GsonHttpResponseHandler<T> extends BaseGsonHttpResponseHandler<T> implements HttpStatus {
	private final Class<T> clazz;
	protected final Context mContext;

	private final SimpleCache<URI, String> simpleCache;
	private String cacheData;
	/**
	 * Only controls reading from the cache in onStart; successful network bodies are stored
	 * whatever its value.
	 */
	private boolean isNeedCache = false;

	public GsonHttpResponseHandler(Context context, Class<T> clazz) {
		this.mContext = context;
		this.clazz = clazz;
		simpleCache = HttpClient.getInstance(mContext).getHttpCache();
	}

	public GsonHttpResponseHandler(Context context, Class<T> clazz,
			boolean isNeedCache) {
		this(context, clazz);
		this.isNeedCache = isNeedCache;
	}

	public void setNeedCache(boolean isNeedCache) {
		this.isNeedCache = isNeedCache;
	}

	@Override
	public void onStart() {
		super.onStart();
		if (User.getInstance().isCache() && isNeedCache
				&& simpleCache.containsKey(getRequestURI())) {
			// Remembered so the network response can be compared with it and skipped when
			// identical.
			cacheData = simpleCache.get(getRequestURI()).getData();
			try {
				onSuccess(SC_OK, getRequestHeaders(), cacheData,
						parseResponse(cacheData, false), true);
			} catch (Throwable e) {
				// Errors from parsing the cached body, or thrown by the subclass callback, are
				// only printed, and the network request still goes on.
				e.printStackTrace();
			}
		}
	}

	public abstract void onSuccess(int statusCode, Header[] headers,
			String rawJsonResponse, T response, boolean isCache);

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			String rawJsonResponse, T response) {
		// A null body, such as the one passed on a 204, is reported as a failure with an
		// IllegalStateException.
		if (rawJsonResponse == null) {
			onFailure(statusCode, headers, new IllegalStateException("empty response"), null, null);
		} else if (!TextUtils.equals(cacheData, rawJsonResponse)) {
			simpleCache.put(getRequestURI(), rawJsonResponse);
			onSuccess(statusCode, headers, rawJsonResponse, response, false);
		}
	}

	public abstract void onFailure(int statusCode, Header[] headers,
			Throwable throwable, String rawJsonResponse, T response);

	@Override
	protected T parseResponse(String rawJsonData, boolean isFailure)
			throws Throwable {
		try {
			// A new Gson is created for each call. The failure flag is not used, so error bodies
			// are parsed into the same class.
			return new Gson().fromJson(rawJsonData, clazz);
		} catch (Throwable t) {
			t.printStackTrace();
			Log.e(getClass().getSimpleName(), String.valueOf(rawJsonData));
			throw t;
		}
	}

	/**
	 * description：弹吐司的方法
	 */
	protected void showMessage(Context context, CharSequence message) {
		if (context != null && !TextUtils.isEmpty(message)) {
			Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
		}
	}

	protected void showMessage(Context context, int resId) {
		if (context != null)
			Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}

}
