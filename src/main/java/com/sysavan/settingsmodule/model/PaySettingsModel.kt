/*
 * Implements PaySettingsContract's Model with a single Mall request under code PE1702. Unlike the
 * other models here, its observer parameter is nullable, and it is forwarded as is.
 */
package com.sysavan.settingsmodule.model

import android.annotation.SuppressLint
import com.sysavan.settingsmodule.contract.PaySettingsContract
import com.dalsanor.withbiz.base.BaseModel
import com.torvomex.base.BaseResponse
import io.reactivex.Observer

class PaySettingsModel : BaseModel(),
    PaySettingsContract.Model {

    @SuppressLint("CheckResult")
    override fun getPaySettingsInfo(
        observer: Observer<BaseResponse>?,
        bodyMap: Map<String, Any?>?
    ) {
        handleNetworkData4Mall(observer,bodyMap, "PE1702")
    }
}
