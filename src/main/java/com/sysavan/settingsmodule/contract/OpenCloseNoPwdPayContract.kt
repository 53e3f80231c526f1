/*
 * Opens and closes password-free payment through the model, each call reporting a BaseResponse
 * through its observer. The view gets only a message on success or failure, with no indication of
 * which operation ran.
 */
package com.sysavan.settingsmodule.contract

import com.torvomex.base.BaseResponse
import com.torvomex.base.IModel
import com.torvomex.base.IView
import io.reactivex.Observer

class OpenCloseNoPwdPayContract {
    interface View : IView {
        fun successResult(message: String?)
        fun failedResult(message: String?)
    }
    interface Model : IModel {
        fun openNoPwdPay(observer: Observer<BaseResponse>, params: Map<String,Any?>?)
        fun closeNoPwdPay(observer: Observer<BaseResponse>, params: Map<String,Any?>?)
    }
}
