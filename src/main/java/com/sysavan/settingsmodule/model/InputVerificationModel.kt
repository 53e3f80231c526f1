/*
 * Implements InputVerificationContract's Model with two requests on different helpers. noPassLogin
 * posts JSON to the SMS login path and reports NewResponse. sendCode posts form data to
 * /api/PE0901 and reports BaseResponse.
 */
package com.sysavan.settingsmodule.model

import android.annotation.SuppressLint
import com.sysavan.settingsmodule.contract.InputVerificationContract
import com.dalsanor.withbiz.base.BaseModel
import com.torvomex.base.BaseResponse
import com.torvomex.base.NewResponse
import io.reactivex.Observer

class InputVerificationModel : BaseModel(), InputVerificationContract.Model {
    override fun noPassLogin(observer: Observer<NewResponse>, bodyMap: Map<String, Any?>) {
        handleJsonData4NewGateway(observer, bodyMap,"/member-auth-service/web/api/v1/login/sms-login", false)
    }

    @SuppressLint("CheckResult")
    override fun sendCode(observer: Observer<BaseResponse>, bodyMap: Map<String, Any?>) {
        // Uses the same path and helper as BridgeWebViewModel.sendCode, but here the contract
        // requires a non-null map.
        handleFormData4NewGatewayBase(observer, bodyMap, "/api/PE0901")
    }

}
