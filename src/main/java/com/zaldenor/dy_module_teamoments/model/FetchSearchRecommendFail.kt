/*
 * Fail callback for the search-recommend request: whatever ApiException arrives, it only sets
 * viewModel.mRecommend to null.
 */
package com.zaldenor.dy_module_teamoments.model

import com.dalsanor.withbiz.base.ApiException

internal class FetchSearchRecommendFail(
    private val viewModel: FeedViewModel
) : Function1<ApiException, Unit> {
    override fun invoke(it: ApiException) {
        viewModel.mRecommend.value = null
    }
}
