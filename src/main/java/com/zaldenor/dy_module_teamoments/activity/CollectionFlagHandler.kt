/*
 * Stores a new collection flag on the activity's feed, toasts the result, moves the count by one
 * and refreshes the bottom bar.
 */
package com.zaldenor.dy_module_teamoments.activity

import com.torvomex.utils.ToastUtil

internal class CollectionFlagHandler(
    private val activity: VideoFeedDetailActivity
) : Function1<Int, Unit> {
    override fun invoke(flag: Int) {
        activity.feedDto?.collectionsFlag = flag
        var collectionsTotal = activity.feedDto?.collectionsTotal ?: 0
        if (flag == 1) ToastUtil.toastShow(activity, "收藏成功")
        else  ToastUtil.toastShow(activity, "已取消收藏")
        // Flag 1 turns a total of 5 into 6, and any other flag turns 5 into 4.
        activity.feedDto?.collectionsTotal = if (flag == 1) ++collectionsTotal else --collectionsTotal

        // 更新底部
        activity.bindBottomData(activity.feedDto)
    }
}
