package com.zaldenor.dy_module_teamoments.activity

import com.zaldenor.dy_module_teamoments.bean.FollowResult

internal class FollowResultHandler(
    private val activity: VideoFeedDetailActivity
) : Function1<FollowResult, Unit> {
    override fun invoke(mFollowResult: FollowResult) {
        // Stores the latest follow result on the activity. No view is refreshed here.
        activity.followResult = mFollowResult
    }
}
