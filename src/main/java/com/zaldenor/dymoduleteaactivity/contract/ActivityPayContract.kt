/*
 * Pairs a view and a model for code checks during activity payment. The model sends or verifies a
 * code from a parameter map and reports to an RxJava Observer. The view gets each step's success
 * flag and text.
 */
package com.zaldenor.dymoduleteaactivity.contract

import com.torvomex.base.BaseResponse
import com.torvomex.base.IModel
import com.torvomex.base.IView
import io.reactivex.Observer

class ActivityPayContract {

    interface View : IView {
        fun sendCode2View(isSuccess: Boolean, bean: String?)
        fun verificationCode2View(isSuccess: Boolean, bean: String?)
    }

    interface Model : IModel {
        /**
         * 发送验证码
         */
        fun handleActivitySendCode(observer: Observer<BaseResponse>, bean: Map<String, Any?>)

        /**
         * 活动验证码校验
         */
        fun handleActivityVerificationCode(observer: Observer<BaseResponse>, bean: Map<String, Any?>)
    }
}
