/*
 * Loads the discovery screen's data from the server through the model and passes the results into
 * the attached view. Each request builds a parameter map from login ids, a cached location or its
 * arguments. It hands that map to the model together with an anonymous NewResponseObserver. The
 * observer's callbacks cast mRootView to DiscoveryContract.View to report success or failure. The
 * module request caches its raw payload in SharedPreferences before parsing it. The tea-house
 * request passes on only the first shop plus the server's total count.
 */
package com.zaldenor.dyfindmodule.presenter

import android.text.TextUtils
import com.dalsanor.withbiz.base.NewResponseObserver
import com.zaldenor.dyfindmodule.api.bean.LocationBean
import com.google.gson.JsonArray
import com.zaldenor.dyfindmodule.api.bean.TeaCityBean
import com.zaldenor.dyfindmodule.contract.DiscoveryContract
import com.zaldenor.dyfindmodule.model.ChadianListModel
import com.zaldenor.dyfindmodule.utils.FindUtils
import com.torvomex.base.BasePresenter
import com.torvomex.base.CommonApplicationLike
import com.torvomex.base.NewResponse
import com.torvomex.utils.GsonUtils
import com.torvomex.utils.SPUtils
import com.zaldenor.dyfindmodule.model.entity.DiscoveryModulesInfo

class DiscoveryPresenter(model: DiscoveryContract.Model?, view: DiscoveryContract.View?) : BasePresenter<DiscoveryContract.Model, DiscoveryContract.View>(model, view) {

    fun retrieveDiscoryModuleData(isShow: Boolean) {
        //判断有无登录
        val ucid = FindUtils.getUCid((mRootView as DiscoveryContract.View?)?.getDayiContext())
        val hashMap = LinkedHashMap<String, Any>()
        // The userId key is added only when the ucid read from the view's context is non-empty, so
        // otherwise the request carries just displayPlatform.
        if (!TextUtils.isEmpty(ucid)) {
            hashMap["userId"] = ucid
        }
        hashMap["displayPlatform"] = 1
        // Both failure callbacks report to the view with the same code 1. onError lets the base
        // class handle the throwable and then passes an empty message, while handleFailure passes
        // the server's returnMsg, which may be null.
        mModel!!.retrieveDiscoveryModules(object : NewResponseObserver<NewResponse>((mRootView as DiscoveryContract.View?)?.getDayiContext(), isShow) {

            override fun onError(e: Throwable) {
                super.onError(e)
                (mRootView as DiscoveryContract.View).handleFail("", 1)
            }

            override fun handleFailure(response: NewResponse?) {
                (mRootView as DiscoveryContract.View).handleFail(response?.returnMsg, 1)
            }

            // The raw datas string is stored under "DISCOVERY_DATA" before parsing, so it is
            // cached whatever GsonUtils returns. The parsed DiscoveryModulesInfo then goes to
            // initModuleData.
            override fun handleSuccess(newResponse: NewResponse) {
                //缓存到SP
                SPUtils.putString((mRootView as DiscoveryContract.View?)?.getDayiContext(), "DISCOVERY_DATA", newResponse.datas.toString())
                //解析json
                val discoveryModulesInfo = GsonUtils.fromJson(newResponse.datas.toString(), DiscoveryModulesInfo::class.java)
                (mRootView as DiscoveryContract.View).initModuleData(discoveryModulesInfo)
            }
        }, hashMap)
    }

    /**
     * 函数名: retrieveDiscoveryHomeData
     * 功能描述: 刷新第一个 tab 的数据
     */
    fun retrieveDiscoveryHomeData(model : ChadianListModel?=null) {

        //第一个 tab
        model?.fetchCloutDatas(1)

        val uid = FindUtils.getUid((mRootView as DiscoveryContract.View?)?.getDayiContext())
        val sid = FindUtils.getSid((mRootView as DiscoveryContract.View?)?.getDayiContext())
         val hashMap = LinkedHashMap<String, Any>()
        hashMap["uid"] = uid
        hashMap["sid"] = sid
    }

    /**
     * 函数名: retrieveTeaHouseModuleData
     * 功能描述: 从服务器获取汇之家模块数据
     */
     fun retrieveTeaHouseModuleData(cityCode: String) {
        val houseParam = HashMap<String, Any>()
        // The location is read from the "location_data" preference, with a serialized LocationBean
        // built from fixed coordinates as the fallback value, so the parser receives JSON in both
        // cases.
        val locationInfo: LocationBean? = GsonUtils.fromJson(
            SPUtils.getString(CommonApplicationLike.getInstance(), "location_data", GsonUtils.toJson(LocationBean(39.897445, 116.331398))),
            LocationBean::class.java
        )
        val latitude = "" + locationInfo?.lat.toString()
        val longitude = "" + locationInfo?.lon.toString()
        // Latitude and longitude are sent as strings, pageIndex as the string "1" and randomType
        // as the integer 1.
        houseParam["cityCode"] = cityCode
        houseParam["latitude"] = latitude
        houseParam["longitude"] = longitude
        houseParam["pageIndex"] = "1"
        houseParam["randomType"] = 1
        // Passes false as the observer's second flag, unlike the module request, which forwards
        // the caller's isShow.
        mModel!!.retrieveTeaHouseModules(object : NewResponseObserver<NewResponse>((mRootView as DiscoveryContract.View?)?.getDayiContext(), false) {

            // A thrown error shows the network-error state, whereas a failed response calls
            // initTeaHouseData with a null bean and total 0.
            override fun onError(e: Throwable) {
                super.onError(e)
                (mRootView as DiscoveryContract.View?)?.showNetError()
            }

            override fun handleFailure(response: NewResponse?) {
                (mRootView as DiscoveryContract.View?)?.initTeaHouseData(null, 0)
            }

            override fun handleSuccess(newResponse: NewResponse) {
                // Only the first shop is parsed, and total comes from result.total. For example, a
                // result with three shops and total 12 gives the view the first shop and 12, while
                // a missing or empty shops array leaves null and 0.
                var shops: JsonArray? = newResponse.datas?.asJsonObject?.getAsJsonObject("result")?.getAsJsonArray("shops")
                var total = 0
                var shopsBean: TeaCityBean.HousesBean? = null
                if (shops != null && shops.size()>0) {
                    total = newResponse.datas?.asJsonObject?.getAsJsonObject("result")?.get("total")?.asInt!!
                    val shopsJson = shops[0].asJsonObject ?: ""
                    shopsBean = GsonUtils.fromJson(shopsJson, TeaCityBean.HousesBean::class.java)

                }
                (mRootView as DiscoveryContract.View?)?.initTeaHouseData(shopsBean, total)
            }
        }, houseParam)
    }
}
