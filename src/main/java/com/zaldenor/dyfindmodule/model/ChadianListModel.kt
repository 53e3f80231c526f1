/*
 * Loads paged product lists, ranked either by popularity or by publish year, plus per-year counts,
 * from the new gateway and publishes them through LiveData fields. Each fetch method builds a
 * HashMap of query parameters and passes it to request4NewGateWay with
 * DomainUrl.BASE_URL_4_NEW_GATEWAY. Its onSuccess handler parses response.datas and assigns the
 * result to the matching LiveData. Both list fetches write chadianTotalLD, so whichever response
 * arrives last replaces the other.
 */
package com.zaldenor.dyfindmodule.model

import androidx.lifecycle.MutableLiveData
import com.dalsanor.withbiz.base.BaseViewModel
import com.dalsanor.withbiz.base.DomainUrl
import com.dalsanor.withbiz.bean.ChadianInfo
import com.dalsanor.withbiz.bean.ChadianTotalBean
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zaldenor.dyfindmodule.model.entity.ChadianYearInfo
import com.torvomex.utils.GsonUtils
import java.util.HashMap

/**
 * @描述 列表数据Model com.zaldenor.dyfindmodule.model.ChadianListModel
 **/
class ChadianListModel : BaseViewModel() {
    /**
     * Only fetchCloutDatas fills this list, so year-ordered pages reach observers only through
     * chadianTotalLD.
     */
    val chadianListLD = MutableLiveData<ArrayList<ChadianInfo>>()
    val chadianYearListLD = MutableLiveData<ArrayList<ChadianYearInfo>>()
    val yearDatasEmpty = MutableLiveData<Boolean>()
    val showNetError = MutableLiveData<Boolean>()
    val chadianTotalLD = MutableLiveData<ChadianTotalBean>()

    /**
     * 按热度拉取列表数据*/
    fun fetchCloutDatas(
        pageIndex: Int,
        shapeType: Int = 0,
        techType: Int = 0,
        conceptId: String = "",
        isInit: Boolean = false
    ) {
        val mapParams = HashMap<String, Any>()
        mapParams["pageIndex"] = pageIndex
        // The page size is fixed at 30, and pageIndex is sent unchanged.
        mapParams["pageSize"] = 30
        // A blank conceptId, such as the default empty string, leaves the key out instead of
        // sending an empty value.
        if (conceptId.isNotBlank()) {
            mapParams["conceptId"] = conceptId
        }
        mapParams["shapeType"] = shapeType
        mapParams["techType"] = techType
        val url = "/bbs-product-service/web/product/getPageByClout"
        request4NewGateWay(url) {
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            setShowLoading(isInit)
            setParam(mapParams)
            onSuccess { response ->
                val chadianTotal = GsonUtils.fromJson<ChadianTotalBean?>(
                    response.datas,
                    ChadianTotalBean::class.java
                )
                // If parsing yields null, both LiveData receive null, so observers must accept a
                // null list.
                chadianTotalLD.value = chadianTotal
                chadianListLD.value = chadianTotal?.result
            }
            onFail {}
            // Only the initial load raises showNetError. Errors on later pages stay silent, and
            // onFail does nothing in any case.
            onError {
                if (isInit) {
                    showNetError.value = true
                }
            }
        }
    }
    /**
     * 拉取年份列表数据*/
    fun fetchYearDatas(
        pageIndex: Int, dataId: String,
        nextPageFlag: Int, publishYear:Int = -1,
        shapeType: Int = 0,
        techType: Int = 0,
        conceptId: String = "",
        isInit: Boolean = false
    ) {
        val mapParams = HashMap<String, Any>()
        mapParams["pageIndex"] = pageIndex
        mapParams["pageSize"] = 30
        mapParams["nextPageFlag"] = nextPageFlag
        // As with conceptId, a blank dataId leaves the key out of the request.
        if (dataId.isNotBlank()) {
            mapParams["dataId"] = dataId
        }
        if (conceptId.isNotBlank()) {
            mapParams["conceptId"] = conceptId
        }
        mapParams["shapeType"] = shapeType
        mapParams["techType"] = techType
        // The default publishYear of -1, or zero, is left out, so only positive years are sent.
        if (publishYear>0) {
            mapParams["publishYear"] = publishYear
        }
        val url = "/bbs-product-service/web/product/getPageByYear"
        request4NewGateWay(url) {
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            setShowLoading(isInit)
            setParam(mapParams)
            onSuccess { response ->
                val chadianTotal = GsonUtils.fromJson<ChadianTotalBean?>(
                    response.datas,
                    ChadianTotalBean::class.java
                )
                // Only the total bean is published here, and failures and errors are ignored.
                chadianTotalLD.value = chadianTotal

            }
            onFail {}
            onError {}
        }
    }

    /**
     * 按照顺序，分年份，获取年份分类数据
     * */
    fun fetchYears(shapeType: Int = 0,
                   techType: Int = 0) {
        val mapParams = HashMap<String, Any>()
        mapParams["shapeType"] = shapeType
        mapParams["techType"] = techType

        // No fail or error handlers are set, so a failed request leaves chadianYearListLD at its
        // previous value.
        request4NewGateWay("/bbs-product-service/web/product/getQtyOfPublishYear") {
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            setParam(mapParams)
            setShowLoading(false)
            onSuccess {
                // The cast assumes datas is a JsonObject that holds a "result" array.
                val totalBean = it.datas as JsonObject
                val resultArray = totalBean.getAsJsonArray("result")
                // An anonymous TypeToken subclass keeps the generic element type from erasure, so
                // Gson builds ChadianYearInfo objects.
                val yearListType = object : TypeToken<ArrayList<ChadianYearInfo>>() {}.type
                val result: ArrayList<ChadianYearInfo> = Gson().fromJson(resultArray, yearListType)
                chadianYearListLD.value = result
            }
        }
    }
}
