/*
 * Reports a topic feed page failure and steps the page index back by one.
 */
package com.zaldenor.dy_module_teamoments.model

import com.dalsanor.withbiz.base.ApiException

class TopicFeedPageFail(
    private val viewModel: FeedViewModel,
    private val pageIndex: Int
) : Function1<ApiException, Unit> {
    override fun invoke(it: ApiException) {
        viewModel.mShowMessage.value = ApiException(it.code, it.msg)
        // For example, a failed page 3 sets the index to 2; page 1 is never rolled back.
        if (pageIndex > 1) {
            viewModel.mCurrentPageIndex.value = pageIndex - 1
        }
    }
}
