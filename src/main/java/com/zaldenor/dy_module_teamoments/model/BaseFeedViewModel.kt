/*
 * Sends feed interaction requests to the new gateway and reports each outcome through callbacks
 * supplied by the caller. The interactions are praise, collection, follow and unfollow,
 * publishing, replying and deleting comments, deleting feeds, paging replies and checking feed
 * status. Each method builds a parameter map, then chooses an endpoint path, in some methods
 * according to appType. It then configures the request with the gateway base URL and the map. In
 * onSuccess it reads the response datas, usually its "result" field, and turns that into the
 * callback value, while onFail wraps the code and message into an ApiException. Calls share no
 * state, and when a callback is null its result is dropped.
 */
package com.zaldenor.dy_module_teamoments.model

import com.dalsanor.withbiz.base.ApiException
import com.dalsanor.withbiz.base.BaseViewModel
import com.dalsanor.withbiz.base.DomainUrl
import com.zaldenor.dy_module_teamoments.bean.CommentDto
import com.zaldenor.dy_module_teamoments.bean.DeletedResult
import com.zaldenor.dy_module_teamoments.bean.FeedDto
import com.zaldenor.dy_module_teamoments.bean.FollowResult
import com.zaldenor.dy_module_teamoments.bean.ReplyDto
import com.zaldenor.dy_module_teamoments.bean.ReplyDtoListData
import com.zaldenor.dy_module_teamoments.utils.MomentUtils
import com.torvomex.utils.GsonUtils

/**
 * Holds no fields, so every method is an independent request whose outcome reaches the caller only
 * through the lambdas passed in.
 */
class BaseFeedViewModel : BaseViewModel() {

    /**
     * 点赞及取消点赞
     */
    fun praiseFeed(
        bizId: String?,
        praiseStatus: Int,
        type: Int,
        onResult: ((Int) -> Unit)? = null,
        onError: ((ApiException) -> Unit)? = null,
        appType: Int? = null,
    ) {
        // bbsType starts as the caller's type and changes only in the appType 8 and 9 branches;
        // for any other appType, null included, the raw type goes to the bbs-feed path.
        var bbsType = type
        val map = hashMapOf<String, Any?>()
        map["bizId"] = bizId
        map["praiseStatus"] = praiseStatus
        // Written with the raw type first, so the two goods-appraise branches must overwrite this
        // key.
        map["type"] = type
        val url = if (appType == 8) {
            // appType 为 8 时，type 需要转换：5 -> 2，其余 -> 1
            bbsType = if (type == 5) {
                2
            } else {
                1
            }
            // Without this overwrite the goods-appraise endpoint would receive the untranslated
            // value; for example appType 8 with type 5 sends 2, and with type 3 sends 1.
            map["type"] = bbsType
            "/goods-appraise-service/web/goodsAppraise/praise"
        } else if (appType == 9) {
            // appType 为 9 时，type 需要转换：1 -> 4，其余 -> 5
            bbsType = if (type == 1) {
                4
            } else {
                5
            }
            // For example appType 9 with type 1 sends 4, and with type 2 sends 5.
            map["type"] = bbsType
            "/goods-appraise-service/web/goodsAppraise/praise"
        } else {
            "/bbs-feed-service/web/praise/praise"
        }
        request4NewGateWay(url) {
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            setParam(map)
            setCheckLoginStatus(true)
            setShowLoading(true)
            onSuccess {
                // A missing datas or a missing "result" field reads as false.
                val result = it.datas?.asJsonObject?.get("result")?.asBoolean ?: false
                // onResult fires only when the server answers true: it receives 1 when
                // praiseStatus is 1 and 0 for any other status. A false answer invokes nothing, so
                // the caller's state stays as it was.
                if (praiseStatus == 1) {
                    if (result) {
                        onResult?.invoke(1)
                    }
                } else if (result) {
                    onResult?.invoke(0)
                }
            }
            onFail {
                onError?.invoke(ApiException(it.code, it.msg))
            }
        }
    }

    /**
     * 收藏及取消收藏
     */
    fun collectionsFeed(
        userId: String?,
        bizId: String?,
        type: Int,
        collectionStatus: Int,
        onResult: ((Int) -> Unit)? = null,
        onError: ((ApiException) -> Unit)? = null
    ) {
        val map = hashMapOf<String, Any?>()
        map["bizId"] = bizId
        map["collectionStatus"] = collectionStatus
        map["type"] = type
        map["userId"] = userId
        request4NewGateWay("/bbs-feed-service/web/collection/collection") {
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            setParam(map)
            setShowLoading(true)
            setCheckLoginStatus(true)
            onSuccess {
                val result = it.datas?.asJsonObject?.get("result")?.asBoolean ?: false
                // Unlike praiseFeed, onResult always fires. A true result confirms the requested
                // state, and a false one reports the opposite state. For example, collectionStatus
                // 1 with result false gives 0, and collectionStatus 0 with result false gives 1.
                // Any status other than 1 is handled like 0.
                if (collectionStatus == 1) {
                    if (result) {
                        onResult?.invoke(1)
                    } else {
                        onResult?.invoke(0)
                    }
                } else {
                    if (result) {
                        onResult?.invoke(0)
                    } else {
                        onResult?.invoke(1)
                    }
                }
            }
            onFail {
                onError?.invoke(ApiException(it.code, it.msg))
            }
        }
    }

    /**
     * 关注
     */
    fun followOthers(
        type: Int,
        userId: String?,
        followerId: String?,
        teaProductId: String?,
        topicId: String?,
        onResult: ((FollowResult) -> Unit)? = null,
        onError: ((ApiException) -> Unit)? = null
    ) {
        // All four ids are sent whatever the type is, including the null ones.
        val map = hashMapOf<String, Any?>()
        map["type"] = type
        map["followerId"] = followerId
        map["userId"] = userId
        map["teaProductId"] = teaProductId
        map["topicId"] = topicId
        request4NewGateWay("/bbs-user-service/web/userfollow/follow") {
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            setParam(map)
            setShowLoading(true)
            setCheckLoginStatus(true)
            onSuccess {
                // This stays nullable here, and null becomes false on the next line.
                val result = it.datas?.asJsonObject?.get("result")?.asBoolean
                // Passes true in the second position, where unFollowOthers passes false; the third
                // value is the server's answer.
                onResult?.invoke(FollowResult(type, true, result ?: false))
            }
            onFail {
                onError?.invoke(ApiException(it.code, it.msg))
            }
        }
    }

    /**
     * 取消关注
     */
    fun unFollowOthers(
        type: Int,
        userId: String?,
        followerId: String?,
        teaProductId: String?,
        topicId: String?,
        onResult: ((FollowResult) -> Unit)? = null,
        onError: ((ApiException) -> Unit)? = null
    ) {
        // Builds the same map as followOthers; only the endpoint and the flag passed to
        // FollowResult differ.
        val map = hashMapOf<String, Any?>()
        map["type"] = type
        map["followerId"] = followerId
        map["userId"] = userId
        map["teaProductId"] = teaProductId
        map["topicId"] = topicId
        request4NewGateWay("/bbs-user-service/web/userfollow/unFollow") {
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            setParam(map)
            setShowLoading(true)
            setCheckLoginStatus(true)
            onSuccess {
                val result = it.datas?.asJsonObject?.get("result")?.asBoolean
                // false marks this as the unfollow action, while result still carries the server's
                // confirmation.
                onResult?.invoke(FollowResult(type, false, result ?: false))
            }
            onFail {
                onError?.invoke(ApiException(it.code, it.msg))
            }
        }
    }

    /**
     * 发布评论
     */
    fun publishComment(
        bizId: String?,
        userId: String?,
        content: String?,
        bizType: Int,
        onResult: ((CommentDto) -> Unit)? = null,
        onError: ((ApiException) -> Unit)? = null,
        appType: Int? = null
    ) {
        val map = hashMapOf<String, Any?>()
        map["bizId"] = bizId
        map["userId"] = userId
        map["content"] = content
        map["bizType"] = bizType

        // getBizTypeValue receives the bbs-feed path, appType and two goods-appraise paths, and
        // its returned string is used as the endpoint.
        val url = MomentUtils.getBizTypeValue(
            "/bbs-feed-service/web/comment/publishComment",
            appType,
            "/goods-appraise-service/web/commentReplyApp/appraiseComment",
            "/goods-appraise-service/web/sampleEvaluateCommentReplyApp/appraiseComment"
        )
        request4NewGateWay(url) {
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            setParam(map)
            setShowLoading(true)
            setCheckLoginStatus(true)
            onSuccess {
                // Kept as a raw JSON element so that Gson can map it onto CommentDto.
                val result = it.datas?.asJsonObject?.get("result")
                // If parsing yields null, neither onResult nor onError is called, so the caller
                // gets no signal.
                GsonUtils.fromJson(result, CommentDto::class.java)?.let { list ->
                    onResult?.invoke(list)
                }
            }
            onFail {
                onError?.invoke(ApiException(it.code, it.msg))
            }
        }
    }

    /**
     * 回复评论
     */
    fun replyComment(
        topId: String?,
        commendId: String?,
        replyId: String?,
        replyContent: String?,
        replyType: Int,
        replyUserId: String,
        userContent: String?,
        userId: String?,
        bizType: Int? = 1,
        onResult: ((ReplyDto) -> Unit)? = null,
        onError: ((ApiException) -> Unit)? = null,
        appType: Int? = null
    ) {
        val map = hashMapOf<String, Any?>()
        // The key is spelled "commendId", matching the parameter name, and is sent as is.
        map["commendId"] = commendId
        map["replyId"] = replyId
        map["replyContent"] = replyContent
        map["replyType"] = replyType
        map["replyUserId"] = replyUserId
        map["userContent"] = userContent
        map["userId"] = userId
        map["topId"] = topId
        // bizType defaults to 1 but may be passed as null, in which case null is sent.
        map["bizType"] = bizType

        // Follows the same endpoint choice as publishComment, with the reply paths.
        val url = MomentUtils.getBizTypeValue(
            "/bbs-feed-service/web/comment/replyComment",
            appType,
            "/goods-appraise-service/web/commentReplyApp/commentReply",
            "/goods-appraise-service/web/sampleEvaluateCommentReplyApp/commentReply"
        )
        request4NewGateWay(url) {
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            setParam(map)
            setShowLoading(true)
            setCheckLoginStatus(true)
            onSuccess {
                val result = it.datas?.asJsonObject?.get("result")
                // As in publishComment, a null parse drops the result without any callback.
                GsonUtils.fromJson(result, ReplyDto::class.java)?.let { list ->
                    onResult?.invoke(list)
                }
            }
            onFail {
                onError?.invoke(ApiException(it.code, it.msg))
            }
        }
    }

    /**
     * 删除评论
     */
    fun deleteComment(
        id: String?,
        onResult: ((Boolean) -> Unit)? = null,
        onError: ((ApiException) -> Unit)? = null,
        appType: Int? = null
    ) {
        val map = hashMapOf<String, Any?>()
        // Only the comment id is sent; the endpoint alone decides which service handles it.
        map["id"] = id

        val url = MomentUtils.getBizTypeValue(
            "/bbs-feed-service/web/comment/delete",
            appType,
            "/goods-appraise-service/web/commentReplyApp/deleteComment",
            "/goods-appraise-service/web/sampleEvaluateCommentReplyApp/deleteComment"
        )
        request4NewGateWay(url) {
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            setParam(map)
            setShowLoading(true)
            setCheckLoginStatus(true)
            onSuccess {
                // A false answer reaches onResult as an ordinary value and never reaches onError.
                val result = it.datas?.asJsonObject?.get("result")?.asBoolean ?: false
                onResult?.invoke(result)
            }
            onFail {
                onError?.invoke(ApiException(it.code, it.msg))
            }
        }
    }

    /**
     * 删除回复
     */
    fun deleteReply(
        id: String?,
        onResult: ((Boolean) -> Unit)? = null,
        onError: ((ApiException) -> Unit)? = null,
        appType: Int? = null
    ) {
        val map = hashMapOf<String, Any?>()
        map["id"] = id

        // Same pattern as deleteComment, using the reply delete paths.
        val url = MomentUtils.getBizTypeValue(
            "/bbs-feed-service/web/reply/delete",
            appType,
            "/goods-appraise-service/web/commentReplyApp/deleteReply",
            "/goods-appraise-service/web/sampleEvaluateCommentReplyApp/deleteReply"
        )
        request4NewGateWay(url) {
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            setParam(map)
            setShowLoading(true)
            setCheckLoginStatus(true)
            onSuccess {
                val result = it.datas?.asJsonObject?.get("result")?.asBoolean ?: false
                onResult?.invoke(result)
            }
            onFail {
                onError?.invoke(ApiException(it.code, it.msg))
            }
        }
    }

    /**
     * 删除动态
     */
    fun deleteFeed(
        id: String?,
        position: Int,
        onResult: ((DeletedResult) -> Unit)? = null,
        onError: ((ApiException) -> Unit)? = null,
        appType: Int? = null
    ) {
        // This checks appType directly instead of calling getBizTypeValue, and both 8 and 9 share
        // a single goods-appraise path.
        val url = if (appType == 8 || appType == 9) {
            "/goods-appraise-service/web/goodsAppraise/deleteAppraise"
        } else {
            "/bbs-feed-service/web/feed/deleteFeed"
        }
        val map = hashMapOf<String, Any?>()
        map["id"] = id
        request4NewGateWay(url) {
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            setParam(map)
            setShowLoading(true)
            setCheckLoginStatus(true)
            onSuccess {
                val result = it.datas?.asJsonObject?.get("result")?.asBoolean ?: false
                // position is not sent to the server; it is passed back unchanged so the callback
                // knows which list index the request was for.
                onResult?.invoke(DeletedResult(result, position))
            }
            onFail {
                onError?.invoke(ApiException(it.code, it.msg))
            }
        }
    }

    /**
     * 回复分页列表
     */
    fun getReplyPage(
        commendId: String?,
        lastTime: Long?,
        pageIndex: Int,
        pageSize: Int,
        loading: Boolean = true,
        onResult: ((ReplyDtoListData) -> Unit)? = null,
        appType: Int? = null
    ) {
        val map = hashMapOf<String, Any?>()
        map["commendId"] = commendId
        // lastTime may be null and is then sent as null.
        map["lastTime"] = lastTime
        map["pageIndex"] = pageIndex
        map["pageSize"] = pageSize

        val url = MomentUtils.getBizTypeValue(
            "/bbs-feed-service/web/reply/getReplyPage",
            appType,
            "/goods-appraise-service/web/commentReplyApp/getReplyPage",
            "/goods-appraise-service/web/sampleEvaluateCommentReplyApp/getReplyPage"
        )
        request4NewGateWay(url) {
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            setParam(map)
            // This is the only request whose loading flag the caller controls, and it sets no
            // login check.
            setShowLoading(loading)
            // There is no onFail handler, so a failed page request produces no callback at all.
            onSuccess {
                // The whole datas object is parsed, not a "result" field, because the list wrapper
                // is the payload itself.
                GsonUtils.fromJson(it.datas, ReplyDtoListData::class.java)?.let { list ->
                    onResult?.invoke(list)
                }
            }
        }
    }

    /**
     * 获取动态信息
     */
    fun fetchFeedStatus(
        dto: FeedDto?,
        block: (FeedDto) -> Unit,
        onError: ((ApiException) -> Unit)? = null
    ) {
        // For a null dto or any status other than 30 the request is made; a null dto sends a null
        // id.
        if (dto != null && dto.status == 30) { // 状态为 30 时直接回调，无需请求接口
            block.invoke(dto)
            return
        }
        val map = hashMapOf<String, Any?>()
        map["id"] = dto?.id
        request4NewGateWay("/bbs-feed-service/web/feed/getFeedStatus") {
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            setParam(map)
            setShowLoading(true)
            onSuccess {
                val result = it.datas?.asJsonObject?.get("result")
                // block receives the server's FeedDto, not the dto passed in; a null parse calls
                // neither block nor onError.
                GsonUtils.fromJson(result, FeedDto::class.java)?.let { list ->
                    block.invoke(list)
                }
            }
            onFail {
                onError?.invoke(ApiException(it.code, it.msg))
            }
        }
    }
}
