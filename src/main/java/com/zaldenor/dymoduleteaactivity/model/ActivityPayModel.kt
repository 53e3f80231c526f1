/*
 * Routes the payment screen's send-code and verify-code requests to their gateway endpoints
 * through the base form helper, both with the final flag set to true, and results arrive on the
 * given observer.
 */
package com.zaldenor.dymoduleteaactivity.model

import com.dalsanor.withbiz.base.BaseModel
import com.zaldenor.dymoduleteaactivity.contract.ActivityPayContract
import com.torvomex.base.BaseResponse

import io.reactivex.Observer

class ActivityPayModel:BaseModel(),ActivityPayContract.Model {
    override fun handleActivitySendCode(observer: Observer<BaseResponse>, map: Map<String, Any?>) {
        handleFormData4NewGatewayBase(observer, map, "/api/PE0901", true)
    }

    override fun handleActivityVerificationCode(observer: Observer<BaseResponse>, map: Map<String, Any?>) {
        handleFormData4NewGatewayBase(observer, map, "/api/PE0903", true)
    }
}
