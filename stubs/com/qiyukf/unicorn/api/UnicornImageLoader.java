package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

/* Stand-in for the customer-service chat SDK (not served): only the members the app calls; no chat runs. */
public interface UnicornImageLoader {
    Bitmap loadImageSync(String uri, int width, int height);

    void loadImage(String uri, int width, int height, ImageLoaderListener listener);
}
