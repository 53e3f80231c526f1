/*
 * Declares one request for pay settings, whose BaseResponse goes to the observer, and a view
 * callback that takes a nullable PaySettingsBean.
 */
package com.sysavan.settingsmodule.contract

import com.sysavan.settingsmodule.bean.PaySettingsBean
import com.torvomex.base.BaseResponse
import com.torvomex.base.IModel
import com.torvomex.base.IView
import io.reactivex.Observer

class PaySettingsContract {
    interface View : IView {
        fun successResult(settings: PaySettingsBean?)
    }
    interface Model : IModel {
        /**
         * Both the observer and the params map are nullable here, unlike every other model call in
         * these contracts.
         */
        fun getPaySettingsInfo(observer: Observer<BaseResponse>?,params: Map<String,Any?>?)
    }
}
