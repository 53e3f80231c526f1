/*
 * Supplies the home screen by sending each request to the mall helper with a PE02xx or PE10xx
 * code, and the server time to the limited-sale helper. The three home sections (data, floor,
 * banner) pass false, while the coupon list and bubble count pass true and accept a null map.
 * Callers receive results only through the observer they pass in.
 */
package com.zaldenor.yigou.mvp.model

import com.dalsanor.withbiz.base.BaseModel
import com.zaldenor.yigou.mvp.contract.HomeListContract
import com.torvomex.base.BaseResponse
import io.reactivex.Observer

class HomeListModel : BaseModel(), HomeListContract.Model {

    /**
     * fetchHomeData, fetchHomeDataFloor and fetchHomeDataBanner are independent requests, and
     * nothing here orders or merges them.
     */
    override fun fetchHomeData(observer: Observer<BaseResponse>, map: Map<String, Any>) {
        handleNetworkData4Mall(observer,map,"PE0202",false)
    }

    override fun fetchHomeDataFloor(observer: Observer<BaseResponse>, map: Map<String, Any>) {
        handleNetworkData4Mall(observer,map,"PE0209",false)
    }

    override fun fetchHomeDataBanner(observer: Observer<BaseResponse>, map: Map<String, Any>) {
        handleNetworkData4Mall(observer,map,"PE0208",false)
    }

    override fun fetchServerTime(observer: Observer<BaseResponse>, map: Map<String, Any>) {
        // Server time comes from the limited-sale helper with 5 s timeouts.
        handleNetworkData4Limited(observer, map, "/api/K0201", 5, 5, 5)
    }

    override fun fetchKillModule(observer: Observer<BaseResponse>, map: Map<String, Any>) {
        
    }

    override fun fetchHomeTeaCouponList(observer: Observer<BaseResponse>, map: Map<String, Any>?) {
        handleNetworkData4Mall(observer, map,"PE1006",true)
    }

    override fun fetchHomeBubblesNumber(observer: Observer<BaseResponse>, map: Map<String, Any>?) {
        handleNetworkData4Mall(observer, map,"PE1009",true)
    }
}
