/*
 * Shows the message of a failed API call as a toast over the detail activity.
 */
package com.zaldenor.dy_module_teamoments.activity

import com.dalsanor.withbiz.base.ApiException
import com.torvomex.utils.ToastUtil

internal class PraiseErrorHandler(
    private val activity: VideoFeedDetailActivity
) : Function1<ApiException, Unit> {
    override fun invoke(it: ApiException) {
        ToastUtil.toastShow(activity, it.msg)
    }
}
