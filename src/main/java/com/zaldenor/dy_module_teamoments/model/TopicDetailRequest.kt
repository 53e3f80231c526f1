package com.zaldenor.dy_module_teamoments.model

import com.dalsanor.withbiz.base.BaseViewModel
import com.dalsanor.withbiz.base.DomainUrl
import com.google.gson.JsonElement

/**
 * Configures the topic detail HTTP request on the new gateway with the given parameters, and the
 * loading indicator is always shown. Success, API failure and exceptions each go to the matching
 * TopicDetail handler.
 */
class TopicDetailRequest(
    private val map: java.util.HashMap<String, Any?>,
    private val viewModel: FeedViewModel
) : Function1<BaseViewModel.HttpUtils<JsonElement>, Unit> {
    override fun invoke(request: BaseViewModel.HttpUtils<JsonElement>) {
        request.apply {
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            setParam(map)
            setShowLoading(true)
            onSuccess(TopicDetailSuccess(viewModel))
            onFail(TopicDetailFail(viewModel))
            onError(TopicDetailError(viewModel))
        }
    }
}
