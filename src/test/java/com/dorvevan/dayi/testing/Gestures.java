package com.dorvevan.dayi.testing;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/** Touches a test plays on a view as a finger would. */
public final class Gestures {
    private Gestures() {
    }

    /** Lays the view out 600x100 and drags a finger from its left end to its right end (a slide check's swipe). */
    public static void slideAcross(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 600, 100);
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 590, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 590, 50, 0));
    }
}
