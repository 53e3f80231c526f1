/*
 * Supports changing the phone number through three model calls: sending a code, verifying a phone
 * and changing it. The view only hears verification success or failure, each with an optional
 * message.
 */
package com.sysavan.settingsmodule.contract

import com.torvomex.base.BaseResponse
import com.torvomex.base.IModel
import com.torvomex.base.IView
import com.torvomex.base.NewResponse
import io.reactivex.Observer

class SettingChangePhoneContract {
    interface View : IView {
        fun verificateSuccess(msg: String?)
        fun verificateFail(msg: String?)
    }

    interface Model : IModel {
        fun sendVerificationCode(observer: Observer<BaseResponse>, params: Map<String, Any?>)
        fun changePhone(observer: Observer<NewResponse>, params: Map<String, Any?>)
        /**
         * The phone is passed directly as a nullable String instead of inside a params map.
         */
        fun verificatePhone(observer: Observer<NewResponse>, phone: String?)
    }
}
