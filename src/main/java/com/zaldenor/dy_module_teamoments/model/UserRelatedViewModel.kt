/*
 * Sends two gateway requests through the base view model's request4NewGateWay builder: one pages
 * the user's followed topics, the other removes a topic follow. Results reach callers only through
 * the three LiveData fields. The paging call parses datas into TopicDtoListData, and the unfollow
 * call reads one boolean from datas.
 */
package com.zaldenor.dy_module_teamoments.model

import androidx.lifecycle.MutableLiveData
import com.dalsanor.withbiz.base.BaseViewModel
import com.dalsanor.withbiz.base.DomainUrl
import com.google.gson.JsonElement
import com.zaldenor.dy_module_teamoments.bean.TopicDtoListData
import com.torvomex.utils.GsonUtils

/**
 * 我的相关 自定义的viewModel
 *
 */
class UserRelatedViewModel : BaseViewModel() {

    val topicDtoList: MutableLiveData<TopicDtoListData> = MutableLiveData()
    val mFollowResult: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Set to true by any failed topic page request and never reset to false in this class.
     */
    val showNetError: MutableLiveData<Boolean> = MutableLiveData()


    /**
     * 获取我关注的话题
     */
    fun fetchFollowTopicPage(
        userId: String?,
        lastTime: Long?,
        pageIndex: Int?,
        pageSize: Int,
        showLoading: Boolean = false
    ) {
        val param: HashMap<String, Any?> = HashMap()
        // Null arguments such as a missing lastTime or pageIndex are still put into the map under
        // their keys.
        param["userId"] = userId
        param["lastTime"] = lastTime
        param["pageIndex"] = pageIndex
        param["pageSize"] = pageSize
        request4NewGateWay("/bbs-feed-service/web/userRelated/followTopicPage") {
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            setParam(param)
            setShowLoading(showLoading)
            onSuccess {
                val topicDtoListData =
                    GsonUtils.fromJson(it.datas, TopicDtoListData::class.java)
                topicDtoList.value = topicDtoListData
            }
            onError {
                showNetError.value = true
            }
        }
    }

    /**
     * 取消话题的关注/收藏
     * @param topicId String 关注或收藏的ID
     */
    fun unFollowTopic(topicId: String?) {
        val param: HashMap<String, Any?> = HashMap()
        param["type"] = 2
        param["topicId"] = topicId
        request4NewGateWay("/bbs-user-service/web/userfollow/unFollow") {
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            setParam(param)
            setShowLoading(true)
            setCheckLoginStatus(true)
            onSuccess {
                // Yields null when datas or its result member is absent, and that null is then
                // posted as the value.
                val unFollowResult = it.datas?.asJsonObject?.get("result")?.asBoolean
                mFollowResult.value = unFollowResult
            }
        }
    }


}
