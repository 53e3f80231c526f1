/*
 * Removes a hidden feed, and other feeds by the same user, from a RecyclerView's backing list and
 * tells the view about each removed row. All the work runs inside one try block that logs any
 * exception.
 */
package com.zaldenor.dy_module_teamoments.utils

import android.util.Log
import com.dalsanor.withbiz.bean.HideBean
import com.dalsanor.withbiz.xrecyclerview.XRecyclerView
import com.zaldenor.dy_module_teamoments.adapter.FeedsAdapter
import com.zaldenor.dy_module_teamoments.bean.FeedDto
import com.zaldenor.dy_module_teamoments.bean.TeaSquareResult
import kotlin.jvm.JvmStatic

object HideFeedUtil {
    @JvmStatic
    fun hideFeeds(
        hideBean: HideBean,
        mList: ArrayList<TeaSquareResult>,
        mRecyclerView: XRecyclerView,
        feedsAdapter: FeedsAdapter,
        isSingle: Boolean = true
    ) {
        try {
            val iterator: MutableIterator<TeaSquareResult> = mList.iterator()
            var pos: Int = -1
            while (iterator.hasNext()) {
                pos++
                val result = iterator.next()
                val feedDto: FeedDto? = result.feedDto
                // Example: hideBean has feedId 2 and user u, and the list is A(u,1), B(u,2),
                // C(v,3). A is removed at pos 0, then B is removed at pos 0 again, and C stays.
                if (feedDto?.id != hideBean.feedId && result.feedDto?.userDto?.userId == hideBean.userId) {
                    // Removing through the iterator avoids a ConcurrentModificationException
                    // during the walk.
                    iterator.remove() //使用迭代器的删除方法删除
                    mRecyclerView.notifyItemRemoved(mList, pos, "feed")
                    pos--
                } else if (feedDto?.id == hideBean.feedId) {
                    iterator.remove() //使用迭代器的删除方法删除
                }
                // pos is the current index in mList; it steps back after each removal.
                if (result.feedDto?.id == hideBean.feedId) {
                    //刷新
                    mRecyclerView.notifyItemRemoved(mList, pos, "feed")
                    pos--
                    if (mList.size == 0) mRecyclerView.setHideNoMoreTxt(true)
                    // With isSingle true, the loop stops at the hidden feed, so it skips later
                    // items and notifyDataSetChanged.
                    if (isSingle) return
                }
            }
            feedsAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            Log.e("HideFeedUtil", "异常：$e")
        }
    }
}
