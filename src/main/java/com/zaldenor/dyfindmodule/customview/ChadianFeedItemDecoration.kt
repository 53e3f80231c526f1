/*
 * Reserves a bottom gap under every list item except the one at layout position 0. The gap is the
 * divider drawable's intrinsic height. The divider is painted into that gap only for view types 1
 * and 2. onDraw skips painting when the adapter holds a single item of type 0. Drawing reads view
 * types from XRecyclerView's totalAdapter, so the decoration must be attached to an XRecyclerView.
 */
package com.zaldenor.dyfindmodule.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dalsanor.withbiz.xrecyclerview.XRecyclerView

/**
 * 自定义 XRecyclerView 分割线
 */

class ChadianFeedItemDecoration(context: Context, @DrawableRes divider: Int) : RecyclerView.ItemDecoration() {
    private val mDivider: Drawable? = ContextCompat.getDrawable(context, divider)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val childPosition = parent.getChildLayoutPosition(view)
        if (childPosition == 0) {
            // top position
            outRect.set(0, 0, 0, 0)
        } else {
            // If the drawable failed to load, the offset falls back to 0.
            outRect.set(0, 0, 0, mDivider?.intrinsicHeight ?: 0)
        }

    }

    override fun onDraw(c: Canvas, parent: RecyclerView) {
        if (parent.adapter?.itemCount == 1 && parent.adapter?.getItemViewType(0) == 0) {
            //没数据的情况不绘制
            return
        } else {
            drawVerticalLine(c, parent)
        }
    }

    private fun drawVerticalLine(canvas: Canvas, parent: RecyclerView) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val childPosition = parent.getChildLayoutPosition(child)
            // The cast throws for any parent that is not an XRecyclerView.
            val type = (parent as XRecyclerView).totalAdapter.getItemViewType(childPosition)
            // only view types 1 and 2 get a divider
            if (type == 1 || type == 2) {
                val params = child.layoutParams as RecyclerView.LayoutParams
                // The divider starts just below the child's bottom margin. For example, bottom 300
                // and margin 8 with a 2px drawable give bounds 308 to 310.
                val top = child.bottom + params.bottomMargin
                val bottom = top + mDivider?.intrinsicHeight!!
                mDivider?.setBounds(left, top, right, bottom)
                mDivider?.draw(canvas)
            }
        }
    }
}
