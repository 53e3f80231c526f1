/*
 * Maps order operations to backend calls: cancelling, the pre-payment step and payment go through
 * the base gateway helper to TP0006, TP0007 and TP0008 without the extra flag, with results
 * delivered to the caller's observer.
 */
package com.zaldenor.dymoduleteaactivity.model

import com.dalsanor.withbiz.base.BaseModel
import com.zaldenor.dymoduleteaactivity.contract.PayActivityContract
import com.torvomex.base.BaseResponse

import io.reactivex.Observer

class PayActivityModel : BaseModel(), PayActivityContract.Model {
    override fun cancelOrder(observer: Observer<BaseResponse>, map: Map<String, Any?>) {
        handleFormData4NewGatewayBase(observer, map, "/api/TP0006")
    }

    override fun beforePayOrder(observer: Observer<BaseResponse>, map: Map<String, Any?>) {
        handleFormData4NewGatewayBase(observer, map, "/api/TP0007")
    }

    override fun payActivityOrder(observer: Observer<BaseResponse>, map: Map<String, Any?>) {
        handleFormData4NewGatewayBase(observer, map, "/api/TP0008")
    }

    override fun fetchEKaTongCode(observer: Observer<BaseResponse>, map: Map<String, Any?>?) {
        // Unlike the other methods, this uses the mall network helper with a bare code rather than
        // an /api path, and accepts a null map.
        handleNetworkData4Mall(observer, map, "PE0520")
    }
}
