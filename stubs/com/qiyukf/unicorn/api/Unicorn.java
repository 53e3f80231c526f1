package com.qiyukf.unicorn.api;

import android.content.Context;

import com.qiyukf.nimlib.sdk.RequestCallback;

/* Stand-in for the customer-service chat SDK (not served): only the members the app calls; no chat runs. */
public final class Unicorn {
    private static boolean initialized;

    private Unicorn() {
    }

    /** Keeps nothing but the fact it was called; answers false: no chat service is there. */
    public static boolean init(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
        initialized = true;
        return false;
    }

    public static boolean isInit() {
        return initialized;
    }

    /** No chat screen exists here: nothing opens. */
    public static void openServiceActivity(Context context, String title, ConsultSource source) {
    }

    /** Nothing is sent anywhere; the request fails. */
    public static boolean setUserInfo(YSFUserInfo userInfo, RequestCallback<Void> callback) {
        if (callback != null) callback.onFailed(-1);
        return false;
    }

    public static void logout() {
    }

    public static void clearCache() {
    }
}
