/*
 * Estimates a RecyclerView's vertical scroll offset, giving exact pixels only while the second
 * item is first visible.
 */
@file:JvmName("RecylerViewUtilKt")

package com.dalsanor.withbiz.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.getRvScrollY(): Int {
    val manager = layoutManager as LinearLayoutManager
    //获取可视的第一个 item 的位置
    val firstVisiblePosition = manager.findFirstVisibleItemPosition()
    // At position 1 the result is -view.top, so a top of -40 gives 40; position 0 or -1 (an empty
    // list) gives 0.
    return if (firstVisiblePosition == 1) {
        val view = manager.findViewByPosition(firstVisiblePosition)!!
        (firstVisiblePosition - 1) * view.height - view.top
    } else {
        //超过第二个 item 时按固定的 1000 计算
        if (firstVisiblePosition > 1) 1000 else 0
    }
}
