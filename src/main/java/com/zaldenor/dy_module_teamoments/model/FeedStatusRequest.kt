/*
 * Sets up a gateway request that always shows loading. It passes the FeedDto parsed from the
 * response's result field to the caller's block, and skips the block silently when that field is
 * missing or can't be parsed. Failures are rebuilt as an ApiException into mShowMessage, and no
 * error handler is set.
 */
package com.zaldenor.dy_module_teamoments.model

import com.dalsanor.withbiz.base.ApiException
import com.dalsanor.withbiz.base.BaseViewModel
import com.dalsanor.withbiz.base.DomainUrl
import com.google.gson.JsonElement
import com.zaldenor.dy_module_teamoments.bean.FeedDto
import com.torvomex.utils.GsonUtils

class FeedStatusRequest(
    private val map: HashMap<String, Any?>,
    private val block: (FeedDto) -> Unit,
    private val model: FeedViewModel,
) : Function1<BaseViewModel.HttpUtils<JsonElement>, Unit> {
    override fun invoke(httpUtils: BaseViewModel.HttpUtils<JsonElement>) {
        return httpUtils.run {
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            setParam(map)
            setShowLoading(true)
            onSuccess { response ->
                GsonUtils.fromJson(
                    response.datas?.asJsonObject?.get("result"),
                    FeedDto::class.java
                )?.let {
                    block.invoke(it)
                }
            }
            onFail { e -> model.mShowMessage.value = ApiException(e.code, e.msg) }
        }
    }
}
