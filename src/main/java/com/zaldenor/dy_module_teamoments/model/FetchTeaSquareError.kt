/*
 * Tea-square error callback: any exception sets viewModel.showNetError to true.
 */
package com.zaldenor.dy_module_teamoments.model

internal class FetchTeaSquareError(
    private val viewModel: FeedViewModel
) : Function1<Exception, Unit> {
    override fun invoke(it: Exception) {
        viewModel.showNetError.value = true
    }
}
