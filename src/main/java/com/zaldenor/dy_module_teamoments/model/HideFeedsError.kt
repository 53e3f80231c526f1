/*
 * Sets the network-error flag when the hide-feeds request ends in an exception.
 */
package com.zaldenor.dy_module_teamoments.model

class HideFeedsError(
    private val viewModel: FeedViewModel
) : Function1<Exception, Unit> {
    override fun invoke(it: Exception) {
        viewModel.netIsError.value = true
    }
}
