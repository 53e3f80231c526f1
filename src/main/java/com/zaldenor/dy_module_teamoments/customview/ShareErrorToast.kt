/*
 * Error callback for sharing that shows the ApiException's message in a toast on the feed view's
 * mContext.
 */
package com.zaldenor.dy_module_teamoments.customview

import com.dalsanor.withbiz.base.ApiException
import com.torvomex.utils.ToastUtil

internal class ShareErrorToast(private val feedView: BaseFeedView) : Function1<ApiException, Unit> {
    override fun invoke(it: ApiException) {
        ToastUtil.toastShow(feedView.mContext, it.msg)
    }
}
