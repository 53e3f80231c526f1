package com.baidu.android.pushservice;

import android.content.Context;

/** Stand-in for the push SDK's settings (not served). */
public class PushSettings {
	public static void enableDebugMode(Context context, boolean debug) {
	}
}
