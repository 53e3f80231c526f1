package com.qiyukf.unicorn.api;

import android.content.Context;

/* Stand-in for the customer-service chat SDK (not served): only the members the app calls; no chat runs. */
public abstract class OnBotEventListener {
    public boolean onUrlClick(Context context, String url) {
        return false;
    }
}
