/*
 * Parses the whole data of a successful topic feed page response as TeaSquareData and publishes it
 * to the view model's topic feed list value.
 */
package com.zaldenor.dy_module_teamoments.model

import com.google.gson.JsonElement
import com.zaldenor.dy_module_teamoments.bean.TeaSquareData
import com.torvomex.base.BaseResponse4Kotlin
import com.torvomex.utils.GsonUtils

class TopicFeedPageSuccess(private val viewModel: FeedViewModel) :
    Function1<BaseResponse4Kotlin<JsonElement?>, Unit> {
    override fun invoke(it: BaseResponse4Kotlin<JsonElement?>) {
        val teaSquareData =
            GsonUtils.fromJson<TeaSquareData>(
                it.datas,
                TeaSquareData::class.java
            )
        viewModel.topicDtoFeedList.value = teaSquareData

    }
}
