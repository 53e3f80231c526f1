/*
 * Requests one page of feeds from the gateway's follower-feed endpoint and reports the outcome
 * through three LiveData fields. A parsed page goes to teaSquareData, a business failure's
 * ApiException goes to mShowMessage, and a network error sets showNetError to true.
 * fetchFollowerFeeds is the only entry point that writes them.
 */
package com.zaldenor.yigou.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsanor.withbiz.base.ApiException
import com.dalsanor.withbiz.base.BaseViewModel
import com.dalsanor.withbiz.base.DomainUrl
import com.zaldenor.dy_module_teamoments.bean.FollowFeedsDtoData
import com.zaldenor.dy_module_teamoments.bean.TeaSquareData
import com.zaldenor.dy_module_teamoments.bean.TeaSquareResult
import com.torvomex.utils.GsonUtils

//获取对应的商品的评价
class GoodsRatingListVM : BaseViewModel() {

    /**
     * Only onError writes this, and always with true; nothing here resets it to false.
     */
    val showNetError = MutableLiveData<Boolean>()

    val mShowMessage = MutableLiveData<ApiException>()

    //评价的类
    val teaSquareData = MutableLiveData<TeaSquareData>()

    /**
     * 获取关注列表
     */
    fun fetchFollowerFeeds(
        lastTime: Long?, pageIndex: Int, showLoading: Boolean = false
    ) {
        // lastTime is put into the map even when it is null.
        val map = hashMapOf<String, Any?>()
        map["lastTime"] = lastTime
        map["pageIndex"] = pageIndex
        // Page size is fixed at 15 items per request.
        map["pageSize"] = 15

        request4NewGateWay("/bbs-feed-service/web/feed/getFollowerFeedPage", block = {
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            setParam(map)
            setShowLoading(showLoading)
            setCheckLoginStatus(true)
            onSuccess {
                val result = GsonUtils.fromJson(it.datas, FollowFeedsDtoData::class.java)
                // If parsing or the result field yields null, list is null rather than empty; each
                // feed item is wrapped with a null second argument.
                val list = result?.result?.map {
                    TeaSquareResult(it, null)
                }
                // lastTime and pageIndex are echoed back so an observer can tell which request a
                // page answers, e.g. page 2 versus a refreshed page 1.
                teaSquareData.value = TeaSquareData(lastTime, pageIndex, result?.paged, list)
            }
            onFail {
                mShowMessage.value = it
            }
            onError {
                showNetError.value = true
            }
        })
    }
}
