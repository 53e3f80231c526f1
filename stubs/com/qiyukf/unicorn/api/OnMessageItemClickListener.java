package com.qiyukf.unicorn.api;

import android.content.Context;

/* Stand-in for the customer-service chat SDK (not served): only the members the app calls; no chat runs. */
public interface OnMessageItemClickListener {
    void onURLClicked(Context context, String url);
}
