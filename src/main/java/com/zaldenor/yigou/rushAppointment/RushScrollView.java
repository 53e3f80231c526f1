package com.zaldenor.yigou.rushAppointment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * Scrolling list of lots codes inside the rush pager: while it can still scroll it keeps the
 * touch from the pager around it.
 */
public class RushScrollView extends NestedScrollView {
    public RushScrollView(Context context) {
        super(context);
    }

    public RushScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (canScrollVertically(1) || canScrollVertically(-1)) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(ev);
    }
}
