/*
 * Configures the comment page HTTP request with the new gateway base URL, the given parameters and
 * no loading indicator. Its fail handler reports API failures through the view model.
 */
package com.zaldenor.dy_module_teamoments.model

import com.dalsanor.withbiz.base.BaseViewModel
import com.dalsanor.withbiz.base.DomainUrl
import com.google.gson.JsonElement

class CommentPageRequest(
    private val map: java.util.HashMap<String, Any?>,
    private val viewModel: FeedViewModel
) : Function1<BaseViewModel.HttpUtils<JsonElement>, Unit> {
    override fun invoke(request: BaseViewModel.HttpUtils<JsonElement>) {
        request.apply {
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            setParam(map)
            setShowLoading(false)
            onFail(CommentPageFail(viewModel))
        }
    }
}
