package com.baidu.android.pushservice;

import android.content.Context;

/** Stand-in for the push SDK (not served): starting and stopping push do nothing. */
public class PushManager {
	public static void startWork(Context context, int loginType, String apiKey) {
	}

	public static void stopWork(Context context) {
	}
}
