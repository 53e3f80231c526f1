/*
 * Routes subscription requests through inherited BaseModel helpers without keeping any state. Five
 * methods go to handleNetworkData4Lots, each with three trailing 10 arguments, and only
 * requestAddressInfo uses handleNetworkData4Mall. The first three methods require a
 * ResponseObserver while the rest accept any Observer, so callers of those three must supply that
 * subtype.
 */
package com.zaldenor.yigou.mvp.model

import com.dalsanor.withbiz.base.BaseModel
import com.dalsanor.withbiz.base.ResponseObserver
import com.zaldenor.yigou.mvp.contract.SubscribeContract
import com.torvomex.base.BaseResponse
import io.reactivex.Observer

class SubscribeModel : BaseModel(), SubscribeContract.Model {
    override fun requestAppointmentCheck(
        observer: ResponseObserver<BaseResponse>,
        map: Map<String, Any?>?
    ) {
        // Every lots call in this class repeats the same three values, so changing them for all
        // requests means editing each call.
        handleNetworkData4Lots(observer,map,"E2002",10,10,10)
    }

    override fun requestAddressInfo(
        observer: ResponseObserver<BaseResponse>,
        map: Map<String, Any?>?
    ) {
        handleNetworkData4Mall(observer,map,"PE1102")
    }
    override fun requestLotsCodeInfo(
        observer: ResponseObserver<BaseResponse>,
        map: Map<String, Any?>?
    ) {
        handleNetworkData4Lots(observer,map,"E2004",10,10,10)
    }
    override fun checkSubscribeBuy(
        observer: Observer<BaseResponse>,
        map: Map<String, Any?>?
    ) {
        handleNetworkData4Lots(observer,map,"E2001",10,10,10)
    }

    override fun fetchSubscribeDetail(
        observer: Observer<BaseResponse>,
        map: Map<String, Any?>?
    ) {
        handleNetworkData4Lots(observer,map,"R1002",10,10,10)
    }

    override fun fetchSubscribeDetailUserInfo(
        observer: Observer<BaseResponse>,
        map: Map<String, Any?>?
    ) {
        handleNetworkData4Lots(observer,map,"R1003",10,10,10)
    }
}
