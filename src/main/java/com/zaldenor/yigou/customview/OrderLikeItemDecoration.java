/*
 * Spaces RecyclerView items as two columns: each item gets a bottom gap of twice space, positions
 * 0 and 1 also get a top gap, even positions get space on the right and odd ones on the left,
 * leaving 2×space between columns.
 */
package com.zaldenor.yigou.customview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class OrderLikeItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public OrderLikeItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        if (parent.getChildLayoutPosition(view) == 0 || parent.getChildLayoutPosition(view) == 1) {
            outRect.top = space;
        } else {
            outRect.top = 0;
        }
        outRect.bottom = space * 2;
        if (parent.getChildLayoutPosition(view) % 2 == 0) {
            outRect.left = 0;
            outRect.right = space;
        } else {
            outRect.left = space;
            outRect.right = 0;
        }
    }

}
