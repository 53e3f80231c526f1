/*
 * Configures a collected-feed page request using the new-gateway base URL, the parameter map, a
 * caller-chosen loading flag and login-status checking. Unlike the tea-square request, it passes
 * on no pageIndex or lastTime. Success publishes the parsed TeaSquareData as is, failures copy
 * code and msg into mShowMessage, and exceptions set netIsError.
 */
package com.zaldenor.dy_module_teamoments.model

import com.dalsanor.withbiz.base.BaseViewModel
import com.dalsanor.withbiz.base.DomainUrl
import com.google.gson.JsonElement

import java.util.HashMap

internal class GetCollectFeedPage(
    private val map: HashMap<String, Any?>,
    private val loading: Boolean,
    private val viewModel: FeedViewModel
) : Function1<BaseViewModel.HttpUtils<JsonElement>, Unit> {
    override fun invoke(request: BaseViewModel.HttpUtils<JsonElement>) {
            request.setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            request.setParam(map)
            request.setShowLoading(loading)
            request.setCheckLoginStatus(true)
            request.onSuccess(GetCollectFeedPageSuccess(viewModel))
            request.onFail(GetCollectFeedPageFail(viewModel))
            request.onError(GetCollectFeedPageError(viewModel))
    }
}
