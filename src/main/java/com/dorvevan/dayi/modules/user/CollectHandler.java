/*
 * Parses a server reply as a Message and then discards it, since both callbacks have empty bodies.
 */
package com.dorvevan.dayi.modules.user;

import android.content.Context;

import com.dorvevan.dayi.bean.entity.universal.Message;
import com.dorvevan.dayi.network.GsonHttpResponseHandler;

import org.apache.http.Header;

public class CollectHandler extends GsonHttpResponseHandler<Message> {

	public CollectHandler(Context context) {
		super(context, Message.class);
	}

	/**
	 * Empty, so a caller using this handler gets no feedback on success or failure.
	 */
	@Override
	public void onSuccess(int statusCode, Header[] headers,
			String rawJsonResponse, Message response, boolean fromCache) {
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			Throwable throwable, String rawJsonData, Message errorResponse) {
	}

}
