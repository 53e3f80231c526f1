/*
 * Configures the HttpUtils it receives for one page of a topic feed on the new gateway, passing
 * the caller's map and loading flag through unchanged.
 */
package com.zaldenor.dy_module_teamoments.model

import com.dalsanor.withbiz.base.BaseViewModel
import com.dalsanor.withbiz.base.DomainUrl
import com.google.gson.JsonElement

import java.util.HashMap

class TopicFeedPageRequest(
    private val map: HashMap<String, Any?>,
    private val loading: Boolean,
    private val viewModel: FeedViewModel,
    private val pageIndex: Int,
) : (BaseViewModel.HttpUtils<JsonElement>) -> Unit {
    override fun invoke(httpUtils: BaseViewModel.HttpUtils<JsonElement>) {
        httpUtils.setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
        httpUtils.setParam(map)
        httpUtils.setShowLoading(loading)
        httpUtils.onSuccess(TopicFeedPageSuccess(viewModel))
        // Both failure paths receive pageIndex, and the error handler uses it to step
        // mCurrentPageIndex back after a failed page above 1.
        httpUtils.onFail(TopicFeedPageFail(viewModel, pageIndex))
        httpUtils.onError(TopicFeedPageErrorHandler(viewModel, pageIndex))
    }
}
