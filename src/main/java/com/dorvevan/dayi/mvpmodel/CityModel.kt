/*
 * Implements CityContract.Model by handing each observer and parameter map straight to inherited
 * BaseModel network helpers; results reach callers only through the observer.
 */
package com.dorvevan.dayi.mvpmodel

import com.dalsanor.withbiz.base.BaseModel
import com.dorvevan.dayi.contract.CityContract
import com.torvomex.base.BaseResponse
import com.torvomex.base.NewResponse
import io.reactivex.Observer

class CityModel : BaseModel(), CityContract.Model {
    override fun retrieveCitiesData(s: Observer<NewResponse>, map: Map<String, Any?>) {
        handleJsonData4NewGateway(s, map,
            "/bbs-city-service/web/city/getProvinceCityList",false,
            10,10,10)
    }

    override fun requestLike(s: Observer<BaseResponse>, map: Map<String, Any?>) {
        handleNetworkData4Mall(s, map,
            "PE1301");
    }

    override fun startAdvInfo(s: Observer<NewResponse>, map: Map<String, Any?>) {
        // Uses the same helper as retrieveCitiesData, but with a different path and 5 instead of
        // 10 for each of the last three arguments.
        handleJsonData4NewGateway(s,map,
            "/bbs-content-service/web/home/get/startpage", false,5,5,5)
    }
}
