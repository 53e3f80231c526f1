/*
 * Error callback for feed deletion: it shows the ApiException's msg as a toast in the feed view's
 * context.
 */
package com.zaldenor.dy_module_teamoments.customview

import com.dalsanor.withbiz.base.ApiException
import com.torvomex.utils.ToastUtil

internal class DeleteFeedError(
    private val feedView: BaseFeedView
):(ApiException)->Unit{
    override fun invoke(error: ApiException) {
        ToastUtil.toastShow(feedView.mContext,error.msg)
    }

}
