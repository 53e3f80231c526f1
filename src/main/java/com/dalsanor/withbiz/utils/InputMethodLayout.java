package com.dalsanor.withbiz.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** A RelativeLayout that tells when the soft keyboard opens or closes (its height shrinks or grows back). */
public class InputMethodLayout extends RelativeLayout {
    public static final int KEYBOARD_STATE_SHOW = -3;
    public static final int KEYBOARD_STATE_HIDE = -2;

    public interface OnKeyboardsChangeListener {
        void onKeyBoardStateChange(int state);
    }

    private OnKeyboardsChangeListener listener;

    public InputMethodLayout(Context context) {
        super(context);
    }

    public InputMethodLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InputMethodLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnkeyboarddStateListener(OnKeyboardsChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (listener == null || oldh == 0 || w != oldw) return;
        int threshold = getResources().getDisplayMetrics().heightPixels / 4;
        if (oldh - h > threshold) listener.onKeyBoardStateChange(KEYBOARD_STATE_SHOW);
        else if (h - oldh > threshold) listener.onKeyBoardStateChange(KEYBOARD_STATE_HIDE);
    }
}
