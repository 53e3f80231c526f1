/*
 * Configures a search-recommend request using the new-gateway base URL and the given parameter
 * map, with no loading indicator and no error prompt. Only fail and error callbacks are attached,
 * and both reset viewModel.mRecommend to null.
 */
package com.zaldenor.dy_module_teamoments.model

import com.dalsanor.withbiz.base.BaseViewModel
import com.dalsanor.withbiz.base.DomainUrl
import com.google.gson.JsonElement

import java.util.HashMap

internal class FetchSearchRecommend(
    private val map: HashMap<String, Any?>,
    private val viewModel: FeedViewModel
) : Function1<BaseViewModel.HttpUtils<JsonElement>, Unit> {
    override fun invoke(request: BaseViewModel.HttpUtils<JsonElement>) {
        request.setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
        request.setParam(map)
        request.setShowLoading(false)
        request.setNeedErrorPrompt(false)
        request.onFail(FetchSearchRecommendFail(viewModel))
        request.onError(FetchSearchRecommendError(viewModel))
    }
}
