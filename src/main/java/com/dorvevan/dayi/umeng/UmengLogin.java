package com.dorvevan.dayi.umeng;

import android.app.Activity;
import android.widget.Toast;

/**
 * Third-party sign-in (QQ, Douban, Sina Weibo). The sign-in SDK is not in this build, so no
 * account is ever signed in: the listener is not called and the user is told.
 */
public class UmengLogin {

	/** Told the third-party uid once the user has signed in. */
	public interface OnCallBackUidListener {
		void otherLogin(String uid);
	}

	private static final UmengLogin INSTANCE = new UmengLogin();

	public static UmengLogin getInstance() {
		return INSTANCE;
	}

	public void QQLogin(Activity activity, OnCallBackUidListener listener) {
		notSignedIn(activity);
	}

	public void doubanLogin(Activity activity, OnCallBackUidListener listener) {
		notSignedIn(activity);
	}

	public void sinaWeiboLogin(Activity activity, OnCallBackUidListener listener) {
		notSignedIn(activity);
	}

	private void notSignedIn(Activity activity) {
		Toast.makeText(activity, "第三方登录不可用", Toast.LENGTH_SHORT).show();
	}
}
