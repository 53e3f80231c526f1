/*
 * Reserves size pixels to the right of each item and paints a line of that thickness there across
 * the list's padded height.
 */
package com.dalsanor.withbiz.customview.dividerdecoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Vertical lines to the right of the items of a horizontal list. */
public class VerticalDividerItemDecoration extends DividerItemDecoration {

    protected VerticalDividerItemDecoration(Builder builder) {
        super(builder);
    }

    @Override
    protected void dividerBounds(View child, RecyclerView parent, Rect out) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        // Adding the margin and translationX keeps the line attached to its item during move
        // animations.
        int left = child.getRight() + lp.rightMargin + Math.round(child.getTranslationX());
        // Spans the list between its top and bottom padding.
        out.set(left, parent.getPaddingTop(), left + size, parent.getHeight() - parent.getPaddingBottom());
    }

    @Override
    protected void offsets(Rect outRect) {
        // Space goes to the right of the item, which is where dividerBounds paints.
        outRect.set(0, 0, size, 0);
    }

    public static class Builder extends DividerItemDecoration.Builder<Builder> {
        public Builder(Context context) {
            super(context);
        }

        /**
         * Builds with the builder's size, colour, last-divider flag and provider.
         */
        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(this);
        }
    }
}
