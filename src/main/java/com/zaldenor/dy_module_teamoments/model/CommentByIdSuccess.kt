/*
 * Turns a successful single-comment response into a CommentDto and publishes it to the view
 * model's comment-result value.
 */
package com.zaldenor.dy_module_teamoments.model

import com.google.gson.JsonElement
import com.zaldenor.dy_module_teamoments.bean.CommentDto
import com.torvomex.base.BaseResponse4Kotlin
import com.torvomex.utils.GsonUtils

class CommentByIdSuccess(
    private val viewModel: FeedViewModel
) : Function1<BaseResponse4Kotlin<JsonElement?>, Unit> {
    override fun invoke(it: BaseResponse4Kotlin<JsonElement?>) {
        // The safe calls pass null on to the parser when datas is absent.
        val commentDto = GsonUtils.fromJson<CommentDto>(
            it.datas?.asJsonObject?.get("result"),
            CommentDto::class.java
        )
        viewModel.mPublishCommentResult.value = commentDto
    }
}
