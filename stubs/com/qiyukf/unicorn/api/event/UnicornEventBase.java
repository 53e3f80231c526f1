package com.qiyukf.unicorn.api.event;

import android.content.Context;

/* Stand-in for the customer-service chat SDK (not served): only the members the app calls; no chat runs. */
public interface UnicornEventBase<T> {
    void onEvent(T entry, Context context, EventCallback<T> callback);

    default boolean onDenyEvent(Context context, T entry) {
        return false;
    }
}
