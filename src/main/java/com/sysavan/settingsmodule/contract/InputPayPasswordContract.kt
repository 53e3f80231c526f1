package com.sysavan.settingsmodule.contract

import com.torvomex.base.BaseResponse
import com.torvomex.base.IModel
import com.torvomex.base.IView
import io.reactivex.Observer

class InputPayPasswordContract {
    interface View : IView {
        /**
         * Each step reports success and failure through one callback, with the flag first and a
         * nullable message.
         */
        fun checkResult(success :Boolean, message : String?)
        fun settingsResult(success :Boolean, message : String?)
    }
    interface Model : IModel {
        fun checkOriginalPassword(observer: Observer<BaseResponse>, params: Map<String,Any?>?)
        fun settingPassword(observer: Observer<BaseResponse>, params: Map<String,Any?>?)
    }
}
