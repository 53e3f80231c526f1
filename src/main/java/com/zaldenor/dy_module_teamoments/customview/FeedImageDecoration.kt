/*
 * Gives the cells of a RecyclerView grid a half-spacing gap on each inner side, so two
 * neighbouring cells end up one full spacing apart while the outer edges stay flush. The first row
 * gets no top gap and the items of an incomplete final row get no bottom gap. Left and right gaps
 * are set only for 3 or 2 columns.
 */
package com.zaldenor.dy_module_teamoments.customview

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class FeedImageDecoration(row: Int, mLineSpace: Int) : RecyclerView.ItemDecoration() {

    var row = 0
    var mLineSpace = 0

    init {
        this.row = row
        this.mLineSpace = mLineSpace
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val imageSize = if (parent.adapter != null) parent.adapter!!.itemCount else 0
        outRect.top = mLineSpace / 2
        outRect.bottom = mLineSpace / 2
        // The first `row` layout positions make up the top row, so they get no top gap.
        if (parent.getChildLayoutPosition(view) < row) {
            outRect.top = 0
        }
        // r = itemCount % row is the number of items in an incomplete final row. With 7 items and
        // 3 columns, r = 1, so only position 6 loses its bottom gap. When the count divides
        // evenly, r is 0 and no bottom gap is cleared.
        if (1 <= imageSize % row) {
            for (i in 1..imageSize % row) {
                if (parent.getChildLayoutPosition(view) == imageSize - i) {
                    outRect.bottom = 0
                }
            }
        }
        //水平间距
        if (row == 3) {
            if (parent.getChildLayoutPosition(view) % row == 0) {
                outRect.left = 0
                outRect.right = mLineSpace / 2
            } else if (parent.getChildLayoutPosition(view) % row == 1) {
                outRect.left = mLineSpace / 2
                outRect.right = mLineSpace / 2
            } else if (parent.getChildLayoutPosition(view) % row == 2) {
                outRect.left = mLineSpace / 2
                outRect.right = 0
            }
        } else if (row == 2) {
            if (parent.getChildLayoutPosition(view) % row == 0) {
                outRect.left = 0
                outRect.right = mLineSpace / 2
            } else if (parent.getChildLayoutPosition(view) % row == 1) {
                outRect.left = mLineSpace / 2
                outRect.right = 0
            }
        }
    }

}
