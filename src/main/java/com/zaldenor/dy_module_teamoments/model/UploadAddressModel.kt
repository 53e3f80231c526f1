/*
 * Looks up places matching a keyword, optionally near a latitude and longitude, through the new
 * gateway and parses the response's "result" array into SearchLocationBean items. addressAround
 * builds the parameter map and sends the request with no loading indicator or error prompt. Every
 * outcome goes to one of two callbacks: a non-empty list goes to successCalback, while an empty
 * list, onFail and onError all go to failCallback.
 */
package com.zaldenor.dy_module_teamoments.model

import com.dalsanor.withbiz.base.BaseViewModel
import com.dalsanor.withbiz.base.DomainUrl
import com.dalsanor.withbiz.bean.SearchLocationBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.ArrayList
import java.util.HashMap

class UploadAddressModel : BaseViewModel() {
    /**
     *  <功能描述>附近位置搜索
     *  keyValue : 关键词
     *  successCalback : 成功回调
     *  failCallback : 失败回调
     */
    fun addressAround(
        keyValue: String,
        lat: Number?,
        lon: Number?,
        successCalback: (list: ArrayList<SearchLocationBean>) -> Unit,
        failCallback: () -> Unit
    ) {
        var map = HashMap<String, Any>()
        map["keywords"] = keyValue
        // A null lat or lon is left out of the parameters rather than sent as text.
        lat?.let { map["lat"] = it.toString() }
        lon?.let { map["lon"] = it.toString() }
        request4NewGateWay("/bbs-city-service/web/location/getKeywordsList") {
                setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
                setParam(map)
                setShowLoading(false)
                setNeedErrorPrompt(false)


                onSuccess {response ->
                    val datas = response.datas
                    // Safe calls yield null here if datas is absent or has no "result" field.
                    val asJsonArray = datas?.asJsonObject?.get("result")?.asJsonArray

                    // The anonymous TypeToken subclass keeps the generic element type, so Gson
                    // builds SearchLocationBean objects rather than plain maps.
                    val type = object : TypeToken<ArrayList<SearchLocationBean>>() {}.type
                    var data: java.util.ArrayList<SearchLocationBean> = Gson().fromJson(asJsonArray,type)
                    // An empty result counts as failure, so successCalback only receives a list
                    // with at least one item.
                    if (data.isNullOrEmpty()) {
                        failCallback()
                        return@onSuccess
                    }
                    successCalback(data)
                }
                onFail{
                    failCallback()
                }
                onError{
                    failCallback()
                }
        }
    }
}
