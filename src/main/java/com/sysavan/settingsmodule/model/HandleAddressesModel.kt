/*
 * Implements HandleAddressesContract's Model by mapping each contract call to one request through
 * an inherited helper. checkIsCorrect and fetchLocationAddress send JSON through the new-gateway
 * helper and report NewResponse. The other calls go through handleNetworkData4Mall and report
 * BaseResponse. The class declares no fields of its own, and each method is a single pass-through.
 */
package com.sysavan.settingsmodule.model

import android.annotation.SuppressLint
import com.sysavan.settingsmodule.contract.HandleAddressesContract
import com.dalsanor.withbiz.base.BaseModel
import com.dalsanor.withbiz.base.DomainUrl
import com.torvomex.base.BaseResponse
import com.torvomex.base.NewResponse
import io.reactivex.Observer

class HandleAddressesModel : BaseModel(), HandleAddressesContract.Model {
    override fun checkIsCorrect(observer: Observer<NewResponse>, bodyMap: Map<String, Any?>?) {
        // bodyMap is nullable in the contract but required here: if it is null, `!!` throws
        // NullPointerException before any request starts.
        handleJsonData4NewGateway(observer, bodyMap!!, "/api/PE0531", false)
    }

    override fun fetchLocationAddress(
        observer: Observer<NewResponse>,
        bodyMap: Map<String, Any?>?
    ) {
        // The same null rule as checkIsCorrect applies, because `!!` is used here too.
        handleJsonData4NewGateway(observer, bodyMap!!, "/api/PE0530", false)
    }

    @SuppressLint("CheckResult")
    override fun costTreaSure(observer: Observer<BaseResponse>, bodyMap: Map<String, Any?>?) {
        handleNetworkData4Mall(observer, bodyMap, "PE1202")
    }

    @SuppressLint("CheckResult")
    override fun fetchAddressFreight(
        observer: Observer<BaseResponse>,
        bodyMap: Map<String, Any?>?
    ) {
        // Unlike the other Mall calls in this class, this uses the longer overload and passes true
        // and three 10L values after the code. bodyMap must be non-null because of `!!`.
        handleNetworkData4Mall(observer, bodyMap!!, "PE1303", true, 10L, 10L, 10L)
    }

    @SuppressLint("CheckResult")
    override fun deleteAddr(observer: Observer<BaseResponse>, bodyMap: Map<String, Any?>?) {
        handleNetworkData4Mall(observer, bodyMap, "PE1103")
    }

    @SuppressLint("CheckResult")
    override fun retrieveTakeAddr(
        observer: Observer<BaseResponse>,
        bodyMap: Map<String, Any?>?
    ) {
        handleNetworkData4Mall(observer, bodyMap, "PE1102")
    }

    @SuppressLint("CheckResult")
    override fun insertOrUpdateAddr(
        observer: Observer<BaseResponse>,
        bodyMap: Map<String, Any?>?
    ) {
        handleNetworkData4Mall(observer, bodyMap, "PE1101")
    }

    @SuppressLint("CheckResult")
    override fun submitSubscribeAddr(
        observer: Observer<BaseResponse>,
        bodyMap: Map<String, Any?>?
    ) {
        // Uses the overload that takes a base URL before the code. The base URL is built by
        // appending /api/ to DomainUrl.BASE_URL_4_NEW_GATEWAY, and the code is YY1002. A null
        // bodyMap throws at `!!`.
        handleNetworkData4Mall(
            observer,
            bodyMap!!,
            DomainUrl.BASE_URL_4_NEW_GATEWAY + "/api/",
            "YY1002"
        )
    }

}
