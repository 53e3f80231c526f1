/*
 * Implements the Model of BridgeWebViewContract. sendCode forwards the observer and nullable body
 * map to /api/PE0901 as form data through handleFormData4NewGatewayBase.
 * InputVerificationModel.sendCode and LoginNewMode.sendVerCode use the same path.
 */
package com.sysavan.settingsmodule.model

import android.annotation.SuppressLint
import com.sysavan.settingsmodule.contract.BridgeWebViewContract
import com.dalsanor.withbiz.base.BaseModel
import com.torvomex.base.BaseResponse
import io.reactivex.Observer

class BridgeWebViewModel : BaseModel(), BridgeWebViewContract.Model {
    @SuppressLint("CheckResult")
    override fun sendCode(observer: Observer<BaseResponse>, bodyMap: Map<String, Any?>?) {
        handleFormData4NewGatewayBase(observer, bodyMap, "/api/PE0901")
    }

}
