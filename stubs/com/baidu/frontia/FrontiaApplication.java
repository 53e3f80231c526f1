package com.baidu.frontia;

import android.content.Context;

/** Stand-in for the push SDK's application setup (not served). */
public class FrontiaApplication {
	public static void initFrontiaApplication(Context context) {
	}
}
