/*
 * Error callback for praise requests that shows the ApiException's message as a toast using the
 * feed view's context.
 */
package com.zaldenor.dy_module_teamoments.customview

import com.dalsanor.withbiz.base.ApiException
import com.torvomex.utils.ToastUtil

internal class PraiseErrorToast(private val feedView: BaseFeedView) : Function1<ApiException, Unit> {
    override fun invoke(it: ApiException) {
        ToastUtil.toastShow(feedView.mContext, it.msg)
    }
}
