/*
 * Declares the verification contract. Model sends codes, checks them, changes the phone, checks
 * codes for a password change and verifies account closing, each reporting through an RxJava
 * Observer. View receives success with a send-type number, failure, or success of the closing
 * verification.
 */
package com.sysavan.settingsmodule.contract

import com.torvomex.base.BaseResponse
import com.torvomex.base.IModel
import com.torvomex.base.IView
import com.torvomex.base.NewResponse
import io.reactivex.Observer

class SettingInputVerificationContract {
    interface View: IView {
        fun verificateSuccess(message: String?, sendMessageType: Int)
        fun verificateFail(message: String?)
        fun closeAccountVerifySucces(message: String?)
    }

    interface Model: IModel{
        fun changePhone(observer: Observer<NewResponse>, paramsTest: Map<String, Any?>)
        fun verificateCode(observer: Observer<BaseResponse>, paramsTest: Map<String, Any?>)
        fun sendVerificationCode(observer: Observer<BaseResponse>, paramsTest: Map<String, Any?>)
        fun verificateCode4ChangePwd(observer: Observer<NewResponse>, paramsTest: Map<String, Any?>)
        /**
         * Unlike the other calls here, this one accepts a null parameter map.
         */
        fun closeAccountVerify(observer: Observer<BaseResponse>, paramsTest: Map<String, Any?>?)
    }
}
