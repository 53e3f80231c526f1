/*
 * Success callback that parses the response's datas element into CommentListData with GsonUtils
 * and publishes it on mCommentListData, which VideoCommentPageRequest wires up for successful
 * responses.
 */
package com.zaldenor.dy_module_teamoments.model

import com.google.gson.JsonElement
import com.zaldenor.dy_module_teamoments.bean.CommentListData
import com.torvomex.base.BaseResponse4Kotlin
import com.torvomex.utils.GsonUtils

class VideoCommentPageSuccessHandler(
    private val viewModel: FeedViewModel,
) : (BaseResponse4Kotlin<JsonElement?>) -> Unit {
    override fun invoke(it: BaseResponse4Kotlin<JsonElement?>) {
        viewModel.mCommentListData.value = GsonUtils.fromJson(it.datas, CommentListData::class.java)
    }
}
