/*
 * ViewModel that fetches one page of shops from "/api/YY1007" on the new gateway and publishes the
 * parsed result through citiesData for observers.
 */
package com.zaldenor.yigou.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsanor.withbiz.base.BaseViewModel
import com.dalsanor.withbiz.base.DomainUrl
import com.zaldenor.yigou.bean.TeaHouseRushData
import com.torvomex.utils.GsonUtils

class CityModel : BaseViewModel() {

    /**
     * Only a successful, non-null parse updates this, and each page replaces the previous value
     * rather than adding to it.
     */
    val citiesData = MutableLiveData<TeaHouseRushData>()
    val showError = MutableLiveData<Boolean>()

    fun fetchShopList(
        pageIndex: Int,
        cityCode: String,
        lat: Double?,
        lon: Double?,
        showLoading: Boolean = false,
        activityId:String?,
        storeScope:Int?
    ) {
        val map: HashMap<String, Any?> = HashMap()
        // Both coordinates must be present to be sent, as strings; if either is null, the fixed
        // pair below is sent instead.
        if (lat != null && lon != null) {
            map["lat"] = "$lat"
            map["lon"] = "$lon"
        } else {
            map["lat"] = "39.897445"
            map["lon"] = "116.331398"
        }
        map["cityCode"] = cityCode
        // activityId and storeScope go into the map even when null.
        map["activityId"] = activityId
        map["pageIndex"] = pageIndex
        // Page size is fixed at 20 here, whatever the caller wants.
        map["pageSize"] = 20
        map["storeScope"] = storeScope


        request4NewGateWay("/api/YY1007") {
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            setParam(map)
            setShowLoading(showLoading)
            onSuccess {
                val datas = GsonUtils.fromJson(it.datas, TeaHouseRushData::class.java)
                if (datas != null) {
                    // Assigning value uses LiveData's setValue, which must run on the main thread.
                    citiesData.value = datas
                }
            }
            // Failures and errors leave citiesData unchanged and give no signal.
            onFail {
            }
            onError {
            }
        }
    }
}
