/*
 * Adds a solid strip after each list item. getItemOffsets reserves dividerHeight pixels at the
 * item's bottom or right edge, and onDraw paints the strip in that same place for every child on
 * screen, so the two methods must agree on orientation and size. Any orientation value other than
 * LinearLayoutManager.VERTICAL is treated as horizontal.
 */
package com.zaldenor.yigou.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider of a list: dividerHeight px of dividerColor after each item, below it for a vertical
 * list (orientation 1) and to its right for a horizontal one (0).
 */
public class TeaCouponItemDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int dividerHeight;
    /**
     * The colour is set once in the constructor, and onDraw reuses this one paint for every strip.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TeaCouponItemDecoration(Context context, int orientation, int dividerHeight, int dividerColor) {
        this.orientation = orientation;
        this.dividerHeight = dividerHeight;
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The strip starts below the child's bottom margin, where the space reserved by
                // getItemOffsets begins, and spans the parent's width inside its left and right
                // padding.
                int top = child.getBottom() + lp.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + dividerHeight, paint);
            } else {
                // This mirrors the vertical case turned on its side: the strip sits right of the
                // right margin and fills the height inside the top and bottom padding.
                int left = child.getRight() + lp.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + dividerHeight, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
