/*
 * Sets the view model's show-network-error flag when the topic detail request ends in an
 * exception.
 */
package com.zaldenor.dy_module_teamoments.model

class TopicDetailError(
    private val viewModel: FeedViewModel
) : Function1<Exception, Unit> {
    override fun invoke(it: Exception) {
        viewModel.showNetError.value = true
    }
}
