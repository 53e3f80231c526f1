/*
 * Implements LoginNewContract's Model with seven calls, each a single call to an inherited helper.
 * The helpers vary in transport: form posts, JSON posts, a community-code request, and GET
 * requests whose parameters are carried in the path string. The login and lookup calls pass false
 * as the final flag, while fetchUserInfo passes true.
 */
package com.sysavan.settingsmodule.model

import android.annotation.SuppressLint
import com.sysavan.settingsmodule.contract.LoginNewContract
import com.dalsanor.withbiz.base.BaseModel
import com.torvomex.base.BaseResponse
import com.torvomex.base.NewResponse
import io.reactivex.Observer

class LoginNewMode : BaseModel(), LoginNewContract.Model {
    @SuppressLint("CheckResult")
    override fun sendVerCode(observer: Observer<BaseResponse>, bodyMap: Map<String, Any?>) {
        handleFormData4NewGatewayBase(observer, bodyMap, "/api/PE0901")
    }

    override fun oneKeyLoginRequest(
        observer: Observer<NewResponse>,
        bodyMap: Map<String, Any?>
    ) {
        handleJsonData4NewGateway(observer, bodyMap,"/member-auth-service/web/api/v1/login/flash-login", false)
    }

    override fun verPhoneNum(observer: Observer<NewResponse>, mobile: String?) {
        // The string template puts mobile into the query, so a null value becomes the text null.
        handleJsonData4NewGateway4Get(observer,"/member-auth-service/web/api/v1/user/mobile/exists?mobile=$mobile",false)
    }


    override fun fetchUID(observer: Observer<BaseResponse>, bodyMap: Map<String, Any?>) {
        handleNetworkData4Community(observer, bodyMap, "PP9001")
    }

    override fun loginPwd(observer: Observer<NewResponse>, bodyMap: Map<String, Any?>) {
        handleJsonData4NewGateway(observer, bodyMap,"/member-auth-service/web/api/v1/login/pwd-login", false)
    }

    override fun fetchUserInfo(observer: Observer<NewResponse>) {
        handleFormData4NewGateway4Get(observer,"/member-service/web/api/v1/user/agg-info",true)
    }

}
