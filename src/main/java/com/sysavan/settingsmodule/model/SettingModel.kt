/*
 * Collects the main settings screen's requests: logout, real-name info, the recommendation toggle,
 * pay settings, and reading or writing message settings. Each method forwards its observer and map
 * to a BaseModel helper. The choice of helper fixes the request encoding (form or JSON), the
 * gateway (a path or a bare code) and whether a BaseResponse or a NewResponse comes back.
 */
package com.sysavan.settingsmodule.model

import com.sysavan.settingsmodule.contract.SettingContract
import com.dalsanor.withbiz.base.BaseModel
import com.torvomex.base.BaseResponse
import com.torvomex.base.NewResponse

import io.reactivex.Observer

class SettingModel : BaseModel(), SettingContract.Model {

    override fun logout(observer: Observer<NewResponse>, map: Map<String, Any?>) {
        // Logout is a form post to the refresh-token path on the member-auth service, with the
        // trailing flag false.
        handleFormData4NewGateway(observer,map,"/member-auth-service/web/api/v1/login/logout/refresh-token",false)
    }
    override fun getRealNameAuthInfo(observer: Observer<BaseResponse>,map: Map<String, Any?>){
        handleFormData4NewGatewayBase(observer,map,"/api/PE1501")
    }

    override fun setRecommentClose(
        observer: Observer<NewResponse>,
        map: Map<String, Any?>
    ) {
        handleFormData4NewGateway(observer,map,"/api/PE5001",false)
    }

    override fun getPaySettings(observer: Observer<BaseResponse>, map: Map<String, Any?>) {
        // Only this call uses the community helper; like the mall helper, it is addressed by a
        // bare code, not a path.
        handleNetworkData4Community(observer,map,"PE1701")
    }

    override fun setMessageSetting(
        observer: Observer<NewResponse>,
        map: Map<String, Any?>
    ) {
        // Writing and reading message settings share the bbs-message-service prefix and both send
        // JSON; only the final path segment differs.
        handleJsonData4NewGateway(observer,map,"/bbs-message-service/web/v1/setting/message",true)
    }

    override fun getMessageSettingInfo(observer: Observer<NewResponse>, map: Map<String, Any?>) {
        handleJsonData4NewGateway(observer,map,"/bbs-message-service/web/v1/setting/getInfo",true)
    }

}
