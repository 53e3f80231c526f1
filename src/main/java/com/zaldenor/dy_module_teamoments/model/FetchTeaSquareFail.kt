/*
 * Tea-square fail callback: passes the received ApiException object itself, unchanged, to
 * viewModel.mShowMessage.
 */
package com.zaldenor.dy_module_teamoments.model

import com.dalsanor.withbiz.base.ApiException

internal class FetchTeaSquareFail(
    private val viewModel: FeedViewModel
) : Function1<ApiException, Unit> {
    override fun invoke(it: ApiException) {
        viewModel.mShowMessage.value = it
    }
}
