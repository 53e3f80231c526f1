/*
 * Declares the tea-coupon contract. The Model has seven requests: latest coupons, available or
 * used coupons for an order, limit-based available coupons, coupons after payment, two add
 * variants and an exchange, each reporting through the given Observer. All View callbacks have
 * empty default bodies, so a screen implements only the results it shows. Plain and business
 * variants sit side by side for both the coupon list and adding a coupon.
 */
package com.zaldenor.yigou.mvp.contract

import com.zaldenor.yigou.bean.TeaCouponBusiness
import com.zaldenor.yigou.bean.TeaCouponForOrderBean
import com.zaldenor.yigou.bean.TeaCouponsData
import com.torvomex.base.BaseResponse
import com.torvomex.base.IModel
import com.torvomex.base.IView
import io.reactivex.Observer

/**
 * 【茶券】
 */
class TeaTicketContract {
    interface View : IView {
        /**
         * message and success travel together so one callback covers both outcomes, and data may
         * be null.
         */
        fun fetchTeaTicketResult(message: String?, success: Boolean, data: TeaCouponsData?) {}

        /**
         * 该页面只显示 可用和已使用
         */
        fun fetchTeaTicketResult4Business(bean: TeaCouponForOrderBean?, success: Boolean) {}

        fun addTeaTicketResult(message: String?, success: Boolean) {}
        fun addTeaTicketResult4Business(business: TeaCouponBusiness?) {}

        //工具类部分
        fun withoutPasswordInfo2view(picGroupId: Int, withoutPassword: Int, maxLimit: Double) {}

        fun exchangeTeaCoupon2View(msg: String?) {}

        /**
         * This failure callback keeps the coupon id together with the raw, possibly null response,
         * so the View can inspect the error for that coupon.
         */
        fun exchangeTeaCoupon2Fail(tid: String, response: BaseResponse?) {}
        fun setNetErrorView(pageIndex: Int) {}
    }

    /**
     * Every request here takes a non-null map, although the values inside it may be null.
     */
    interface Model : IModel {
        /**
         * 我的茶券-获取最新茶券
         */
        fun fetchTeaTickets(observer: Observer<BaseResponse>, params: Map<String, Any?>)

        /**
         * 订单详情或者选择茶券：获取可用/已使用的茶券
         */
        fun fetchTeaTickets4Business(observer: Observer<BaseResponse>, params: Map<String, Any?>)


        /**
         * 可用茶券金额调用接口
         */
        fun fetchTeaTickets4LimitBusiness(observer: Observer<BaseResponse>, params: Map<String, Any?>)

        /**
         * 支付成功后调用接口
         */
        fun fetchTeaTicketsAfterPay(observer: Observer<BaseResponse>, params: Map<String, Any?>)

        fun addTeaTicket4Business(observer: Observer<BaseResponse>, params: Map<String, Any?>)

        fun addTeaTicket(observer: Observer<BaseResponse>, params: Map<String, Any?>)

        fun exchangeTeaCoupon(observer: Observer<BaseResponse>, params: Map<String, Any?>)
    }
}
