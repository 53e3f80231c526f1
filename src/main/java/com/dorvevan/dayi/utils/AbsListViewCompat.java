/*
 * Estimates how far a list has scrolled, in pixels, by assuming every row is as tall as the first
 * visible child.
 */
package com.dorvevan.dayi.utils;

import android.view.View;
import android.widget.AbsListView;

/**
 * Compat辅助类，用于检测滚动状态.
 */
public final class AbsListViewCompat {

    public static int getScrollY(int mHeaderScrollingLimit, AbsListView listView) {
        View child = listView.getChildAt(0);
        if (child == null) {
            return 0;
        }
        int firstVisiblePosition = listView.getFirstVisiblePosition();
        int childTop = child.getTop();
        int headerHeight = 0;
        if (firstVisiblePosition >= 1) {
            headerHeight = mHeaderScrollingLimit;
        }
        // Example: first visible position 3, child top -40, height 100 and limit 50 give 40 + 300
        // + 50 = 390; at position 0 the header limit is not added.
        return -childTop + firstVisiblePosition * child.getHeight() + headerHeight;
    }
}
