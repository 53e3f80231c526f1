/*
 * A ScrollView that reports the new vertical offset of each scroll change to a single listener.
 */
package com.dalsanor.withbiz.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 监听滚动的ScrollView
 */
public class TitleScrollView extends ScrollView {

    private onScrollChangedListener mListener;

    public TitleScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TitleScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleScrollView(Context context) {
        super(context);
    }

    /**
     * Replaces any listener set before; passing null stops the callbacks.
     */
    public void addOnScrollChangedListener(onScrollChangedListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Only the new vertical position t is forwarded; the horizontal offset and the previous
        // offsets are dropped.
        if (mListener != null) {
            mListener.onScrollChanged(t);
        }
    }

    public interface onScrollChangedListener {
        void onScrollChanged(int t);
    }

}
