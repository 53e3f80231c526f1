/*
 * Computes per-item offsets for a grid RecyclerView so items are separated by an even gap,
 * optionally with the same gap along the outer edges; each item's column is its adapter position
 * modulo the span count.
 */
package com.zaldenor.yigou.customview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    private int spanCount;

    private boolean includeEdge;

    public SpacesItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // This assumes every item takes one span and rows fill in adapter order; a spanCount of
        // zero throws ArithmeticException here.
        int column = parent.getChildAdapterPosition(view) % spanCount;
        if (includeEdge) {
            // With spanCount 3 and spacing 30, the columns get left/right 30/10, 20/20 and 10/30,
            // so every gap, inner or outer, totals 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            if (parent.getChildAdapterPosition(view) < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            outRect.left = column * spacing / spanCount;
            // With spanCount 3 and spacing 30, the columns get left/right 0/20, 10/10 and 20/0, so
            // only inner gaps exist and each totals 30.
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (parent.getChildAdapterPosition(view) >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }
}
