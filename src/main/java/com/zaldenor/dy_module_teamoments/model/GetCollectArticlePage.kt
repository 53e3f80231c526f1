/*
 * Configures a collected-article page request using the new-gateway base URL, the parameter map, a
 * caller-chosen loading flag and login-status checking. The success callback tags the parsed page
 * with pageIndex for mCollectArticleList. API failures are copied into mShowMessage, and
 * exceptions set netIsError.
 */
package com.zaldenor.dy_module_teamoments.model

import com.dalsanor.withbiz.base.BaseViewModel
import com.dalsanor.withbiz.base.DomainUrl
import com.google.gson.JsonElement

import java.util.HashMap

internal class GetCollectArticlePage(
    private val map: HashMap<String, Any?>,
    private val loading: Boolean,
    private val pageIndex: Int,
    private val viewModel: FeedViewModel
) : Function1<BaseViewModel.HttpUtils<JsonElement>, Unit> {
    override fun invoke(request: BaseViewModel.HttpUtils<JsonElement>) {
            request.setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            request.setParam(map)
            request.setShowLoading(loading)
            request.setCheckLoginStatus(true)
            request.onSuccess(GetCollectArticlePageSuccess(pageIndex, viewModel))
            request.onFail(GetCollectArticlePageFail(viewModel))
            request.onError(GetCollectArticlePageError(viewModel))
    }
}
