/*
 * Draws a horizontal strip under each visible list item and reserves the same height below it, so
 * the strip fits in that space. The strip comes from a drawable (the theme's list divider or a
 * given resource) or from a solid paint colour, depending on the constructor. The item at layout
 * position 0 reserves an extra 5dp.
 */
package com.zaldenor.yigou.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torvomex.utils.CommonAppUtils;

/**
 * 茶券列表划分线
 **/
public class TeaCouponListItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable mDivider;

    private Paint mPaint;

    /**
     * The theme-divider constructor keeps this 2 px value, so the drawn strip may not match that
     * drawable's own height.
     */
    private int mDividerHeight = 2;//分割线高度，默认为2px

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    public TeaCouponListItemDecoration(Context context) {

        // Reads the theme's listDivider drawable, and the TypedArray is recycled as soon as it has
        // been read.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    public TeaCouponListItemDecoration(Context context, int resId) {
        this(context);
        mDivider = ContextCompat.getDrawable(context, resId);
        // Here the strip height follows the resource drawable's intrinsic height instead of the 2
        // px default.
        mDividerHeight = mDivider.getIntrinsicHeight();
    }

    public TeaCouponListItemDecoration(Context context, int dividerHeight, int dividerColor) {

        // No drawable is set by this constructor, so drawVertical draws only through the paint.
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        drawVertical(c, parent);
    }

    /**
     * Draws a strip mDividerHeight tall just below each child's bottom margin, spanning the
     * parent's padded width.
     */
    private void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childSize = parent.getChildCount();
        for (int i = 0; i < childSize; i++) {
            final View child = (View) parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams =
                    (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip starts below the bottom margin, so it sits inside the space that
            // getItemOffsets reserves under the item.
            final int top = child.getBottom() + layoutParams.bottomMargin;
            final int bottom = top + mDividerHeight;
            // If both a drawable and a paint were set, both would paint the same rectangle. The
            // drawable is drawn first.
            if (mDivider != null) {
                //对RecyclerView的每个条目进行绘制
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
            if (mPaint != null) {
                //对RecyclerView的每个条目进行绘制
                c.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The layout position, not the adapter position, decides which child gets the extra gap.
        int position = parent.getChildLayoutPosition(view);
        // For the first item, the strip is still drawn right under the item, so the extra 5dp
        // stays empty below the strip.
        if(position == 0){
            //调整下间距，itemView创建后会预留一块区域来显示分割线
            outRect.set(0, 0, 0, mDividerHeight+ CommonAppUtils.dip2px(parent.getContext(),5));
        }else {
            //调整下间距="分割线高度"，itemView创建后会预留一块区域来显示分割线
            outRect.set(0, 0, 0, mDividerHeight);
        }
    }

}
