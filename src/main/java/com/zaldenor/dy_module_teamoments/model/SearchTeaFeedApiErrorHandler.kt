/*
 * Failure callback that copies the API error's code and message into a new ApiException and posts
 * it to mShowMessage.
 */
package com.zaldenor.dy_module_teamoments.model

import com.dalsanor.withbiz.base.ApiException

class SearchTeaFeedApiErrorHandler(
    private val viewModel: FeedViewModel
) : (ApiException) -> Unit {
    override fun invoke(it: ApiException) {
        viewModel.mShowMessage.value = ApiException(it.code, it.msg)
    }
}
