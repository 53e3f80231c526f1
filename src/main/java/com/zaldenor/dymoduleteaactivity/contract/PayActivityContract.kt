/*
 * Pairs a view and a model for paying an activity order. The model sends pre-payment, payment,
 * card code and cancel requests, each with a parameter map and an RxJava Observer. The view
 * receives the payment result with its code and flags, the activity detail, a card code with its
 * URL, the cancel result, pre-payment data and failed responses.
 */
package com.zaldenor.dymoduleteaactivity.contract

import com.dalsanor.withbiz.bean.BeforePay4Activity
import com.zaldenor.dymoduleteaactivity.api.bean.ActivityDetailBean
import com.torvomex.base.BaseResponse
import com.torvomex.base.IModel
import com.torvomex.base.IView
import io.reactivex.Observer

class PayActivityContract {

    interface View : IView {
        fun payResult2View(code: Int, isSuccess: Boolean, result: Any?, flag: Boolean)
        fun activityDetailInfo(detailInfo: ActivityDetailBean?)
        fun fetchEKaTongCodeResult(code: String?, url: String?)
        fun cancelOrderResult(result: String?)
        fun handleErrorMessage(result: BaseResponse?)
        fun fetchBeforePay2Data(bean: BeforePay4Activity?)
    }

    interface Model : IModel {
        /**
         * 支付
         */
        fun payActivityOrder(observer: Observer<BaseResponse>, request: Map<String, Any?>)

        /**
         * 获取电子卡通code
         */
        fun fetchEKaTongCode(observer: Observer<BaseResponse>, request: Map<String, Any?>?)

        /**
         * 活动取消订单
         */
        fun cancelOrder(observer: Observer<BaseResponse>, request: Map<String, Any?>)

        fun beforePayOrder(observer: Observer<BaseResponse>, request: Map<String, Any?>)
    }
}
