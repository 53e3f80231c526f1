/*
 * Implements InputPayPasswordContract's Model with two Mall-helper requests: PE1705 for
 * checkOriginalPassword and PE1706 for settingPassword. Each forwards the nullable map unchanged.
 * The class keeps no state, so the order of checking and setting is left to the caller.
 */
package com.sysavan.settingsmodule.model

import android.annotation.SuppressLint
import com.sysavan.settingsmodule.contract.InputPayPasswordContract
import com.dalsanor.withbiz.base.BaseModel
import com.torvomex.base.BaseResponse
import io.reactivex.Observer

class InputPayPwdModel : BaseModel(), InputPayPasswordContract.Model {
    @SuppressLint("CheckResult")
    override fun checkOriginalPassword(
        observer: Observer<BaseResponse>,
        bodyMap: Map<String, Any?>?
    ) {
        handleNetworkData4Mall(observer, bodyMap, "PE1705")
    }

    @SuppressLint("CheckResult")
    override fun settingPassword(observer: Observer<BaseResponse>, bodyMap: Map<String, Any?>?) {
        handleNetworkData4Mall(observer, bodyMap, "PE1706")
    }

}
