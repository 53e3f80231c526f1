package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

/* Stand-in for the customer-service chat SDK (not served): only the members the app calls; no chat runs. */
public interface ImageLoaderListener {
    void onLoadComplete(Bitmap bitmap);

    void onLoadFailed(Throwable e);
}
