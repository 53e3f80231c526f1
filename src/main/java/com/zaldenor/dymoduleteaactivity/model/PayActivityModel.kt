package com.zaldenor.dymoduleteaactivity.model

import com.dalsanor.withbiz.base.BaseModel
import com.zaldenor.dymoduleteaactivity.contract.PayActivityContract
import com.torvomex.base.BaseResponse

import io.reactivex.Observer

class PayActivityModel : BaseModel(), PayActivityContract.Model {
    override fun cancelOrder(s: Observer<BaseResponse>, map: Map<String, Any?>) {
        // All three order calls use the gateway call's default flag.
        handleFormData4NewGatewayBase(s, map, "/api/TP0006")
    }

    override fun beforePayOrder(s: Observer<BaseResponse>, map: Map<String, Any?>) {
        handleFormData4NewGatewayBase(s, map, "/api/TP0007")
    }

    override fun payActivityOrder(s: Observer<BaseResponse>, map: Map<String, Any?>) {
        handleFormData4NewGatewayBase(s, map, "/api/TP0008")
    }

    override fun fetchEKaTongCode(s: Observer<BaseResponse>, map: Map<String, Any?>?) {
        // Goes through the mall request path instead of the gateway, with a bare code and no
        // "/api/" prefix; the map may be null here.
        handleNetworkData4Mall(s, map, "PE0520")
    }
}
