/*
 * Adds horizontal gaps between the items of a RecyclerView laid out by a LinearLayoutManager. The
 * gaps are given in dp and converted to pixels on each call.
 */
package com.zaldenor.dy_module_teamoments.customview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsanor.withbiz.countdownview.Utils

class PublishItemDecoration(
    var bounderSpace: Int = 0,
    var commonSpace: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildLayoutPosition(view)
        val count = (parent.layoutManager as LinearLayoutManager).itemCount
        val lastPosition = count - 1
        val context = parent.context
        // Only left and right offsets are set. The first item gets bounderSpace on its left, the
        // last gets commonSpace on its left and bounderSpace on its right, and all others get
        // commonSpace on the left. With a single item, position 0 equals lastPosition, but the
        // first branch wins, so that item gets no right gap.
        if (position == 0) {
            //说明是第一个边界
            outRect.left = Utils.dp2px(context, bounderSpace.toFloat())
        } else if (position == lastPosition) {
            //说明是最后一个边界
            outRect.right = Utils.dp2px(context, bounderSpace.toFloat())
            outRect.left = Utils.dp2px(context, commonSpace.toFloat())
        } else {
            //只有left
            outRect.left = Utils.dp2px(context, commonSpace.toFloat())
        }
    }
}
