package com.zaldenor.dymoduleteaactivity.model

import com.dalsanor.withbiz.base.BaseModel
import com.zaldenor.dymoduleteaactivity.contract.ActivityPayContract
import com.torvomex.base.BaseResponse

import io.reactivex.Observer

class ActivityPayModel:BaseModel(),ActivityPayContract.Model {
    override fun handleActivitySendCode(s: Observer<BaseResponse>, map: Map<String, Any?>) {
        // Both code requests pass true as the gateway flag.
        handleFormData4NewGatewayBase(s, map, "/api/PE0901", true)
    }

    override fun handleActivityVerificationCode(s: Observer<BaseResponse>, map: Map<String, Any?>) {
        handleFormData4NewGatewayBase(s, map, "/api/PE0903", true)
    }
}
