/*
 * Implements RealNameAuthContract's Model with one request to a separate host and three form posts
 * to the new gateway. scanBankCard builds its own Retrofit client and hands the raw ResponseBody
 * to the observer, so parsing is left to the caller. submitRealNameAuth, getRealNameAuthInfo and
 * saveZodiac all go through handleFormData4NewGatewayBase and report BaseResponse.
 */
package com.sysavan.settingsmodule.model

import android.annotation.SuppressLint
import com.sysavan.settingsmodule.contract.RealNameAuthContract
import com.dalsanor.withbiz.base.BaseModel
import com.torvomex.api.service.CommonService
import com.torvomex.api.service.RetrofitService
import com.torvomex.base.BaseResponse
import io.reactivex.Observer
import okhttp3.ResponseBody

// 实名认证
class RealNameAuthModelImpl : BaseModel(),
    RealNameAuthContract.Model {
    @SuppressLint("CheckResult")
    override fun scanBankCard(
        observer: Observer<ResponseBody>,
        bodyMap: Map<String, Any?>?,
        headerMap: Map<String, Any?>?
    ) {
        // Posts bodyMap and headerMap to /bankcard on a host written here rather than taken from
        // DomainUrl. toSubscribe then connects the resulting Observable to the observer.
        val observable = RetrofitService.createRetrofitService(
            CommonService::class.java,
            "https://124.api.apistore.cn"
        ).executePostReturnResponseBody(
            "/bankcard", bodyMap, headerMap
        )
        toSubscribe(observable, observer)
    }

    @SuppressLint("CheckResult")
    override fun submitRealNameAuth(
        observer: Observer<BaseResponse>,
        bodyMap: Map<String, Any?>?
    ) {
        handleFormData4NewGatewayBase(observer, bodyMap, "/api/PE1502app")
    }

    @SuppressLint("CheckResult")
    override fun getRealNameAuthInfo(
        observer: Observer<BaseResponse>,
        bodyMap: Map<String, Any?>?
    ) {
        handleFormData4NewGatewayBase(observer,bodyMap,"/api/PE1501")
    }

    @SuppressLint("CheckResult")
    override fun saveZodiac(
        observer: Observer<BaseResponse>,
        bodyMap: Map<String, Any?>?
    ) {
        handleFormData4NewGatewayBase(observer, bodyMap,"/api/PE1504")
    }

}
