/*
 * Wraps the three network calls of the phone-change flow in BaseModel request helpers: checking
 * whether a mobile number already exists, sending a verification code, and submitting the new
 * number. Each method passes the caller's RxJava Observer, which receives the response, together
 * with its parameters and a gateway path.
 */
package com.sysavan.settingsmodule.model

import com.sysavan.settingsmodule.contract.SettingChangePhoneContract
import com.dalsanor.withbiz.base.BaseModel
import com.torvomex.base.BaseResponse
import com.torvomex.base.NewResponse

import io.reactivex.Observer

class SettingChangePhoneModel : BaseModel(), SettingChangePhoneContract.Model {

    override fun verificatePhone(observer: Observer<NewResponse>, mobile: String?) {
        // The mobile value is concatenated straight into the query string, so a null mobile is
        // sent as the literal text null.
        handleJsonData4NewGateway4Get(observer,"/member-auth-service/web/api/v1/user/mobile/exists?mobile="+mobile,true)
    }

    override fun sendVerificationCode(observer: Observer<BaseResponse>, map: Map<String, Any?>) {
        handleFormData4NewGatewayBase(observer,map,"/api/PE0901")
    }

    override fun changePhone(observer: Observer<NewResponse>, map: Map<String, Any?>) {
        // Same endpoint and helper as SettingInputVerificationModel.changePhone; the map is sent
        // as JSON.
        handleJsonData4NewGateway(observer,map, "/member-auth-service/web/api/v1/user/mobile/change",true)
    }

}
