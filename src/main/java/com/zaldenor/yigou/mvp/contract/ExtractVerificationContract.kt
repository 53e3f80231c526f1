/*
 * Declares three Model requests, each taking a nullable map with nullable values and reporting
 * through an RxJava Observer. The View has one data callback plus a success and failure pair for
 * verification, and none of its methods has a default body.
 */
package com.zaldenor.yigou.mvp.contract

import com.zaldenor.yigou.bean.PICKING_DETAIL
import com.torvomex.base.BaseResponse
import com.torvomex.base.IModel
import com.torvomex.base.IView
import io.reactivex.Observer

class ExtractVerificationContract {

    interface Model : IModel {
        fun getExtractTeaData(observer: Observer<BaseResponse>, params: Map<String, Any?>?)
        fun verificateCode(observer: Observer<BaseResponse>, params: Map<String, Any?>?)
        fun sendCode(observer: Observer<BaseResponse>, params: Map<String, Any?>?)
    }

    interface View : IView {
        fun onReqExtractTeaSuccess(data: PICKING_DETAIL?)
        fun verificateSuccess(orderSn: String?)
        fun verificateFail(message: String?)
    }
}
