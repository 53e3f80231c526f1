/*
 * Configures a tea-square page request using the new-gateway base URL, the parameter map and a
 * caller-chosen loading flag. It hands pageIndex and lastTime to the success callback, which
 * stamps them onto the parsed page. API failures go to mShowMessage, and exceptions set
 * showNetError.
 */
package com.zaldenor.dy_module_teamoments.model

import com.dalsanor.withbiz.base.BaseViewModel
import com.dalsanor.withbiz.base.DomainUrl
import com.google.gson.JsonElement

import java.util.HashMap

internal class FetchTeaSquare(
    private val map: HashMap<String, Any?>,
    private val loading: Boolean,
    private val pageIndex: Int?,
    private val lastTime: Long?,
    private val viewModel: FeedViewModel,
) : Function1<BaseViewModel.HttpUtils<JsonElement>, Unit> {
    override fun invoke(request: BaseViewModel.HttpUtils<JsonElement>) {
        request.setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
        request.setParam(map)
        request.setShowLoading(loading)
        request.onSuccess(FetchTeaSquareSuccess(pageIndex, lastTime, viewModel))
        request.onFail(FetchTeaSquareFail(viewModel))
        request.onError(FetchTeaSquareError(viewModel))
    }
}
