/*
 * Loads the province/city list and a paged shop list from the new gateway and publishes the
 * results through LiveData fields that observers read. fetchCities parses the response into
 * citiesData and caches the raw JSON in shared preferences. getHouseService builds query
 * parameters from its arguments plus a stored location. It then fills houseData, hasNext,
 * houseCount and noCityHouse from the response's "result" and "paged" objects. showError is
 * cleared on success and on fail, and only the error callback sets it.
 */
package com.zaldenor.dyfindmodule.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.dalsanor.withbiz.base.BaseViewModel
import com.dalsanor.withbiz.base.DomainUrl
import com.zaldenor.dyfindmodule.api.bean.LocationBean
import com.zaldenor.dyfindmodule.api.bean.CitiesData
import com.zaldenor.dyfindmodule.api.bean.TeaCityBean
import com.torvomex.base.CommonApplicationLike
import com.torvomex.utils.GsonUtils
import com.torvomex.utils.SPUtils

class CityServiceModel : BaseViewModel() {
    /**
     * Lazily starts at false, so observers get a non-null value before any request finishes.
     */
    val showError: MutableLiveData<Boolean> by lazy {
        val data = MutableLiveData<Boolean>()
        data.value = false
        data
    }
    val noCityHouse: MutableLiveData<Boolean> = MutableLiveData()

    val hasNext: MutableLiveData<Boolean> = MutableLiveData()

    val houseData: MutableLiveData<ArrayList<TeaCityBean.HousesBean>> = MutableLiveData()

    val houseCount: MutableLiveData<Int> by lazy {
        val data = MutableLiveData<Int>()
        data.value = 0
        data
    }

    val citiesData: MutableLiveData<CitiesData?> by lazy {
        val data = MutableLiveData<CitiesData?>()
        data.value = null
        data
    }

    fun fetchCities() {
        val map = HashMap<String, Any>()
        request4NewGateWay("/bbs-city-service/web/city/getProvinceCityList") {
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            setParam(map)
            setShowLoading(false)
            onSuccess { response ->
                val data =
                    GsonUtils.fromJson(response.datas, CitiesData::class.java)
                // The raw JSON text of datas is cached, not the parsed object, and it is written
                // before citiesData changes.
                SPUtils.putString(
                    CommonApplicationLike.getInstance(),
                    "CITYLIST",
                    response.datas.toString()
                )
                citiesData.value = data
                showError.value = false
            }
            onFail {
                // On failure showError is left as it was.
                citiesData.value = null
            }
        }
    }

    /**
     * @param pageIndex 页码
     * @param pageSize  条数
     * @param cityCode  城市code
     * @param likeShopNick Key words, user can search by these words.
     * @param showLoading 是否显示loading
     */
    fun getHouseService(
        context: Context,
        pageIndex: Int,
        pageSize: Int,
        cityCode: String,
        showLoading: Boolean,
        likeShopNick : String = "" ) {
        val map = HashMap<String, Any>()

        // When no "location_data" entry exists, the default LocationBean is serialized and parsed
        // back, so the default coordinates are used.
        val locationBean: LocationBean? = GsonUtils.fromJson(
            SPUtils.getString(
                CommonApplicationLike.getInstance(),
                "location_data", GsonUtils.toJson(
                    // 默认北京坐标
                    LocationBean(39.897445, 116.331398)
                )
            ),
            LocationBean::class.java
        )
        // Coordinates are sent as strings; a null bean gives the text "null".
        val lat = "" + locationBean?.lat.toString()
        val lon = "" + locationBean?.lon.toString()
        // A blank cityCode leaves the key out of the request entirely.
        if (cityCode.isNotBlank()) map["cityCode"] = cityCode
        map["lat"] = lat
        map["lon"] = lon
        map["likeShopNick"] = likeShopNick // user search
        map["pageIndex"] = pageIndex.toString()
        map["pageSize"] = pageSize.toString()

        request4NewGateWay("/bbs-city-service/web/city/getShopList") {
            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)
            setParam(map)
            setShowLoading(showLoading)
            onSuccess { response ->
                val result =
                    response.datas?.asJsonObject?.getAsJsonObject("result")
                val paged =
                    response.datas?.asJsonObject?.getAsJsonObject("paged")
                val shops = result?.getAsJsonArray("shops")
                val total = result
                    ?.get("total")?.asInt
                val houseBeans = ArrayList<TeaCityBean.HousesBean>()

                // A missing "shops" array makes the loop run zero times, so houseData is set to an
                // empty list.
                for (i in 0 until (shops?.size() ?: 0)) {
                    val jsonObject = shops!!.get(i).asJsonObject ?: ""
                    val houseBean = GsonUtils.fromJson(
                       jsonObject,
                        TeaCityBean.HousesBean::class.java
                    )
                    // Entries that parse to null are skipped.
                    houseBean?.apply {
                        houseBeans.add(this)
                    }
                }
                houseData.value = houseBeans
                // Reset before the total check, so an earlier empty result does not stick.
                noCityHouse.value = false

                // True only when paged.next is 1; a missing "paged" or "next" gives false.
                hasNext.value = paged?.get("next")?.asInt == 1
                // 总数为0时提示无数据
                total?.takeIf { it == 0 }?.apply {
                    noCityHouse.value = true
                }
                // For example, total 0 sets noCityHouse true and houseCount 0; a missing total
                // sets houseCount to null.
                houseCount.value = total
                showError.value = false
            }
            onFail {
                // A failed call is shown as an empty list, not as an error.
                noCityHouse.value = true
                houseCount.value = 0
                showError.value = false
            }
            // Only this callback sets showError to true.
            onError {
                showError.value = true
            }
        }
    }


}
