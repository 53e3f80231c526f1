/*
 * Searches topics by title and saves a new topic through the new gateway, reading the response's
 * "result" field into SearchTopicBean data with Gson. topicSearch runs without a loading indicator
 * and passes the parsed list, even an empty one, to its callback. addTopic shows loading and
 * passes back the one saved bean. Neither method takes a failure callback: both onFail handlers
 * and addTopic's onError handler are empty, so on failure the caller's callback is not called.
 */
package com.zaldenor.dy_module_teamoments.model

import com.dalsanor.withbiz.base.BaseViewModel
import com.dalsanor.withbiz.base.DomainUrl
import com.dalsanor.withbiz.bean.SearchTopicBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torvomex.utils.GsonUtils

import java.util.ArrayList
import java.util.HashMap

class UploadTopicModel : BaseViewModel() {
    /**
     *  <功能描述>搜索话题
     *  keyValue : 关键词
     *  successCalback : 成功回调
     */
    fun topicSearch(
        keyValue: String,
        successCalback: (list: ArrayList<SearchTopicBean>) -> Unit
    ) {
        var map = HashMap<String, Any>()
        map["title"] = keyValue
        request4NewGateWay("/bbs-feed-service/web/topic/getTopicPage") {
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            setParam(map)
            setShowLoading(false)
            onSuccess {
                val datas = it.datas
                val asJsonArray = datas?.asJsonObject?.get("result")?.asJsonArray
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // SearchTopicBean objects rather than maps.
                val type = object : TypeToken<ArrayList<SearchTopicBean>>() {}.type
                val data: java.util.ArrayList<SearchTopicBean> =
                    Gson().fromJson(asJsonArray, type)
                successCalback(data)
            }
            onFail {}
        }
    }

    /**
     *  <功能描述>保存话题
     *  keyValue : 关键词
     *  successCalback : 成功回调
     */
    fun addTopic(
        keyValue: String,
        successCalback: (bean: SearchTopicBean) -> Unit
    ) {
        var map = HashMap<String, Any>()
        map["title"] = keyValue
        request4NewGateWay("/bbs-feed-service/web/topic/saveTopic") {
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            setParam(map)
            setShowLoading(true)
            onSuccess {
                val datas = it.datas
                // Here "result" is read as a single object, not an array, because one bean is
                // expected.
                val asJsonObject = datas?.asJsonObject?.get("result")?.asJsonObject
                val data: SearchTopicBean =
                    GsonUtils.fromJson(asJsonObject, SearchTopicBean::class.java)!!
                successCalback(data)
            }
            onFail {}
            onError { }
        }
    }
}
