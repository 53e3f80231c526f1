package com.chuanglan.shanyan_sdk;

import android.content.Context;

import com.chuanglan.shanyan_sdk.listener.InitListener;

/* Stand-in for the one-key sign-in SDK (not served): only the members the app calls; it never signs anyone in. */
public class OneKeyLoginManager {
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void setDebug(boolean debug) {
    }

    /** Answers that the service could not start. */
    public void init(Context context, String appId, InitListener listener) {
        if (listener != null) listener.getInitStatus(-1, "one-key sign-in is not available");
    }
}
