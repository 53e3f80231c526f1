/*
 * Declares six Model requests and the View callbacks that present their results. Each request
 * takes a nullable map whose values may themselves be null. It returns nothing, so its
 * BaseResponse reaches the caller only through the given RxJava Observer. The View declares no
 * default bodies, so an implementer must handle all eight callbacks, including the paired success
 * and failure methods for the address and receipt requests.
 */
package com.zaldenor.yigou.mvp.contract

import com.dalsanor.withbiz.bean.BeforePay
import com.dalsanor.withbiz.bean.BuyingDetail
import com.dalsanor.withbiz.bean.PICK_TEA_TIME_LINE
import com.zaldenor.yigou.bean.OrderInvoce
import com.torvomex.base.BaseResponse
import com.torvomex.base.IModel
import com.torvomex.base.IView
import io.reactivex.Observer

class ExtractPaceContract {

    interface Model : IModel {
        fun getExtractPace(observer: Observer<BaseResponse>, params: Map<String, Any?>?)
        fun requstExtractTea(observer: Observer<BaseResponse>, params: Map<String, Any?>?)
        fun receivingAddress(observer: Observer<BaseResponse>, params: Map<String, Any?>?)
        fun confirmReceipt(observer: Observer<BaseResponse>, params: Map<String, Any?>?)
        fun sendEmail(observer: Observer<BaseResponse>, params: Map<String, Any?>?)
        fun getExtractTea(observer: Observer<BaseResponse>, params: Map<String, Any?>?)
    }

    interface View : IView {
        fun onReqSuccess(timeLines: MutableList<PICK_TEA_TIME_LINE>?, invoice: OrderInvoce?)
        fun onReqExtractTeaNumSuccess(pickNum: String?, subTitle: String?)
        fun createOrderResult(response: BeforePay?, message: String?)
        fun receivingAddressSuccess(address: BuyingDetail.Addresses?)
        fun receivingAddressFailed(message: String?)
        fun confirmReceiptSuccess(orderSn: String?)
        fun confirmReceiptFailed(orderSn: String?)
        fun sendEmailSucc(email: String?)
    }

}
