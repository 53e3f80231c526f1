/*
 * Configures the HttpUtils it receives for a tea feed search on the new gateway, passing the
 * caller's map and loading flag through unchanged.
 */
package com.zaldenor.dy_module_teamoments.model

import com.dalsanor.withbiz.base.BaseViewModel
import com.dalsanor.withbiz.base.DomainUrl
import com.google.gson.JsonElement

import java.util.HashMap

class SearchTeaFeedRequest(
    private val map: HashMap<String, Any?>,
    private val loading: Boolean,
    private val viewModel: FeedViewModel
) : (BaseViewModel.HttpUtils<JsonElement>) -> Unit {
    override fun invoke(httpUtils: BaseViewModel.HttpUtils<JsonElement>) {
        httpUtils.setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
        httpUtils.setParam(map)
        httpUtils.setShowLoading(loading)
        // Success, API failure and other errors each go to their own handler, and each handler
        // writes a different field of the same view model.
        httpUtils.onSuccess(SearchTeaFeedSuccessHandler(viewModel))
        httpUtils.onFail(SearchTeaFeedApiErrorHandler(viewModel))
        httpUtils.onError(SearchTeaFeedErrorHandler(viewModel))
    }
}
