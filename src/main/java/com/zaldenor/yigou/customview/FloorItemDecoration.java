/*
 * Gives goods items in a two-column grid an inner gap, split in halves between neighbours, so the
 * space between columns is shared. Which side gets the half depends on whether adapter position 0
 * is a banner, because a banner shifts the parity of the goods positions. Items of any other view
 * type get no offsets. isLastRow tells whether a position falls in the final row of a
 * GridLayoutManager.
 */
package com.zaldenor.yigou.customview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

/**
 * 用于控制商品网格列表下左右item的padding
 */
public class FloorItemDecoration extends RecyclerView.ItemDecoration {

    private int horizontalSpace;
    private int verticalSpace;

    public FloorItemDecoration(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The adapter must be set, or requireNonNull throws; position 0's type decides the column
        // parity for all goods.
        int banner_type = Objects.requireNonNull(parent.getAdapter()).getItemViewType(0);
        int position = parent.getChildLayoutPosition(view);
        if (parent.getAdapter().getItemViewType(position) == FloorListView.getTYPE_GOODS()) {
            // The half-gap is taken from verticalSpace; horizontalSpace is not read here.
            int half = verticalSpace / 2;
            // With a banner at 0, goods start at position 1. For example, with verticalSpace 20,
            // position 1 (left column) gets right = 10 and position 2 gets left = 10.
            if (banner_type == FloorListView.getTYPE_BANNER()) {
                if (position % 2 == 1) {
                    outRect.right = half;
                } else {
                    outRect.left = half;
                }
            } else {
                // Without a banner, position 0 is the left column: even positions get right = half
                // and odd positions get left = half.
                if (position % 2 == 1) {
                    outRect.left = half;
                } else {
                    outRect.right = half;
                }
            }
        }
    }

    /**
     * True when the position is within the last spanCount items. For example, with 10 items and
     * span 2, position 8 gives 10 - 8 - 1 = 1 < 2, so true, and position 7 gives 2, so false.
     * Other layout managers always get false.
     */
    public boolean isLastRow(int position, RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            int spanCount = gridLayoutManager.getSpanCount();
            if ((parent.getAdapter().getItemCount() - position - 1) < spanCount) {
                return true; }
        }
        return false;
    }
}
