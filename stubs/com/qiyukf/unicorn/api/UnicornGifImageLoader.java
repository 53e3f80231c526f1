package com.qiyukf.unicorn.api;

import android.widget.ImageView;

/* Stand-in for the customer-service chat SDK (not served): only the members the app calls; no chat runs. */
public interface UnicornGifImageLoader {
    void loadGifImage(String url, ImageView imageView, String imgName);
}
