/*
 * Sizes the pager to one page's height instead of ViewPager's default. onMeasure measures the page
 * registered for current with unlimited height, then makes that height the pager's exact height.
 */
package com.zaldenor.yigou.rushAppointment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewPager of the rush appointment steps whose height follows the page on show: each page is
 * registered with setViewForPosition, and resetHeight re-measures for the selected one.
 */
public class RushViewPager extends ViewPager {
    private final Map<Integer, View> views = new HashMap<>();
    /**
     * The view at this position sets the height. resetHeight updates it even when no view is
     * registered there, and measuring then falls back to the normal specs.
     */
    private int current;

    public RushViewPager(Context context) {
        super(context);
    }

    public RushViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewForPosition(View view, int position) {
        views.put(position, view);
    }

    public void resetHeight(int position) {
        current = position;
        if (views.containsKey(position)) {
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View view = views.get(current);
        if (view != null) {
            // Example: a page that wants to be 480 px tall makes the pager exactly 480 px,
            // whatever height the parent offered.
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
