/*
 * Routes each home request to a BaseModel helper chosen by backend: community, mall, the lots
 * helper, or the new gateway's JSON call. Each call passes the caller's observer and map along
 * with a fixed request code or path string.
 */
package com.zaldenor.home.mvp.model

import com.dalsanor.withbiz.base.BaseModel
import com.zaldenor.home.mvp.contract.HomeContract
import com.torvomex.base.BaseResponse
import com.torvomex.base.NewResponse
import io.reactivex.Observer

class HomeModel : BaseModel(), HomeContract.Model {

    override fun fetchHomeData(observer: Observer<BaseResponse>, map: Map<String, Any?>?) {
        // The map!! here and in the other community calls throws a NullPointerException when the
        // caller passes null. The mall and lots calls forward a null map unchanged.
        handleNetworkData4Community(observer, map!!, "PC0004")
    }

    override fun fetchHomeTeaCouponList(
        observer: Observer<BaseResponse>,
        map: Map<String, Any?>?
    ) {
        handleNetworkData4Mall(observer, map, "PE1006", true)
    }


    override fun fetchHomerecommends(observer: Observer<NewResponse>, map: Map<String, Any>) {
        handleJsonData4NewGateway(observer, map, "/bbs-content-service/web/home/getAppHome", false)
    }


    override fun fetchHomeBubblesNumber(
        observer: Observer<BaseResponse>,
        map: Map<String, Any?>?
    ) {
        handleNetworkData4Mall(observer, map, "PE1009", true)
    }

    override fun fetchSubscribeInfo(observer: Observer<BaseResponse>, map: Map<String, Any?>?) {
        handleNetworkData4Lots(observer, map, "R1001", 5, 5, 5)
    }

    override fun getAllmessageCount(observer: Observer<BaseResponse>, map: Map<String, Any?>?) {
        handleNetworkData4Community(observer, map!!, "PC0009")
    }

    override fun getCityHouse(observer: Observer<BaseResponse>, map: Map<String, Any?>?) {
        handleNetworkData4Community(observer, map!!, "PC0006")
    }


}
