/*
 * Error callback that flags a network failure by setting netIsError to true.
 */
package com.zaldenor.dy_module_teamoments.model

class SearchTeaFeedErrorHandler(
    private val viewModel: FeedViewModel
) : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        viewModel.netIsError.value = true
    }
}
