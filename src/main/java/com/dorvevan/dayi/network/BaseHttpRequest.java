/*
 * Base for request classes: keeps the caller's Context and the shared HttpClient singleton for
 * subclasses.
 */
package com.dorvevan.dayi.network;

import android.content.Context;

public class BaseHttpRequest {

	protected final Context mContext;
	protected final HttpClient httpClient;

	public BaseHttpRequest(Context context) {
		this.mContext = context;
		httpClient = HttpClient.getInstance(context);
	}
}
