/*
 * Turns the text callbacks of loopj's TextHttpResponseHandler into typed ones. The final onSuccess
 * and onFailure hand the body to parseResponse, then forward it with the parsed entity to the
 * abstract five-argument callbacks. Parsing runs on the thread that delivered the text callback,
 * because each Runnable is run directly rather than posted. Subclasses supply parseResponse and
 * the two typed callbacks.
 */
package com.dorvevan.dayi.network;

import android.util.Log;

import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;
import org.apache.http.HttpStatus;

public abstract class BaseGsonHttpResponseHandler<GSON_ENTITY> extends TextHttpResponseHandler {
	private static final String LOG_TAG = "BaseJsonHttpResponseHandler";

	public BaseGsonHttpResponseHandler() {
		this(DEFAULT_CHARSET);
	}

	public BaseGsonHttpResponseHandler(String charset) {
		super(charset);
	}

	@Override
	public final void onSuccess(final int statusCode,
			final Header[] headers, final String responseString) {
		// A 204 response skips parsing and reports success with a null body and a null entity.
		if (statusCode != HttpStatus.SC_NO_CONTENT) {
			Runnable parser = new Runnable() {
				@Override
				public void run() {
					try {
						GSON_ENTITY jsonResponse = parseResponse(responseString, false);
						onSuccess(statusCode, headers, responseString, jsonResponse);
					} catch (Throwable t) {
						Log.d(LOG_TAG, "parseResponse thrown an problem", t);
						// A body that fails to parse turns the success into a failure carrying the
						// parse error and a null entity.
						onFailure(statusCode, headers, t, responseString, null);
					}
				}
			};
			parser.run();
		} else {
			onSuccess(statusCode, headers, null, null);
		}
	}

	@Override
	public final void onFailure(final int statusCode,
			final Header[] headers, final String responseString, final Throwable throwable) {
		if (responseString != null) {
			Runnable parser = new Runnable() {
				@Override
				public void run() {
					try {
						GSON_ENTITY jsonResponse = parseResponse(responseString, true);
						onFailure(statusCode, headers, throwable, responseString, jsonResponse);
					} catch (Throwable t) {
						Log.d(LOG_TAG, "parseResponse thrown an problem", t);
						// If the error body does not parse, the original network throwable is
						// passed on, not the parse error.
						onFailure(statusCode, headers, throwable, responseString, null);
					}
				}
			};
			parser.run();
		} else {
			onFailure(statusCode, headers, throwable, null, null);
		}
	}

	public abstract void onSuccess(int statusCode, Header[] headers, String responseString, GSON_ENTITY response);

	public abstract void onFailure(int statusCode, Header[] headers, Throwable throwable, String responseString, GSON_ENTITY errorResponse);

	protected abstract GSON_ENTITY parseResponse(String rawJsonData, boolean isFailure) throws Throwable;

}
