/*
 * Base response handler for follow and unfollow requests, parsing the reply into a Message.
 * onSuccess is final: it calls the subclass's onRequestSuccess only when errorcode is the string
 * "0", then shows the server's message in either case. Failures are only logged, with the request
 * URI and message.
 */
package com.dorvevan.dayi.modules.suishoupai;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.dorvevan.dayi.bean.entity.universal.Message;
import com.dorvevan.dayi.network.GsonHttpResponseHandler;

import org.apache.http.Header;

public abstract class GuanZhuHandler extends GsonHttpResponseHandler<Message> {

	public GuanZhuHandler(Context context) {
		super(context, Message.class);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, String msg, Message errorResponse) {
		throwable.printStackTrace();
		Log.d(getClass().getName(), String.valueOf(getRequestURI()));
		Log.d(getClass().getName(), String.valueOf(msg));
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, String rawJsonResponse, Message response,
			boolean fromCache) {
		// The comparison is on strings, so a null errorcode counts as not successful.
		if (TextUtils.equals(response.errorcode, String.valueOf(0))) {
			onRequestSuccess();
		}
		showMessage(mContext, response.message);
	}

	public abstract void onRequestSuccess();
}
