/*
 * Draws a drawable divider between the items of a vertical list. getItemOffsets reserves the
 * divider's intrinsic height below every item except layout position 0, and onDraw paints the
 * drawable into that space. The drawable is loaded once from a resource id in the constructor and
 * may be null, in which case no space is reserved.
 */
package com.zaldenor.dy_module_teamoments.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class FeedItemDecoration : RecyclerView.ItemDecoration {

    private var mDivider: Drawable? = null

    constructor(context: Context, dividerId: Int) {
        mDivider = context.let { ContextCompat.getDrawable(it, dividerId) }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.set(0, 0, 0, 0)
        } else {
            outRect.set(
                0, 0, 0, if (mDivider != null) {
                    mDivider!!.intrinsicHeight
                } else {
                    0
                }
            )
        }
    }

    /**
     * 画水平线
     * @param c
     * @param parent
     */
    private fun drawVerticalLine(c: Canvas, parent: RecyclerView) {
        val childCount: Int = parent.getChildCount()
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        // The loop stops one short of childCount, so the last attached child gets no line.
        // Position 0 is skipped as well, matching its zero offset. Each line spans the list's
        // width inside its padding and starts just below the child's bottom margin.
        for (i in 0 until childCount - 1) {
            val child = parent.getChildAt(i)
            if (parent.getChildLayoutPosition(child) == 0) {
                continue
            }
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin
            val bottom = top + mDivider!!.intrinsicHeight
            mDivider!!.setBounds(left, top, right, bottom)
            mDivider!!.draw(c)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView) {
        // When the adapter has exactly one item, lines are drawn only if that item's view type is
        // not 0. In every other case they are drawn.
        if (parent.adapter != null && parent.adapter!!.itemCount == 1) {
            if (parent.adapter == null || parent.adapter!!.getItemViewType(0) != 0) {
                drawVerticalLine(c, parent)
            }
        } else {
            drawVerticalLine(c, parent)
        }
    }
}
