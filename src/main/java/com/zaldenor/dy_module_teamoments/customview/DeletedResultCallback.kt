/*
 * Forwards a successful deletion result to the view's onDeleteFeedCallBack, and does nothing when
 * that callback is unset.
 */
package com.zaldenor.dy_module_teamoments.customview

import com.zaldenor.dy_module_teamoments.bean.DeletedResult

internal class DeletedResultCallback(private val feedView: BaseFeedView) : Function1<DeletedResult, Unit> {
    override fun invoke(mDeletedResult: DeletedResult) {
      feedView.onDeleteFeedCallBack?.invoke(mDeletedResult)
    }
}
