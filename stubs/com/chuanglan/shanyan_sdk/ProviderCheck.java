package com.chuanglan.shanyan_sdk;

import android.content.Context;

/** Stand-in for the sign-in SDK's device-id provider check (not served): only what app.account calls. */
public interface ProviderCheck {
    boolean isProviderInstalled(Context context);

    boolean isEnabled(Context context);

    String queryValue(Context context);
}
