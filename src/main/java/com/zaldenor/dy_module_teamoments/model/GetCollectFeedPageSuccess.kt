/*
 * Collected-feed success callback: parses datas into TeaSquareData and publishes it, possibly
 * null, to teaSquareData. Tea-square pages use the same field, but this callback sets neither
 * pageIndex nor lastTime.
 */
package com.zaldenor.dy_module_teamoments.model

import com.google.gson.JsonElement
import com.zaldenor.dy_module_teamoments.bean.TeaSquareData
import com.torvomex.base.BaseResponse4Kotlin
import com.torvomex.utils.GsonUtils

internal class GetCollectFeedPageSuccess(
    private val viewModel: FeedViewModel
) : Function1<BaseResponse4Kotlin<JsonElement?>, Unit> {
    override fun invoke(it: BaseResponse4Kotlin<JsonElement?>) {
        val teaSquare = GsonUtils.fromJson(it.datas, TeaSquareData::class.java)
        viewModel.teaSquareData.value = teaSquare
    }
}
