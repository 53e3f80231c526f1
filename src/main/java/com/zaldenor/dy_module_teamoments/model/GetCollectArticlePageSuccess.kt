/*
 * Collected-article success callback: parses datas into CollectArticleData, sets its pageIndex to
 * the requested page and publishes it to mCollectArticleList. If parsing yields null, null is
 * published and no page is tagged.
 */
package com.zaldenor.dy_module_teamoments.model

import com.google.gson.JsonElement
import com.zaldenor.dy_module_teamoments.bean.CollectArticleData
import com.torvomex.base.BaseResponse4Kotlin
import com.torvomex.utils.GsonUtils

internal class GetCollectArticlePageSuccess(
    private val pageIndex: Int,
    private val viewModel: FeedViewModel
) : Function1<BaseResponse4Kotlin<JsonElement?>, Unit> {
    override fun invoke(it: BaseResponse4Kotlin<JsonElement?>) {
        val collectArticle = GsonUtils.fromJson(it.datas, CollectArticleData::class.java)
        collectArticle?.pageIndex = pageIndex
        viewModel.mCollectArticleList.value = collectArticle
    }
}
