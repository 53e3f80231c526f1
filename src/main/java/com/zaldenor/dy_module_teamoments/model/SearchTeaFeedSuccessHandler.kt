/*
 * Success callback that parses the response's datas element into TeaSquareData with GsonUtils and
 * publishes the result on teaSquareData, where observers of that field receive the parsed feed.
 */
package com.zaldenor.dy_module_teamoments.model

import com.google.gson.JsonElement
import com.zaldenor.dy_module_teamoments.bean.TeaSquareData
import com.torvomex.base.BaseResponse4Kotlin
import com.torvomex.utils.GsonUtils

class SearchTeaFeedSuccessHandler(
    private val viewModel: FeedViewModel
) : (BaseResponse4Kotlin<JsonElement?>) -> Unit {
    override fun invoke(it: BaseResponse4Kotlin<JsonElement?>) {
        viewModel.teaSquareData.value = GsonUtils.fromJson(it.datas, TeaSquareData::class.java)
    }
}
