/*
 * Collected-article error callback: any exception sets viewModel.netIsError to true and does
 * nothing else.
 */
package com.zaldenor.dy_module_teamoments.model

internal class GetCollectArticlePageError(
    private val viewModel: FeedViewModel
) : Function1<Exception, Unit> {
    override fun invoke(it: Exception) {
        viewModel.netIsError.value = true
    }
}
