package com.zaldenor.dy_module_teamoments.model

import com.dalsanor.withbiz.base.ApiException

/**
 * Reports a topic detail API failure as a new ApiException that keeps only its code and message.
 */
class TopicDetailFail(
    private val viewModel: FeedViewModel
) : Function1<ApiException, Unit> {
    override fun invoke(it: ApiException) {
        viewModel.mShowMessage.value = ApiException(it.code,it.msg)
    }
}
