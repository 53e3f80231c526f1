/*
 * Draws a divider drawable under the items of a RecyclerView list, skipping adapter positions 0
 * and 1. getItemOffsets reserves the divider's intrinsic height below each item from position 2
 * on, and onDraw paints the divider into that gap through drawVerticalLine. Both methods test
 * positions the same way, so the painted lines stay aligned with the reserved space.
 */
package com.zaldenor.dy_module_teamoments.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * 设置话题-列表的分割线
 */
class TopicItemDecoration(context: Context, dividerRes:Int) : RecyclerView.ItemDecoration() {

    private val mDivider: Drawable? = ContextCompat.getDrawable(context, dividerRes)


    /**
     * 前两个不画分割线，除了前两个的后面都画上分割线，最后一个子View不画
     */
    private fun drawVerticalLine(c: Canvas, parent: RecyclerView) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        // Subtracting one leaves the last attached child out of the loop, so no divider is drawn
        // under the bottom-most child; with three children, only indices 0 and 1 are visited.
        val childCount = parent.childCount - 1

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val itemPosition =  parent.getChildLayoutPosition(child)
            if (itemPosition != 0 && itemPosition != 1) {
                val params = child.layoutParams as RecyclerView.LayoutParams
                // The divider starts just below the child's bottom margin, which is where the
                // space added by getItemOffsets begins.
                val top = child.bottom + params.bottomMargin
                val bottom = top + mDivider!!.intrinsicHeight
                mDivider.setBounds(left, top, right, bottom)
                mDivider.draw(c)
            }
        }
    }

    /**
     * 获取itemLayout的偏移量,
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition = parent.getChildLayoutPosition(view)
        if (itemPosition == 0 || itemPosition == 1) {
            outRect.set(0, 0, 0, 0)//不偏移
        } else {
            // A missing drawable reserves no space.
            outRect.set(0, 0, 0, mDivider?.intrinsicHeight ?: 0)//偏移一个分割线的高度
        }
    }

    /**
     * 绘制分割线 ,只有一项且其类型为0时没有分割线
     */
    override fun onDraw(c: Canvas, parent: RecyclerView) {
        when {
            (parent.adapter != null&& parent.adapter?.itemCount == 1) -> {
                if (parent.adapter == null || parent.adapter?.getItemViewType(0) !=0 ){
                    drawVerticalLine(c, parent)
                }
            }
            else -> {
                drawVerticalLine(c, parent)
            }
        }
    }
}
