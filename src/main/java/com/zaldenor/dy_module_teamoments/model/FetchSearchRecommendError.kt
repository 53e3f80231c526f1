/*
 * Error callback for the search-recommend request: any exception sets viewModel.mRecommend to
 * null.
 */
package com.zaldenor.dy_module_teamoments.model

internal class FetchSearchRecommendError(
    private val viewModel: FeedViewModel
) : Function1<Exception, Unit> {
    override fun invoke(it: Exception) {
        viewModel.mRecommend.value = null
    }
}
