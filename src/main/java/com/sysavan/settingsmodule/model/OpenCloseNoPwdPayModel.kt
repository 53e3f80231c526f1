/*
 * Implements OpenCloseNoPwdPayContract's Model. Both methods send the caller's map to
 * handleNetworkData4Mall under the same code, PE1704.
 */
package com.sysavan.settingsmodule.model

import android.annotation.SuppressLint
import com.sysavan.settingsmodule.contract.OpenCloseNoPwdPayContract
import com.dalsanor.withbiz.base.BaseModel
import com.torvomex.base.BaseResponse
import io.reactivex.Observer

/**
 *  开启或关闭小额免密支付
 */
class OpenCloseNoPwdPayModel : BaseModel(), OpenCloseNoPwdPayContract.Model {
    @SuppressLint("CheckResult")
    override fun closeNoPwdPay(observer: Observer<BaseResponse>, bodyMap: Map<String, Any?>?) {
        handleNetworkData4Mall(observer, bodyMap, "PE1704")
    }

    @SuppressLint("CheckResult")
    override fun openNoPwdPay(observer: Observer<BaseResponse>, bodyMap: Map<String, Any?>?) {
        // Differs from closeNoPwdPay only in the method name, so the bodyMap the caller builds is
        // the only thing that tells the two requests apart.
        handleNetworkData4Mall(observer, bodyMap, "PE1704")
    }
}
