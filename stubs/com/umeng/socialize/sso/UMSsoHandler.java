package com.umeng.socialize.sso;

import android.content.Intent;

/** Stand-in for the share SDK's single-sign-on handler (not served): signs nobody in. */
public class UMSsoHandler {
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}
