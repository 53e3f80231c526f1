/*
 * Runs the product search requests against the new gateway and publishes the parsed results
 * through LiveData for observers. Each request builds a parameter map, lets request4NewGateWay
 * send it with loading indicators off, then unpacks the "result" member of the response with Gson
 * into the matching LiveData. Apart from these LiveData values, the methods keep no shared state,
 * and they can be called in any order.
 */
package com.zaldenor.dyfindmodule.model

import androidx.lifecycle.MutableLiveData
import com.dalsanor.withbiz.base.BaseViewModel
import com.dalsanor.withbiz.base.DomainUrl
import com.dalsanor.withbiz.bean.ChadianInfo
import com.dalsanor.withbiz.bean.ConditionTypeBean
import com.dalsanor.withbiz.bean.TeaConditionInfo
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.torvomex.utils.GsonUtils

class ChadianSearchModel:BaseViewModel() {
    val searchHotLD : MutableLiveData<ArrayList<ChadianInfo>>
    val searchFuzzyLD : MutableLiveData<ArrayList<ChadianInfo>>
    val yearDatasEmpty : MutableLiveData<Boolean> //历年
    val showNetError : MutableLiveData<Boolean>
    val conditionsLD : MutableLiveData<TeaConditionInfo>
    val hasNextLD : MutableLiveData<Boolean> //模糊查询是否可以下一页
    init {
        searchHotLD = MutableLiveData()
        searchFuzzyLD = MutableLiveData()
        yearDatasEmpty = MutableLiveData()
        showNetError = MutableLiveData()
        conditionsLD = MutableLiveData()
        hasNextLD = MutableLiveData()
    }

    /**
     * The error prompt is suppressed here, and both fail and error post null, so observers get a
     * null value when no conditions are available.
     */
    fun fetchConditions(lenovo : String){
        val map = HashMap<String,Any>()
        map.put("lenovo",lenovo)
        request4NewGateWay("/bbs-product-service/web/product/getSearchCondition"){
            baseUrl = DomainUrl.BASE_URL_4_NEW_GATEWAY
            this.showLoading = false
            this.needErrorPrompt = false
            param = map
            onSuccess {
                // The response payload must be a JSON object that holds a "result" object, because
                // the cast and the getAsJsonObject call give no fallback.
                val jsonObj = it.datas as JsonObject
                val info = GsonUtils.fromJson(jsonObj.getAsJsonObject("result"),TeaConditionInfo::class.java)
                conditionsLD.value = info
            }
            onFail {
                conditionsLD.value = null
            }
            onError {
                conditionsLD.value = null
            }
        }
    }

    /**
     * Pages are fixed at 20 items and start at page 1. Fail and error do nothing, so searchHotLD
     * keeps whatever list it held before.
     */
    fun fetchHotDatas(pageIndex : Int = 1){
        val map = HashMap<String,Any>()
        map.put("pageIndex",pageIndex)
        map.put("pageSize",20)
        request4NewGateWay("/bbs-product-service/web/product/getHotPage"){
            baseUrl = DomainUrl.BASE_URL_4_NEW_GATEWAY
            showLoading = false
            param = map
            onSuccess {
                val jsonObj = it.datas as JsonObject
                val jsonArr = jsonObj.getAsJsonArray("result")
                // The anonymous TypeToken subclass keeps the generic element type at runtime, so
                // Gson builds ChadianInfo objects instead of plain maps.
                val listType = object :TypeToken<ArrayList<ChadianInfo>>(){}.type
                val list = Gson().fromJson<ArrayList<ChadianInfo>>(jsonArr,listType)
                searchHotLD.value = list
            }
            onFail {
            }
            onError {
            }
        }
    }


    /**
     * 模糊搜索
     */
    fun fetchLenovoDatas(pageIndex : Int,lenovo : String,bean : ConditionTypeBean?){
        val map = HashMap<String,Any?>()
        map.put("pageIndex",pageIndex)
        map.put("pageSize",20)
        map.put("lenovo",lenovo)
        // Each filter is sent only when its code is non-blank. For example, a bean whose tech is
        // null sends no techType key at all, and the server sees only the filters that are set.
        bean?.let {
            if (!it.batch?.code.isNullOrBlank()){
                map.put("batch",it.batch?.code)
            }
            if (!it.tech?.code.isNullOrBlank()){
                map.put("techType",it.tech?.code)
            }
            if (!it.shape?.code.isNullOrBlank()){
                map.put("shapeType",it.shape?.code)
            }
            if (!it.level?.code.isNullOrBlank()){
                map.put("levelType",it.level?.code)
            }
        }
        request4NewGateWay("/bbs-product-service/web/product/lenovoPage"){
            baseUrl = DomainUrl.BASE_URL_4_NEW_GATEWAY
            showLoading = false
            param = map
            onSuccess {
                val jsonObj = it.datas as JsonObject
                val jsonArr = jsonObj.getAsJsonArray("result")
                val pageObj = it.datas?.asJsonObject?.getAsJsonObject("paged")
                val listType = object :TypeToken<ArrayList<ChadianInfo>>(){}.type
                val list = Gson().fromJson<ArrayList<ChadianInfo>>(jsonArr,listType)
                searchFuzzyLD.value = list
                // This is true only when a "paged" object exists and its "next" field equals 1. A
                // missing "paged" object or a "next" of 0 gives false.
                hasNextLD.value = pageObj != null && pageObj.get("next")?.asInt == 1
            }
            onFail {
                // Only the list is cleared on failure. hasNextLD is left untouched, so it keeps
                // its value from the last successful page.
                searchFuzzyLD.value = null
            }
            onError {
                searchFuzzyLD.value = null
            }
        }
    }
}
