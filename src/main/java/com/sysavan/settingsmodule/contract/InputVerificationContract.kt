package com.sysavan.settingsmodule.contract

import com.torvomex.base.BaseResponse
import com.torvomex.base.IModel
import com.torvomex.base.IView
import com.torvomex.base.NewResponse
import io.reactivex.Observer

class InputVerificationContract {
    interface View : IView {
        /**
         * msg may be null in every callback.
         */
        fun verificateSuccess(msg: String?)
        fun verificateFail(msg: String?)
        fun sendSuccess(msg: String?)
        fun sendFail(msg: String?)
    }

    interface Model : IModel {
        /**
         * Params are non-null here; sendCode replies as BaseResponse while noPassLogin replies as
         * NewResponse.
         */
        fun sendCode(observer: Observer<BaseResponse>, params: Map<String, Any?>)
        fun noPassLogin(observer: Observer<NewResponse>, params: Map<String, Any?>)
    }
}
