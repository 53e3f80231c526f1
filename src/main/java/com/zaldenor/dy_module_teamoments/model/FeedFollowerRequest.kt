/*
 * Sets up a gateway request for followed feeds, which also checks login state. On success it
 * parses FollowFeedsDtoData, wraps each result item as a TeaSquareResult with a null second value,
 * and posts the page to teaSquareData. Failures go to mShowMessage, and errors only raise
 * showNetError.
 */
package com.zaldenor.dy_module_teamoments.model

import com.dalsanor.withbiz.base.BaseViewModel
import com.dalsanor.withbiz.base.DomainUrl
import com.google.gson.JsonElement
import com.zaldenor.dy_module_teamoments.bean.FollowFeedsDtoData
import com.zaldenor.dy_module_teamoments.bean.TeaSquareData
import com.zaldenor.dy_module_teamoments.bean.TeaSquareResult
import com.torvomex.utils.GsonUtils

class FeedFollowerRequest(
    private val map: HashMap<String, Any?>,
    private val loading: Boolean,
    private val model: FeedViewModel,
    private val lastTime: Long?,
    private val pageIndex: Int,
) : Function1<BaseViewModel.HttpUtils<JsonElement>, Unit> {
    override fun invoke(httpUtils: BaseViewModel.HttpUtils<JsonElement>) {
        return httpUtils.run {
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            setParam(map)
            setShowLoading(loading)
            setCheckLoginStatus(true)
            onSuccess { response ->
                val data: FollowFeedsDtoData? = GsonUtils.fromJson<FollowFeedsDtoData>(
                    response.datas,
                    FollowFeedsDtoData::class.java
                )
                // Stays null when the data or its result list is missing, so observers get a null
                // list rather than an empty one.
                var feedList: ArrayList<TeaSquareResult>? = null
                data?.result?.let {
                    feedList = it.map { item ->
                        TeaSquareResult(item, null)
                    } as ArrayList<TeaSquareResult>
                }
                // lastTime and pageIndex come from the constructor, not the response, so the
                // observer knows which page this reply belongs to.
                model.teaSquareData.value = TeaSquareData(lastTime, pageIndex, data?.paged, feedList)
            }
            onFail { model.mShowMessage.value = it }
            onError {
                model.showNetError.value = true
            }
        }
    }
}
