/*
 * Turns a successful hide-feeds response into TeaSquareData for the view model, clearing the
 * network-error flag first.
 */
package com.zaldenor.dy_module_teamoments.model

import com.google.gson.JsonElement
import com.zaldenor.dy_module_teamoments.bean.HideDto
import com.zaldenor.dy_module_teamoments.bean.TeaSquareData
import com.zaldenor.dy_module_teamoments.bean.TeaSquareResult
import com.torvomex.base.BaseResponse4Kotlin
import com.torvomex.utils.GsonUtils

class HideFeedsSuccess(
    private val viewModel: FeedViewModel,
    private val lastTime: Long?,
    private val pageIndex: Int
) : Function1<BaseResponse4Kotlin<JsonElement?>, Unit> {
    override fun invoke(it: BaseResponse4Kotlin<JsonElement?>) {
        viewModel.netIsError.value = false
        val hideFeedDto = GsonUtils.fromJson(
            it.datas,
            HideDto.HideFeedDto::class.java
        )
        // Wraps each result entry as a TeaSquareResult with a null second argument; a null DTO or
        // null result list leaves the whole list null.
        val teaSquareResult =
            hideFeedDto?.result?.mapTo(ArrayList()) { list -> TeaSquareResult(list, null) }
        // Combines the caller's lastTime and pageIndex with the paging info from the server.
        viewModel.teaSquareData.value =
            TeaSquareData(lastTime, pageIndex, hideFeedDto?.paged, teaSquareResult)
    }
}
