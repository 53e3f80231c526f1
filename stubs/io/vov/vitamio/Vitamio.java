package io.vov.vitamio;

import android.content.Context;

/** Stand-in for the video engine's set-up (not served): nothing to unpack. */
public class Vitamio {
	public static boolean isInitialized(Context context) {
		return true;
	}

	public static boolean initialize(Context context) {
		return true;
	}
}
