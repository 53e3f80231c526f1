/*
 * Collected-feed error callback: any exception sets viewModel.netIsError to true.
 */
package com.zaldenor.dy_module_teamoments.model

internal class GetCollectFeedPageError(
    private val viewModel: FeedViewModel
) : Function1<Exception, Unit> {
    override fun invoke(it: Exception) {
        viewModel.netIsError.value = true
    }
}
