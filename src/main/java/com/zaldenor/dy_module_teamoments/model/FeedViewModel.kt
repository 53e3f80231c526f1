/*
 * Builds the request maps for feed, comment, topic, hidden-item, search and collection calls and
 * sends them through the new gateway, exposing results in LiveData fields that screens observe.
 * The suspend functions return the raw response so a caller can combine them. The
 * fetchFeedDetailInfo method runs the detail and comment requests at the same time. The other
 * request functions pass their map, plus a request object built with this view model, to
 * request4NewGateWay. Each paged call sends a fixed pageSize of 20.
 */
package com.zaldenor.dy_module_teamoments.model

import android.app.Activity
import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.dalsanor.withbiz.base.ApiException
import com.dalsanor.withbiz.base.BaseViewModel
import com.dalsanor.withbiz.base.DomainUrl
import com.dalsanor.withbiz.customview.PopRoundDialog
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.zaldenor.dy_module_teamoments.bean.CollectArticleData
import com.zaldenor.dy_module_teamoments.bean.CommentDto
import com.zaldenor.dy_module_teamoments.bean.CommentListData
import com.zaldenor.dy_module_teamoments.bean.FeedDetailInfo
import com.zaldenor.dy_module_teamoments.bean.FeedDto
import com.zaldenor.dy_module_teamoments.bean.HideDto
import com.zaldenor.dy_module_teamoments.bean.TeaSquareData
import com.zaldenor.dy_module_teamoments.bean.TopicDto
import com.zaldenor.dy_module_teamoments.utils.MomentUtils
import com.torvomex.base.BaseResponse4Kotlin
import com.torvomex.utils.GsonUtils

import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class FeedViewModel : BaseViewModel() {
    val teaSquareData = MutableLiveData<TeaSquareData>()
    /**
     * Set to true by the onError callback of fetchFeedDetail.
     */
    val showNetError = MutableLiveData<Boolean>()
    val netIsError = MutableLiveData<Boolean>()
    val feedDto = MutableLiveData<FeedDto>()

    /**
     * Written only by fetchFeedDetailInfo. It becomes null when the detail response has no
     * parsable result object.
     */
    val mFeedDetailResult = MutableLiveData<FeedDetailInfo>()

    /**
     * Written by fetchFeedDetailInfo after mFeedDetailResult, with the same CommentListData
     * instance that was placed inside the detail info.
     */
    val mCommentListData = MutableLiveData<CommentListData>()
    val mPublishCommentResult = MutableLiveData<CommentDto>()
    //评论分页 当前页
    val mCurrentPageIndex = MutableLiveData<Int>()
    // 错误信息
    val mShowMessage = MutableLiveData<ApiException>()
    val mCollectArticleList = MutableLiveData<CollectArticleData>()

    val HideUserLD = MutableLiveData<HideDto.HideUserDto>()

    /**
     * Written by fetchRecommend with the result array of the recommendation response, parsed as a
     * list of strings.
     */
    val mRecommend = MutableLiveData<List<String>>()
    val topicDto = MutableLiveData<TopicDto>()
    val topicDtoFeedList = MutableLiveData<TeaSquareData>()


    /**
     * Returns the raw gateway response without touching mFeedDetailResult. Network errors set
     * showNetError, failed responses post their exception to mShowMessage, and no loading
     * indicator is shown.
     */
    suspend fun fetchFeedDetail(
        id: String?,
        bizType: Int?
    ): BaseResponse4Kotlin<JsonElement?>? {
        val params = hashMapOf<String, Any?>().apply {
            put("id", id)
        }
        // The bizType argument selects one of the three detail paths: the feed path or one of the
        // two appraise-service paths.
        val url: String = MomentUtils.getBizTypeValue(
            "/bbs-feed-service/web/feed/getFeedDetail",
            bizType,
            "/goods-appraise-service/web/goodsAppraise/getAppraise",
            "/goods-appraise-service/web/sampleEvaluateAppraise/getAppraise"
        )
        return requestSuspend4NewGateWay(url) {
            baseUrl = DomainUrl.BASE_URL_4_NEW_GATEWAY
            param = params
            showLoading = false
            onError {
                showNetError.value = true
            }
            onFail {
                mShowMessage.value = it
            }
        }
    }


    suspend fun fetchSearchRecommend(): BaseResponse4Kotlin<JsonElement?>? {
        // The recommendation endpoint takes no parameters, so the map stays empty.
        val params = hashMapOf<String, Any?>().apply { }
        return requestSuspend4NewGateWay("/bbs-feed-service/web/feed/searchRecommend", FetchSearchRecommend(params, this))
    }

    /**
     * 获取评论分页
     */
    suspend fun getCommentPage(
        feedId: String?,
        lastTime: Long?,
        pageIndex: Int,
        bizType: Int?
    ): BaseResponse4Kotlin<JsonElement?>? {
        // The feed id is sent as bizId. Paging uses lastTime as a cursor together with pageIndex,
        // at 20 items per page.
        val params = hashMapOf<String, Any?>().apply {
            put("bizId", feedId)
            put("lastTime", lastTime)
            put("pageIndex", pageIndex)
            put("pageSize", 20)
        }
        val url: String = MomentUtils.getBizTypeValue(
            "/bbs-feed-service/web/comment/getCommentPage",
            bizType,
            "/goods-appraise-service/web/commentReplyApp/getCommentPage",
            "/goods-appraise-service/web/sampleEvaluateCommentReplyApp/getCommentPage"
        )
        return requestSuspend4NewGateWay(url, CommentPageRequest(params, this))
    }

    /**
     * Loads a feed's detail and its first comment page in one coroutine, then publishes both.
     */
    fun fetchFeedDetailInfo(
        id: String?,
        lastTime: Long?,
        pageIndex: Int,
        bizType: Int?
    ) {
        viewModelScope.launch {
            // 详情与评论分页并行请求
            val detailResult = async { fetchFeedDetail(id, bizType) }
            val commentResult = async { getCommentPage(id, lastTime, pageIndex, bizType) }
            // Comments are awaited before the detail, but both requests are already running. A
            // null response yields null comments. That null is stored in the detail info and in
            // mCommentListData.
            val comments = GsonUtils.fromJson(commentResult.await()?.datas, CommentListData::class.java)
            // The feed page reads the comments from the detail result; the comment dialog from mCommentListData.
            mFeedDetailResult.value = GsonUtils.fromJson(detailResult.await()?.datas?.asJsonObject?.get("result"), FeedDto::class.java)
                ?.let { FeedDetailInfo(it, comments) }
            // Posted after mFeedDetailResult, so an observer of both sees the detail first.
            mCommentListData.value = comments
        }
    }

    /**
     * Hands a FeedDto to block, either directly or through FeedStatusRequest after asking the
     * server for the current status.
     */
    fun fetchFeedStatus(
        feedDto: FeedDto?,
        position: Int?,
        block: (FeedDto) -> Unit
    ) {
        // This is a short-circuit with no network call. For example, status 30 calls block with
        // the given feed and returns. A position of 9 also returns at once, and block runs only if
        // feedDto is non-null. In every other case the request is sent, even when feedDto is null,
        // in which case the id is null.
        if ((feedDto != null && feedDto.status == 30) || (position != null && position == 9)) {
            feedDto?.let { block.invoke(it) }
            return
        }
        val params = hashMapOf<String, Any?>().apply {
            put("id", feedDto?.id)
        }
        request4NewGateWay("/bbs-feed-service/web/feed/getFeedStatus", FeedStatusRequest(params, block, this))
    }

    /**
     * feed流-关注
     */
    fun fetchFollowerFeeds(lastTime: Long?, pageIndex: Int, transId: Int?, isRefresh: Boolean = false) {
        val params = hashMapOf<String, Any?>().apply {
            put("lastTime", lastTime)
            put("pageIndex", pageIndex)
            put("pageSize", 20)
        }
        // The request object also gets lastTime and pageIndex, besides isRefresh.
        request4NewGateWay("/bbs-feed-service/web/feed/getFollowerFeedPage", FeedFollowerRequest(params, isRefresh, this, lastTime, pageIndex))
    }

    /**
     * 获取评论分页
     */
    fun getVideoCommentPage(
        bizId: String?,
        lastTime: Long?,
        pageIndex: Int,
        bizType: Int?
    ) {
        // Uses the same parameters and bizType path choice as getCommentPage, but sends the
        // request at once instead of returning a response.
        val params = hashMapOf<String, Any?>().apply {
            put("bizId", bizId)
            put("lastTime", lastTime)
            put("pageIndex", pageIndex)
            put("pageSize", 20)
        }
        val url: String = MomentUtils.getBizTypeValue(
            "/bbs-feed-service/web/comment/getCommentPage",
            bizType,
            "/goods-appraise-service/web/commentReplyApp/getCommentPage",
            "/goods-appraise-service/web/sampleEvaluateCommentReplyApp/getCommentPage"
        )
        // VideoCommentPageRequest gets this view model but not the bizType.
        request4NewGateWay(url, VideoCommentPageRequest(params, this))
    }

    /**
     * Loads search recommendations into mRecommend.
     */
    fun fetchRecommend() {
        viewModelScope.launch {
            var recommendRequest = async {
                fetchSearchRecommend()
            }
            var emptyRequest = async {
                ""
            }
            // If the response or its datas is null, elementResult stays null and that null is
            // passed to GsonUtils.
            val result = recommendRequest.await()
            val emptyResult = emptyRequest.await()
            var elementResult: JsonElement? = null
            result?.let {
                it.datas?.let {
                    elementResult = it.asJsonObject?.get("result")
                }
            }
            // An anonymous TypeToken subclass keeps the generic List<String> type for Gson.
            mRecommend.value = GsonUtils.fromJson(elementResult, object : TypeToken<List<String>>() {}.type)
        }
    }

    /**
     * 茶圈推荐
     */
    fun fetchTeaSquare(lastTime: Long?, pageIndex: Int?, transId: Int, isRefresh: Boolean = false) {
        // Unlike the other paged calls, pageIndex here may be null and is sent as such.
        val params = hashMapOf<String, Any?>().apply {
            put("lastTime", lastTime)
            put("pageIndex", pageIndex)
            put("pageSize", 20)
        }
        request4NewGateWay("/bbs-feed-service/web/feed/getFeedPage", FetchTeaSquare(params, isRefresh, pageIndex, lastTime, this))
    }

    /**
     * 艺友-我的隐藏用户
     */
    fun getHideYiyou(lastTime: Long?, transId: Int?, isRefresh: Boolean = false) {
        // Only pageIndex and pageSize are sent. The page number comes from transId, and lastTime
        // is not put in the map.
        val params = hashMapOf<String, Any?>().apply {
            put("pageIndex", transId)
            put("pageSize", 20)
        }
        request4NewGateWay("/bbs-feed-service/web/hide/myHideUserList", HideYiyouRequest(params, isRefresh, this))
    }

    /**
     * 我的隐藏Feed
     */
    fun getHideFeeds(lastTime: Long?, transId: Int, isRefresh: Boolean = false) {
        // The transId argument is sent as pageIndex and is also passed to HideFeedsRequest along
        // with lastTime.
        val params = hashMapOf<String, Any?>().apply {
            put("lastTime", lastTime)
            put("pageIndex", transId)
            put("pageSize", 20)
        }
        request4NewGateWay("/bbs-feed-service/web/hide/myHideFeedList", HideFeedsRequest(params, isRefresh, this, lastTime, transId))
    }

    /**
     * 主体 -收藏的文章
     */
    fun getCollectArticlePage(lastTime: Long?, transId: Int, isRefresh: Boolean = false) {
        val params = hashMapOf<String, Any?>().apply {
            put("lastTime", lastTime)
            put("pageIndex", transId)
            put("pageSize", 20)
        }
        // Collected articles come from the article service rather than the feed service.
        // GetCollectArticlePage also gets transId.
        request4NewGateWay("/bbs-article-service/web/articleCollect/getPage", GetCollectArticlePage(params, isRefresh, transId, this))
    }

    /**
     * 主体 -收藏的Feed
     */
    fun getCollectFeedPage(lastTime: Long?, transId: Int?, isRefresh: Boolean = false) {
        val params = hashMapOf<String, Any?>().apply {
            put("lastTime", lastTime)
            put("pageIndex", transId)
            put("pageSize", 20)
        }
        request4NewGateWay("/bbs-feed-service/web/userRelated/collectFeedPage", GetCollectFeedPage(params, isRefresh, this))
    }

    /**
     * 根据id获取评论
     */
    fun getCommentById(id: String?, showLoading: Boolean = false) {
        // The showLoading flag is passed to CommentByIdRequest, and nothing else is done with it
        // here.
        val params = hashMapOf<String, Any?>().apply {
            put("id", id)
        }
        request4NewGateWay("/bbs-feed-service/web/comment/getCommentById", CommentByIdRequest(params, showLoading, this))
    }

    /**
     * 获取话题详情
     */
    fun getTopicDetail(userId: String?, id: String?) {
        val params = hashMapOf<String, Any?>().apply {
            put("id", id)
            put("userId", userId)
        }
        request4NewGateWay("/bbs-feed-service/web/topic/getTopic", TopicDetailRequest(params, this))
    }

    /**
     * 获取话题关联Feed分页
     */
    fun getTopicFeedPage(userId: String?, lastTime: Long?, pageIndex: Int, transId: Int, isRefresh: Boolean = false) {
        // The id parameter is filled from the userId argument.
        val params = hashMapOf<String, Any?>().apply {
            put("id", userId)
            put("pageIndex", pageIndex)
            put("lastTime", lastTime)
            put("pageSize", 20)
        }
        // Only pageIndex is passed on to TopicFeedPageRequest, besides isRefresh and this view
        // model.
        request4NewGateWay("/bbs-feed-service/web/topic/getFeedByTopic", TopicFeedPageRequest(params, isRefresh, this, pageIndex))
    }


    /**
     * 搜索Feed
     */
    fun searchTeaFeed(key: String?, lastTime: Long?, pageIndex: Int, isRefresh: Boolean = false) {
        // The keywords are sent as given, including null, under the key "keywords".
        val params = hashMapOf<String, Any?>().apply {
            put("lastTime", lastTime)
            put("pageIndex", pageIndex)
            put("keywords", key)
            put("pageSize", 20)
        }
        request4NewGateWay("/bbs-feed-service/web/feed/searchFeedPage", SearchTeaFeedRequest(params, isRefresh, this))
    }

    /**
     * 错误码为9503且有提示信息时弹窗提示，返回是否已弹窗
     */
    fun showForbidDialog(apiException: ApiException, mContext: Context): Boolean {
        // The code check is a substring test, so any code string containing 9503 matches. A blank
        // or null message means no dialog, and the method returns false.
        if (apiException.code?.contains("9503") == true &&
            !apiException.msg.isNullOrBlank()
        ) {
            val dialog = PopRoundDialog(mContext)
            dialog.setTitleText(apiException.msg)
            // The dialog shows only the right-hand button. Tapping it dismisses the dialog, and
            // clickNoMultiple wraps the tap handler.
            dialog.setLeftGone()
            dialog.setRigthText("知道了")
            clickNoMultiple(dialog.right_tv) {
                dialog.mDialog.dismiss()
            }
            // Here mContext must be an Activity, because it is cast. The dialog is skipped if the
            // activity is finishing or the dialog is already showing.
            if (!(mContext as Activity).isFinishing && !dialog.mDialog.isShowing) {
                dialog.show()
            }
            // Returns true once the code and message match, even when the dialog was not shown.
            return true
        }
        return false
    }
}
