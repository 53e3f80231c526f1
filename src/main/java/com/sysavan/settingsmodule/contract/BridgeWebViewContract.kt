/*
 * Declares a model request that sends a code and answers through an RxJava Observer of
 * BaseResponse, plus a view callback that reports a success flag and an optional message.
 */
package com.sysavan.settingsmodule.contract

import com.torvomex.base.BaseResponse
import com.torvomex.base.IModel
import com.torvomex.base.IView
import io.reactivex.Observer

class BridgeWebViewContract {
    interface View : IView {
        fun sendCodeResult(success: Boolean, message: String?)
    }
    interface Model : IModel {

        fun sendCode(observer: Observer<BaseResponse>, params: Map<String,Any?>?)
    }
}
