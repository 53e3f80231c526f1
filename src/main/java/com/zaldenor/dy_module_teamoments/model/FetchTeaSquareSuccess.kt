/*
 * Tea-square success callback: parses the response datas into TeaSquareData, stamps the request's
 * paging values onto it and publishes it to viewModel.teaSquareData.
 */
package com.zaldenor.dy_module_teamoments.model

import com.google.gson.JsonElement
import com.zaldenor.dy_module_teamoments.bean.TeaSquareData
import com.torvomex.base.BaseResponse4Kotlin
import com.torvomex.utils.GsonUtils

internal class FetchTeaSquareSuccess(
    private val pageIndex: Int?,
    private val lastTime: Long?,
    private val viewModel: FeedViewModel
) : Function1<BaseResponse4Kotlin<JsonElement?>, Unit> {
    override fun invoke(it: BaseResponse4Kotlin<JsonElement?>) {
        val teaSquare = GsonUtils.fromJson(it.datas, TeaSquareData::class.java)
        // A null pageIndex defaults to 1, while 3 stays 3. If parsing returned null, no values are
        // stamped and null is published.
        teaSquare?.pageIndex = pageIndex ?: 1
        teaSquare?.lastTime = lastTime
        viewModel.teaSquareData.value = teaSquare
    }
}
