/*
 * Collected-article fail callback: posts a new ApiException to mShowMessage that copies only the
 * received code and msg.
 */
package com.zaldenor.dy_module_teamoments.model

import com.dalsanor.withbiz.base.ApiException

internal class GetCollectArticlePageFail(
    private val viewModel: FeedViewModel
) : Function1<ApiException, Unit> {
    override fun invoke(it: ApiException) {
        viewModel.mShowMessage.value = ApiException(it.code, it.msg)
    }
}
