/*
 * Configures the HideYiyou HTTP request on the new gateway with the given parameters, the loading
 * flag and login checking on. Success publishes a hidden-user DTO, API failures are dropped, and
 * exceptions set the network-error flag.
 */
package com.zaldenor.dy_module_teamoments.model

import com.dalsanor.withbiz.base.BaseViewModel
import com.dalsanor.withbiz.base.DomainUrl
import com.google.gson.JsonElement

class HideYiyouRequest(
    private val map: java.util.HashMap<String, Any?>,
    private val loading: Boolean,
    private val viewModel: FeedViewModel
) : Function1<BaseViewModel.HttpUtils<JsonElement>, Unit> {
    override fun invoke(request: BaseViewModel.HttpUtils<JsonElement>) {
        request.apply {
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            setParam(map)
            setShowLoading(loading)
            setCheckLoginStatus(true)
            onSuccess(HideYiyouSuccess(viewModel))
            onFail(HideYiyouFail)
            onError(HideYiyouError(viewModel))


        }
    }
}
