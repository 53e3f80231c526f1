/*
 * Declares four Model requests that return nothing and instead deliver a BaseResponse through the
 * supplied RxJava Observer, plus the View callbacks for their outcomes. The View methods have no
 * default bodies, so every implementer must provide all eight. That includes both error paths: one
 * taking the full response and one taking only a nullable message.
 */
package com.zaldenor.yigou.mvp.contract

import com.zaldenor.yigou.bean.RushOrderBean
import com.zaldenor.yigou.bean.SendCodeResult
import com.torvomex.base.BaseResponse
import com.torvomex.base.IModel
import com.torvomex.base.IView
import io.reactivex.Observer

class AppointmentContract {
    interface Model : IModel {
        fun sendSmsCode(observer: Observer<BaseResponse>, paramsMap: Map<String, Any>)
        fun fetchOrder(observer: Observer<BaseResponse>, paramsMap: Map<String, Any>)
        fun submitAppointmentInfo(observer: Observer<BaseResponse>, paramsMap: Map<String, Any>)
        fun checkSubmit(observer: Observer<BaseResponse>, paramsMap: Map<String, Any>)
    }

    interface View : IView {
        fun sendSmsCode2View(flag: Boolean)
        fun OrderMessage2View(data: RushOrderBean)
        fun submitAppointmentInfo2View()
        fun setError2View(response: BaseResponse)
        fun checkSubmit2View(result: SendCodeResult)
        fun bespeakCurrentResult(response: BaseResponse)
        fun bespeakCurrentNetErr()
        fun setErrorView(message: String?)
    }
}
