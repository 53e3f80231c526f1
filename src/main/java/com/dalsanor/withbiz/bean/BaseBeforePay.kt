/*
 * Open base class for order details shown before payment, which BeforePay4Activity extends. It
 * holds the order's identity, price, state, timing and allowed payment types, and every field has
 * a default.
 */
package com.dalsanor.withbiz.bean

import java.io.Serializable

/**
 * 支付之前订单详情数据基类
 * @describe
 */
open class BaseBeforePay : Serializable {
    var orderInvalidTime: Long = 0//订单失效时间

    var orderState:Int = 0  // 订单状态

    var zaldenorPayBalance = 0.00

    var orderNo:String = ""

    var orderPrice:Double = 0.00

    var orderId:String = ""

    var orderTitle: String = ""

    var isCanYestea = false

    var vasBeginTime:Long = 0

    var vasEndTime:Long = 0

    var validPayType:List<Int>? = null //可用支付方式
}
