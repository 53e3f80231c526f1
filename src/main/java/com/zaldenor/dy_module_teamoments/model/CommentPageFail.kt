/*
 * Passes a comment-page API failure unchanged to the view model's message value.
 */
package com.zaldenor.dy_module_teamoments.model

import com.dalsanor.withbiz.base.ApiException

class CommentPageFail(
    private val viewModel: FeedViewModel
) : Function1<ApiException, Unit> {
    override fun invoke(it: ApiException) {
        viewModel.mShowMessage.value = it
    }
}
