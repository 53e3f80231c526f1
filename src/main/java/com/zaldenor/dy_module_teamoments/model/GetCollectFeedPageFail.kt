/*
 * Collected-feed fail callback: posts a new ApiException to mShowMessage that holds only the
 * received code and msg.
 */
package com.zaldenor.dy_module_teamoments.model

import com.dalsanor.withbiz.base.ApiException

internal class GetCollectFeedPageFail(
    private val viewModel: FeedViewModel
) : Function1<ApiException, Unit> {
    override fun invoke(it: ApiException) {
        viewModel.mShowMessage.value = ApiException(it.code, it.msg)
    }
}
