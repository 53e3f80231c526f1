package com.torvomex.hook;

import android.view.View;

/**
 * Click listener that lets through one click and drops any other within the next 500 ms, on any
 * view using it.
 */
public abstract class CustomDebouncingOnClickListener implements View.OnClickListener {

    private static final long INTERVAL = 500;

    private static long lastClickTime;

    @Override
    public final void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= INTERVAL || now < lastClickTime) {
            lastClickTime = now;
            doClick(v);
        }
    }

    public abstract void doClick(View v);
}
