package com.zaldenor.yigou.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsanor.withbiz.base.BaseViewModel
import com.dalsanor.withbiz.base.CommonUrl
import com.dalsanor.withbiz.base.DomainUrl
import com.google.gson.JsonElement

/**
 * Unread message count for the shop title bar's message badge.
 */
class MessageViewModel : BaseViewModel() {
    val mUnreadCount = MutableLiveData<Int>()

    /** type 0 counts every kind of message. */
    fun fetchHuDongUnreadCount(type: Int) {
        val map = HashMap<String, Any?>()
        map["type"] = type
        request4NewGateWay<JsonElement>(CommonUrl.HOME_MESSAGE_UNREADCOUNT) {
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            setParam(map)
            setShowLoading(false)
            onSuccess { response ->
                val d = response.datas
                mUnreadCount.value = when {
                    d == null || d.isJsonNull -> 0
                    d.isJsonPrimitive -> d.asInt
                    d.isJsonObject && d.asJsonObject.has("count") -> d.asJsonObject.get("count").asInt
                    else -> 0
                }
            }
        }
    }
}
