/*
 * Infers the keyboard from layout changes of the window. Each global layout compares the visible
 * display height with a stored baseline, reporting a large drop as shown and a large rise as
 * hidden, and moves the baseline only when it reports. setListener is the entry point that builds
 * the watcher and attaches the callback.
 */
package com.zaldenor.yigou.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard shows or hides, from the change of the window's visible height.
 */
public class SoftKeyBoardListener {
    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private final View rootView;
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    public SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                // The first layout only records the baseline.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                // While no listener is set, changes are neither reported nor recorded.
                if (rootViewVisibleHeight == visibleHeight || listener == null) {
                    return;
                }
                // a change of more than 200 px is the keyboard, not a bar
                if (rootViewVisibleHeight - visibleHeight > 200) {
                    // Example: with a baseline of 1920, a keyboard that leaves 1100 visible gives
                    // keyBoardShow(820) and a new baseline of 1100. Closing it back to 1920 gives
                    // keyBoardHide(820). Smaller changes leave the baseline alone.
                    listener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    rootViewVisibleHeight = visibleHeight;
                } else if (visibleHeight - rootViewVisibleHeight > 200) {
                    listener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    private void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener listener) {
        this.listener = listener;
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        new SoftKeyBoardListener(activity).setOnSoftKeyBoardChangeListener(listener);
    }
}
