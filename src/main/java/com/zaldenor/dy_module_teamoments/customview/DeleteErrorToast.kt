/*
 * Error callback for feed deletion that shows the ApiException's message as a toast in the feed
 * view's context.
 */
package com.zaldenor.dy_module_teamoments.customview

import com.dalsanor.withbiz.base.ApiException
import com.torvomex.utils.ToastUtil

internal class DeleteErrorToast(private val feedView: BaseFeedView) : Function1<ApiException, Unit> {
    override fun invoke(error: ApiException) {
      ToastUtil.toastShow(feedView.mContext, error.msg)
    }
}
