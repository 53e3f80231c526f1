/*
 * Parses the "result" member of a successful topic detail response into a TopicDto and publishes
 * it to the view model; absent datas passes null to the parser.
 */
package com.zaldenor.dy_module_teamoments.model

import com.google.gson.JsonElement
import com.zaldenor.dy_module_teamoments.bean.TopicDto
import com.torvomex.base.BaseResponse4Kotlin
import com.torvomex.utils.GsonUtils

class TopicDetailSuccess(private val viewModel: FeedViewModel) :
    Function1<BaseResponse4Kotlin<JsonElement?>, Unit> {
    override fun invoke(it: BaseResponse4Kotlin<JsonElement?>) {
        val topicDto = GsonUtils.fromJson<TopicDto>(
            it.datas?.asJsonObject?.get("result"),
            TopicDto::class.java
        )
        viewModel.topicDto.value = topicDto
    }
}
