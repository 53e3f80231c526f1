/*
 * Clears the network-error flag, then parses the whole response data as a HideUserDto. It
 * publishes the result through the view model's HideUserLD value.
 */
package com.zaldenor.dy_module_teamoments.model

import com.google.gson.JsonElement
import com.zaldenor.dy_module_teamoments.bean.HideDto
import com.torvomex.base.BaseResponse4Kotlin
import com.torvomex.utils.GsonUtils

class HideYiyouSuccess(
    private val viewModel: FeedViewModel
) : Function1<BaseResponse4Kotlin<JsonElement?>, Unit> {
    override fun invoke(it: BaseResponse4Kotlin<JsonElement?>) {
        viewModel.netIsError.value = false
        val hideUserDto = GsonUtils.fromJson(
            it.datas,
            HideDto.HideUserDto::class.java
        )
        viewModel.HideUserLD.value = hideUserDto
    }
}
