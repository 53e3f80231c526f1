/*
 * Loads article lists, article details, previews, comments and recommendations from the new
 * gateway and publishes the results through LiveData fields that the UI observes. The three
 * callback requests share one shape: parsed data goes to a LiveData field on success, an
 * ApiException goes to mShowMessage on failure, and showNetError is set on error. The detail
 * screen's comment and recommendation requests use suspend calls that are combined into one
 * ArticleDetailBean. Loading more comments then reuses that bean and swaps in the new comment
 * page.
 */
package com.zaldenor.dyfindmodule.model

import androidx.lifecycle.MutableLiveData
import com.dalsanor.withbiz.base.ApiException
import com.dalsanor.withbiz.base.BaseViewModel
import com.dalsanor.withbiz.base.DomainUrl
import com.google.gson.JsonElement
import com.zaldenor.dy_module_teamoments.bean.ArticleDetailBean
import com.zaldenor.dy_module_teamoments.bean.ArticleDto
import com.zaldenor.dy_module_teamoments.bean.ArticleDtoList
import com.zaldenor.dy_module_teamoments.bean.CommentListData
import com.torvomex.base.BaseResponse4Kotlin
import com.torvomex.utils.GsonUtils
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

/**
 * @desc 文章相关
 */
class ArticleViewModel : BaseViewModel() {
    /**
     * Filled only by onFail callbacks, which pass on the gateway's code and message.
     */
    val mShowMessage = MutableLiveData<ApiException>() //错误提示
    /**
     * The code here only ever sets this to true and never resets it.
     */
    val showNetError = MutableLiveData<Boolean>() // 是否有网络,是否显示网络异常
    val mArticleDetailBean = MutableLiveData<ArticleDetailBean>()
    val mArticleDtoList = MutableLiveData<ArticleDtoList>()
    /**
     * Shared by the detail and preview requests, so an observer sees whichever response arrived
     * last.
     */
    val mArticleDto = MutableLiveData<ArticleDto>()

    /**
     * 获取文章列表接口
     * @param list 标签list
     */
    fun fetchArticleList(
        list: List<String>?,
        pageIndex: Int,
        lastTime: Long?,
        showLoading: Boolean = false
    ) {
        // Null labels or lastTime are still put into the map as null entries, and the page size is
        // fixed at 20.
        val params = HashMap<String, Any?>().apply {
            put("labels", list)
            put("lastTime", lastTime)
            put("pageIndex", pageIndex)
            put("pageSize", 20)
        }
        request4NewGateWay("/bbs-article-service/web/article/getPage") {
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            setParam(params)
            setShowLoading(showLoading)
            onSuccess {
                val data = GsonUtils.fromJson(it.datas, ArticleDtoList::class.java)
                // Stamped after parsing so observers can tell a first page from a later one, for
                // example pageIndex 1 to replace the list and 3 to append. The safe call skips
                // this when parsing gives null.
                data?.pageIndex = pageIndex
                mArticleDtoList.value = data
            }
            onFail {
                mShowMessage.value = ApiException(it.code, it.msg)
            }
            onError {
                showNetError.value = true
            }
        }
    }

    /**
     * 文章相关
     * @param id 文章id
     */
    fun fetchArticleDetail(id: String?) {
        //文章
        val params = HashMap<String, Any?>().apply {
            put("id", id)
        }
        request4NewGateWay("/bbs-article-service/web/article/get") {
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            setParam(params)
            setShowLoading(false)
            onSuccess {
                // Only the "result" member of datas is parsed, and asJsonObject requires datas to
                // be a JSON object.
                val data =
                    GsonUtils.fromJson(
                        it.datas?.asJsonObject?.get("result"),
                        ArticleDto::class.java
                    )
                mArticleDto.value = data
            }
            onFail {
                mShowMessage.value = ApiException(it.code, it.msg)
            }
            onError {
                showNetError.value = true
            }
        }
    }

    /**
     * 文章相关
     * @param id 文章id
     */
    fun fetchPreviewArticleDetail(id: String?) {
        //文章
        val params = HashMap<String, Any?>().apply {
            put("id", id)
        }
        // Same parsing as the detail request, but it calls the preview endpoint.
        request4NewGateWay("/bbs-article-service/web/article/preview") {
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            setParam(params)
            setShowLoading(false)
            onSuccess {
                val data =
                    GsonUtils.fromJson(
                        it.datas?.asJsonObject?.get("result"),
                        ArticleDto::class.java
                    )
                mArticleDto.value = data
            }
            onFail {
                mShowMessage.value = ApiException(it.code, it.msg)
            }
            onError {
                showNetError.value = true
            }
        }
    }


    /**
     * 文章评论及推荐数据
     */
    fun fetchFeedDetailInfo(id: String?, lastTime: Long?, pageIndex: Int) {
        viewModelScopeLaunch {
            // combine waits until both flows have emitted. Each flow emits once, so the transform
            // runs once and builds one bean from both responses.
            combine(
                flow {
                    //评论
                    emit(getCommentPage(id, lastTime, pageIndex))
                },
                flow {
                    //推荐
                    emit(
                        fetchArticleDetailRecommend(id)
                    )
                }
            ) { commentInfo, recommendInfo ->
                val data = GsonUtils.fromJson(commentInfo?.datas, CommentListData::class.java)
                // A null response, or null datas, is passed straight to GsonUtils.fromJson.
                val recommendData = GsonUtils.fromJson(recommendInfo?.datas, ArticleDtoList::class.java)
                // Bundles the page index with both results so one observer can redraw comments and
                // recommendations together.
                ArticleDetailBean(pageIndex, data, recommendData)
            }.collect { result: ArticleDetailBean ->
                //刷新UI
                mArticleDetailBean.value = result
            }
        }
    }

    /**
     * 文章评论
     * @param lastTime 分页值
     * @param pageIndex 页码
     * @param bizId 文章id
     */
    private suspend fun getCommentPage(
        bizId: String?, lastTime: Long?, pageIndex: Int
    ): BaseResponse4Kotlin<JsonElement?>? {
        // The same page size of 20 as the article list, with lastTime as the paging cursor.
        val params = HashMap<String, Any?>().apply {
            put("bizId", bizId)
            put("lastTime", lastTime)
            put("pageIndex", pageIndex)
            put("pageSize", 20)
        }
        // Has no onSuccess or onFail handlers and returns the raw response, so the caller parses
        // datas.
        return requestSuspend4NewGateWay("/bbs-feed-service/web/comment/getCommentPage") {
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            setParam(params)
            setShowLoading(false)
        }
    }

    /**
     * 文章推荐
     * @param id 文章id
     */
    private suspend fun fetchArticleDetailRecommend(id: String?): BaseResponse4Kotlin<JsonElement?>? {
        val params = HashMap<String, Any?>().apply {
            put("id", id)
        }
        // Returns the raw response to fetchFeedDetailInfo, which parses it as an ArticleDtoList.
        return requestSuspend4NewGateWay("/bbs-article-service/web/article/articleRecommendPage") {
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            setParam(params)
            setShowLoading(false)
        }
    }

    /**
     * 加载更多评论
     */
    fun getCommentPageList(bizId: String?, lastTime: Long?,  pageIndex: Int,bean: ArticleDetailBean?) {
        // Fetches only comments and leaves the recommendation data already in the bean untouched.
        viewModelScopeLaunch {
            flow {
                //评论
                emit(getCommentPage(bizId, lastTime, pageIndex))
            }.collect ({
                val data = GsonUtils.fromJson(it?.datas, CommentListData::class.java)
                // Changes the caller's bean in place. The new page's comment data replaces the old
                // one rather than being merged with it.
                bean?.pageIndex = pageIndex
                bean?.mCommentListData = data
                // The same bean object is posted again, so observers get the updated instance. A
                // null bean posts null.
                mArticleDetailBean.value = bean
            })

        }
    }



}
