package com.zaldenor.dy_module_teamoments.activity

import com.zaldenor.dy_module_teamoments.bean.FollowResult

internal class FollowResultHandlerSecond(
    private val activity: VideoFeedDetailActivity
) : Function1<FollowResult, Unit> {
    override fun invoke(mFollowResult: FollowResult) {
        // Keeps the newest follow result. No view is redrawn by this handler.
        activity.followResult = mFollowResult
    }
}
