package com.chuanglan.shanyan_sdk.listener;

import android.content.Context;
import android.view.View;

/** Stand-in for the one-key sign-in SDK's custom-view click callback (not served). */
public interface ShanYanCustomInterface {
    void onClick(Context context, View view);
}
