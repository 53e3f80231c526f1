package com.dalsanor.withbiz.bean

import java.io.Serializable

/** The order before it is paid, as the cashier screens show it. */
class BeforePay : BaseBeforePay() {
    var isBalanceEnough: Boolean = false // 余额是否足够支付
    var sysTime: Long = 0 // 服务器时间

    /** The payment channel's answer: what the pay SDK gets, and the payment number. */
    class PrePay : Serializable {
        @JvmField
        var payInfo: String? = null

        @JvmField
        var paymentNo: String? = null

        /** 1: the server simulates the payment. */
        @JvmField
        var mock: Int = 0
    }
}
