/*
 * Error callback that flags a network error and rolls back the page index.
 */
package com.zaldenor.dy_module_teamoments.model

class TopicFeedPageErrorHandler(
    private val viewModel: FeedViewModel,
    private val pageIndex: Int,
) : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        viewModel.showNetError.value = true
        // A failed page 3 sets the index to 2, while page 1 or below leaves it unchanged.
        if (pageIndex > 1) viewModel.mCurrentPageIndex.value = pageIndex - 1
    }
}
