/*
 * Loads message-centre data through request4NewGateWay against the new gateway base URL and
 * publishes the results in LiveData. These cover the unread count, pages of interactive and system
 * messages, and the failures of the page requests. fetchHuDongList and fetchSystemMessageList
 * share fetchPage and differ only in URL, element type and target. getMessageSettingInfo answers
 * through a callback instead.
 */
package com.zaldenor.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsanor.withbiz.base.ApiException
import com.dalsanor.withbiz.base.BaseViewModel
import com.dalsanor.withbiz.base.CommonUrl
import com.dalsanor.withbiz.base.DomainUrl
import com.dalsanor.withbiz.bean.ResponseListResult
import com.google.gson.reflect.TypeToken
import com.torvomex.utils.GsonUtils
import com.zaldenor.home.bean.HuDongMessageBean
import com.zaldenor.home.bean.SystemMessageBean

/**
 * 消息：未读数、互动消息、系统通知、消息开关
 */
class MessageViewModel : BaseViewModel() {
    val mUnreadCount = MutableLiveData<Int>()
    val huDongList = MutableLiveData<ResponseListResult<HuDongMessageBean>>()
    val systemMessageList = MutableLiveData<ResponseListResult<SystemMessageBean>>()
    val mShowMessage = MutableLiveData<ApiException>()
    val showNetError = MutableLiveData<Exception>()

    /** type 0 counts every kind of message, 2 the interactive ones. */
    fun fetchHuDongUnreadCount(type: Int) {
        // No onFail or onError is set and the prompt is off, so a failed request leaves
        // mUnreadCount unchanged.
        request4NewGateWay(CommonUrl.HOME_MESSAGE_UNREADCOUNT) {
            baseUrl = DomainUrl.BASE_URL_4_NEW_GATEWAY
            param = hashMapOf<String, Any?>("type" to type)
            showLoading = false
            needErrorPrompt = false
            onSuccess { response ->
                val d = response.datas
                // datas may be a bare number or an object with a count field. For example,
                // {"count": 5} gives 5, a bare 5 gives 5, and any other shape gives 0.
                mUnreadCount.value = when {
                    d == null || d.isJsonNull -> 0
                    d.isJsonPrimitive -> d.asInt
                    d.isJsonObject && d.asJsonObject.has("count") -> d.asJsonObject.get("count").asInt
                    else -> 0
                }
            }
        }
    }

    fun fetchHuDongList(lastTime: Long?, pageIndex: Int, showLoading: Boolean = false) {
        fetchPage(CommonUrl.HOME_MESSAGE_HUDONG_URL, lastTime, pageIndex, showLoading,
            object : TypeToken<ResponseListResult<HuDongMessageBean>>() {}, huDongList)
    }

    fun fetchSystemMessageList(lastTime: Long?, pageIndex: Int, showLoading: Boolean = false) {
        fetchPage(CommonUrl.HOME_MESSAGE_SYSTEMMESSAGE_URL, lastTime, pageIndex, showLoading,
            object : TypeToken<ResponseListResult<SystemMessageBean>>() {}, systemMessageList)
    }

    private fun <E> fetchPage(url: String, lastTime: Long?, pageIndex: Int, loading: Boolean,
                              type: TypeToken<ResponseListResult<E>>, target: MutableLiveData<ResponseListResult<E>>) {
        val map = HashMap<String, Any?>()
        map["pageIndex"] = pageIndex
        // The page size is fixed at 20, and lastTime may be null.
        map["pageSize"] = 20
        map["lastTime"] = lastTime
        request4NewGateWay(url) {
            baseUrl = DomainUrl.BASE_URL_4_NEW_GATEWAY
            param = map
            showLoading = loading
            onSuccess {
                val list = GsonUtils.fromJson<ResponseListResult<E>>(it.datas, type.type)
                    ?: ResponseListResult()
                // The requested pageIndex is written back so observers can see which page the list
                // answers.
                list.pageIndex = pageIndex
                target.value = list
            }
            // Both lists share mShowMessage and showNetError, so an observer cannot tell from them
            // which list failed.
            onFail { mShowMessage.value = it }
            onError { showNetError.value = it }
        }
    }

    /** Hands back the official and interactive switches (1 = on); both count as on when the request fails. */
    fun getMessageSettingInfo(block: (guanfang: Int?, hudong: Int?) -> Unit) {
        request4NewGateWay(CommonUrl.MESSAGE_SETTING_URL) {
            baseUrl = DomainUrl.BASE_URL_4_NEW_GATEWAY
            param = HashMap<String, Any?>()
            showLoading = false
            needErrorPrompt = false
            onSuccess {
                // Expects datas to be an object holding a result object; when it is not, result is
                // null and both switches fall back to 1.
                val result = it.datas?.takeIf { d -> d.isJsonObject }?.asJsonObject?.getAsJsonObject("result")
                // A switch missing from result also counts as 1; for example,
                // {"result":{"systemMessageSwitch":0}} gives guanfang 0 and hudong 1.
                block(result?.get("systemMessageSwitch")?.asInt ?: 1, result?.get("normalMessageSwitch")?.asInt ?: 1)
            }
            onFail { block(1, 1) }
            onError { block(1, 1) }
        }
    }
}
