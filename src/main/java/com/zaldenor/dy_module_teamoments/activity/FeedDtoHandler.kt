/*
 * Replaces the activity's feedDto with the received value, which may be null, then rebinds the
 * bottom bar from it.
 */
package com.zaldenor.dy_module_teamoments.activity

import com.zaldenor.dy_module_teamoments.bean.FeedDto

internal class FeedDtoHandler(
    private val activity: VideoFeedDetailActivity
) : Function1<FeedDto?, Unit> {
    override fun invoke(dto: FeedDto?) {
        activity.feedDto = dto
        activity.bindBottomData(activity.feedDto)
    }
}
