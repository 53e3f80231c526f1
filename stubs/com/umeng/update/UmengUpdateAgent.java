package com.umeng.update;

import android.content.Context;

/**
 * Stand-in for the update SDK (not served): there is never a newer version; a forced check tells
 * the listener so (status 1, no update).
 */
public class UmengUpdateAgent {
	private static UmengUpdateListener listener;

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
	}

	public static void setUpdateListener(UmengUpdateListener updateListener) {
		listener = updateListener;
	}

	public static void update(Context context) {
	}

	public static void forceUpdate(Context context) {
		if (listener != null)
			listener.onUpdateReturned(1, new UpdateResponse());
	}
}
