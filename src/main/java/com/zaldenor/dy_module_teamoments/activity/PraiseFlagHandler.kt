/*
 * Stores a new praise flag on the feed, moves praiseTotal by one (flag 1 adds, any other flag
 * subtracts) and rebinds the bottom bar.
 */
package com.zaldenor.dy_module_teamoments.activity

internal class PraiseFlagHandler(
    private val activity: VideoFeedDetailActivity
) : Function1<Int, Unit> {
    override fun invoke(flag: Int) {
        activity.feedDto?.praiseFlag = flag
        var praiseTotal = activity.feedDto?.praiseTotal ?: 0
        activity.feedDto?.praiseTotal = if (flag == 1) ++praiseTotal else --praiseTotal

        // 更新底部
        activity.bindBottomData(activity.feedDto)
    }
}
