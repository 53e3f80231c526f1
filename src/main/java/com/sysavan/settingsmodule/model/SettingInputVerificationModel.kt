/*
 * Forwards the verification-screen requests to three BaseModel helpers. The JSON helper goes to a
 * member-auth path, the form helpers go to gateway paths under /api, and the mall helper takes a
 * bare code. The caller's Observer type must match the helper: BaseResponse for the Base form
 * helper and the mall helper, NewResponse for the others.
 */
package com.sysavan.settingsmodule.model

import com.sysavan.settingsmodule.contract.SettingInputVerificationContract
import com.dalsanor.withbiz.base.BaseModel
import com.torvomex.base.BaseResponse
import com.torvomex.base.NewResponse

import io.reactivex.Observer

class SettingInputVerificationModel : BaseModel(), SettingInputVerificationContract.Model {

    override fun changePhone(
        observer: Observer<NewResponse>,
        map: Map<String, Any?>
    ) {
        handleJsonData4NewGateway(observer,map,"/member-auth-service/web/api/v1/user/mobile/change",true)
    }

    override fun sendVerificationCode(observer: Observer<BaseResponse>, map: Map<String, Any?>) {
        handleFormData4NewGatewayBase(observer,map,"/api/PE0901")
    }

    override fun verificateCode(observer: Observer<BaseResponse>, map: Map<String, Any?>) {
        // Unlike verificateCode4ChangePwd, this uses the Base form helper, so its observer
        // receives a BaseResponse.
        handleFormData4NewGatewayBase(observer, map, "/api/PE0903")
    }

    override fun verificateCode4ChangePwd(observer: Observer<NewResponse>, map: Map<String, Any?>) {
        handleFormData4NewGateway(observer,map,"/api/SMS02",false)
    }

    /**
     * Only this method accepts a nullable map, which is handed to the mall helper unchanged.
     */
    override fun closeAccountVerify(observer: Observer<BaseResponse>, map: Map<String, Any?>?) {
        handleNetworkData4Mall(observer,map,"PE0116app")
    }
}
