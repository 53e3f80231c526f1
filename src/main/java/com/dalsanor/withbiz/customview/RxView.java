package com.dalsanor.withbiz.customview;

import android.view.View;

/**
 * Click handling that ignores repeated taps: a click on any of the given views within a second of
 * the last handled one is dropped.
 */
public final class RxView {

    private static final long WINDOW_MS = 1000;

    private RxView() {
    }

    public static void setOnClickListeners(final Action1<View> action, View... views) {
        final long[] last = {0};
        View.OnClickListener listener = v -> {
            long now = System.currentTimeMillis();
            if (now - last[0] < WINDOW_MS) return;
            last[0] = now;
            action.onClick(v);
        };
        for (View view : views) {
            if (view != null) view.setOnClickListener(listener);
        }
    }

    public interface Action1<T> {
        void onClick(T t);
    }

    public interface OnClickListener extends Action1<View> {
    }
}
