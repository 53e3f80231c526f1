/*
 * Configures the hide-feeds HTTP request on the new gateway with login checking on. Success builds
 * feed data, API failures go to a no-op handler, and exceptions set the network-error flag.
 */
package com.zaldenor.dy_module_teamoments.model

import com.dalsanor.withbiz.base.BaseViewModel
import com.dalsanor.withbiz.base.DomainUrl
import com.google.gson.JsonElement

class HideFeedsRequest(
    private val map: java.util.HashMap<String, Any?>,
    private val loading: Boolean,
    private val viewModel: FeedViewModel,
    private val lastTime: Long?,
    private val pageIndex: Int
) : Function1<BaseViewModel.HttpUtils<JsonElement>, Unit> {
    override fun invoke(request: BaseViewModel.HttpUtils<JsonElement>) {
        request.apply {
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            setParam(map)
            setShowLoading(loading)
            setCheckLoginStatus(true)
            // lastTime and pageIndex are passed through so the built result carries the page that
            // was requested.
            onSuccess(HideFeedsSuccess(viewModel, lastTime, pageIndex))
            onFail(HideFeedsFail)
            onError(HideFeedsError(viewModel))

        }
    }
}
