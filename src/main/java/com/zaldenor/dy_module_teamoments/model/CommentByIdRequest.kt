/*
 * Configures an HTTP request that fetches one comment. It points the request at the new gateway
 * base URL, attaches the given parameters and loading flag, and sends a successful response into
 * the view model.
 */
package com.zaldenor.dy_module_teamoments.model

import com.dalsanor.withbiz.base.BaseViewModel
import com.dalsanor.withbiz.base.DomainUrl
import com.google.gson.JsonElement

class CommentByIdRequest(
    private val map: java.util.HashMap<String, Any?>,
    private val loading: Boolean,
    private val viewModel: FeedViewModel
) : Function1<BaseViewModel.HttpUtils<JsonElement>, Unit> {
    override fun invoke(request: BaseViewModel.HttpUtils<JsonElement>) {
        request.apply {
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            setParam(map)
            setShowLoading(loading)
            onSuccess(CommentByIdSuccess(viewModel))

        }
    }
}
