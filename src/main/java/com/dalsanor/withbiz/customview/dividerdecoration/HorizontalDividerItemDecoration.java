/*
 * Reserves size pixels below each item and paints a line of that thickness there across the list's
 * padded width.
 */
package com.dalsanor.withbiz.customview.dividerdecoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Horizontal lines under the items of a vertical list. */
public class HorizontalDividerItemDecoration extends DividerItemDecoration {

    protected HorizontalDividerItemDecoration(Builder builder) {
        super(builder);
    }

    @Override
    protected void dividerBounds(View child, RecyclerView parent, Rect out) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        // Adding the margin and translationY keeps the line attached to its item during move
        // animations.
        int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
        // Spans the list between its left and right padding.
        out.set(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size);
    }

    @Override
    protected void offsets(Rect outRect) {
        // Space goes below the item, which is where dividerBounds paints.
        outRect.set(0, 0, 0, size);
    }

    public static class Builder extends DividerItemDecoration.Builder<Builder> {
        public Builder(Context context) {
            super(context);
        }

        /**
         * Builds with the builder's size, colour, last-divider flag and provider.
         */
        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
