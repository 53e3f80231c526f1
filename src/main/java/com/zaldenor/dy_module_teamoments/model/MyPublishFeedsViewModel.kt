/*
 * Loads paged lists of published feeds, comments and replies and deletes a feed, each through
 * request4NewGateWay against the new gateway base URL. Each of the three fetches sends pageIndex,
 * lastTime and a fixed pageSize of 20. On success, each fetch parses the response's datas object
 * with Gson into its own bean and sets its own LiveData, so observers tell the results apart by
 * which field changes. All four requests send business failures (code and msg) to mShowMessage.
 * Only the fetches set netIsError on onError.
 */
package com.zaldenor.dy_module_teamoments.model

import androidx.lifecycle.MutableLiveData
import com.dalsanor.withbiz.base.ApiException
import com.dalsanor.withbiz.base.BaseViewModel
import com.dalsanor.withbiz.base.DomainUrl
import com.google.gson.JsonElement
import com.zaldenor.dy_module_teamoments.bean.MyCommentInfo
import com.zaldenor.dy_module_teamoments.bean.MyFeedsInfo
import com.zaldenor.dy_module_teamoments.bean.MyReplyInfo
import com.torvomex.utils.GsonUtils

class MyPublishFeedsViewModel :BaseViewModel(){
    /**
     * Holds the result boolean from a delete response, or false when datas or its result key is
     * missing.
     */
    val mDeletedResult = MutableLiveData<Boolean>()
    val feedsInfo = MutableLiveData<MyFeedsInfo>()
    val commentsInfo = MutableLiveData<MyCommentInfo>()
    val replyInfo = MutableLiveData<MyReplyInfo>()
    /**
     * Only ever set to true here and never reset, so observers get true again on each failed
     * request.
     */
    val netIsError = MutableLiveData<Boolean>()
    val mShowMessage = MutableLiveData<ApiException>()
    /**
     * The caller chooses whether a loading indicator shows, for example hiding it during a
     * background page load.
     */
    fun fetchMyPublishFeeds(pageIndex: Int,lastTime:Long?,showLoading:Boolean) {
        val params = HashMap<String, Any?>()
        params["pageIndex"] = pageIndex
        params["lastTime"] = lastTime
        params["pageSize"] = 20
        request4NewGateWay("/bbs-feed-service/web/userRelated/publishFeedPage") {
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            setParam(params)
            setShowLoading(showLoading)

            onSuccess {
                // asJsonObject throws if datas is present but is not a JSON object.
                feedsInfo.value = GsonUtils.fromJson(it.datas?.asJsonObject, MyFeedsInfo::class.java)
            }
            onFail {
                mShowMessage.value = ApiException(it.code, it.msg)
            }
            onError {
                netIsError.value = true
            }
        }
    }

    fun fetchMyPublishComments(pageIndex: Int,lastTime:Long?,showLoading: Boolean) {
        val params = HashMap<String, Any?>()
        params["pageIndex"] = pageIndex
        params["lastTime"] = lastTime
        params["pageSize"] = 20
        request4NewGateWay("/bbs-feed-service/web/userRelated/publishCommentPage") {
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            setParam(params)
            setShowLoading(showLoading)

            onSuccess {
                commentsInfo.value = GsonUtils.fromJson(it.datas?.asJsonObject, MyCommentInfo::class.java)
            }
            onFail {
                mShowMessage.value = ApiException(it.code, it.msg)
            }
            onError {
                netIsError.value = true
            }
        }
    }

    fun fetchMyPublishAnswer(pageIndex: Int,lastTime:Long?,showLoading: Boolean){
        val params = HashMap<String, Any?>()
        params["pageIndex"] = pageIndex
        params["lastTime"] = lastTime
        params["pageSize"] = 20
        request4NewGateWay("/bbs-feed-service/web/userRelated/publishReplyPage") {
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            setParam(params)
            setShowLoading(showLoading)

            onSuccess {
                replyInfo.value = GsonUtils.fromJson(it.datas?.asJsonObject, MyReplyInfo::class.java)
            }
            onFail {
                mShowMessage.value = ApiException(it.code, it.msg)
            }
            onError {
                netIsError.value = true
            }
        }
    }

    fun deleteFeed(id:String?){
        val params = HashMap<String, Any?>()
        params["id"] = id
        request4NewGateWay("/bbs-feed-service/web/feed/deleteFeed") {
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            setParam(params)
            // Deleting always shows the loading indicator, unlike the fetches, where the caller
            // decides.
            setShowLoading(true)

            onSuccess {
                // For datas {"result":true} this posts true, and for a null datas it posts false.
                mDeletedResult.value = it.datas?.asJsonObject?.get("result")?.asBoolean?:false
            }
            onFail {
                mShowMessage.value = ApiException(it.code, it.msg)
            }
        }
    }
}
