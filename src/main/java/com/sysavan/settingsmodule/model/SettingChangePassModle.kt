/*
 * Implements SettingPassContract's Model with three JSON posts to member-auth password paths:
 * verify, change by SMS, and change. All three go through handleJsonData4NewGateway with the final
 * flag true. The class keeps no state, so any sequencing, such as verifying before changing, is up
 * to the caller.
 */
package com.sysavan.settingsmodule.model

import com.sysavan.settingsmodule.contract.SettingPassContract
import com.dalsanor.withbiz.base.BaseModel
import com.torvomex.base.NewResponse
import io.reactivex.Observer

class SettingChangePassModle : BaseModel(), SettingPassContract.Model {
    override fun verificatePass(observer: Observer<NewResponse>, bodyMap: Map<String, Any?>) {
        handleJsonData4NewGateway(observer, bodyMap,"/member-auth-service/web/api/v1/user/password/verify",true)
    }


    override fun changePassBySMS(observer: Observer<NewResponse>, bodyMap: Map<String, Any?>) {
        handleJsonData4NewGateway(observer, bodyMap, "/member-auth-service/web/api/v1/user/password/change/sms", true)
    }
    override fun changePass(observer: Observer<NewResponse>, bodyMap: Map<String, Any?>) {
        handleJsonData4NewGateway(observer, bodyMap,"/member-auth-service/web/api/v1/user/password/change",true)
    }

}
