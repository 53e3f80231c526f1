/*
 * Splits horizontalSpace across the columns so that each item gives up about the same width.
 * Column c gets c*space/spanCount on its left and the rest of its share on its right.
 */
package com.zaldenor.yigou.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of the two-column goods grid: horizontalSpace between the columns, verticalSpace below
 * each row. Full-width items (headers, footers) get none.
 */
public class GoodsCategoryDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalSpace;
    private final int verticalSpace;

    public GoodsCategoryDecoration(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only grid items are spaced; any other layout manager or layout params leave the offsets
        // at zero.
        if (!(view.getLayoutParams() instanceof GridLayoutManager.LayoutParams)
                || !(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        if (lp.getSpanSize() == spanCount) {
            return;
        }
        int column = lp.getSpanIndex();
        // Example with two columns and horizontalSpace 20: column 0 gets left 0 and right 10, and
        // column 1 gets left 10 and right 0. Neighbours thus end 20 apart and the outer edges get
        // no space.
        outRect.left = column * horizontalSpace / spanCount;
        outRect.right = horizontalSpace - (column + 1) * horizontalSpace / spanCount;
        outRect.bottom = verticalSpace;
    }
}
