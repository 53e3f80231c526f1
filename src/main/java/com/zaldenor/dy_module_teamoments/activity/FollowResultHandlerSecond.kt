package com.zaldenor.dy_module_teamoments.activity

import com.zaldenor.dy_module_teamoments.bean.FollowResult

internal class FollowResultHandlerSecond(
    private val activity: VideoFeedDetailActivity
) : Function1<FollowResult, Unit> {
    override fun invoke(mFollowResult: FollowResult) {
        // Hands the follow result to the activity, which updates the follow button and toasts.
        activity.setFollowResult(mFollowResult)
    }
}
