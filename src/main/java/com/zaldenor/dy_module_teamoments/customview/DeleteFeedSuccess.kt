/*
 * Success callback for feed deletion. It forwards the DeletedResult to
 * feedView.onDeleteFeedCallBack and does nothing when that is unset.
 */
package com.zaldenor.dy_module_teamoments.customview

import com.zaldenor.dy_module_teamoments.bean.DeletedResult

internal class DeleteFeedSuccess(
    private val feedView: BaseFeedView
) :Function1<DeletedResult, Unit>{
    override fun invoke(deletedResult: DeletedResult) {
        feedView.onDeleteFeedCallBack?.invoke(deletedResult)
    }
}
