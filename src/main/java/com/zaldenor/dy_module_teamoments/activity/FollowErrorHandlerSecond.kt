/*
 * Behaves like FollowErrorHandler, showing the failed API call's message as a toast over the
 * detail activity.
 */
package com.zaldenor.dy_module_teamoments.activity

import com.dalsanor.withbiz.base.ApiException
import com.torvomex.utils.ToastUtil

internal class FollowErrorHandlerSecond(
    private val activity: VideoFeedDetailActivity
) : Function1<ApiException, Unit> {
    override fun invoke(error: ApiException) {
        ToastUtil.toastShow(activity, error.msg)
    }
}
