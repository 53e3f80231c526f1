package com.chuanglan.shanyan_sdk;

import android.content.Context;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

/**
 * Stand-in for the one-key sign-in SDK (not served): no carrier sign-in here. Every call answers
 * at once with a failure code (never 1000, the SDK's success), so callers fall back to the
 * normal login with a verification code; no auth page opens and no token is ever given.
 */
public class OneKeyLoginManager {
    /** The code every answer carries: the service is unavailable. */
    public static final int UNAVAILABLE = 1023;
    private static final String MESSAGE = "one-key sign-in is not available";
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void setDebug(boolean debug) {
    }

    public void init(Context context, String appId, InitListener listener) {
        listener.getInitStatus(UNAVAILABLE, MESSAGE);
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        listener.getPhoneInfoStatus(UNAVAILABLE, MESSAGE);
    }

    public void setAuthThemeConfig(ShanYanUIConfig portrait, ShanYanUIConfig landscape) {
    }

    /** The auth page can't open: only openListener is told; loginListener is never called. */
    public void openLoginAuth(boolean finishOnLogin, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        openListener.getOpenLoginAuthStatus(UNAVAILABLE, MESSAGE);
    }

    public void finishAuthActivity() {
    }
}
