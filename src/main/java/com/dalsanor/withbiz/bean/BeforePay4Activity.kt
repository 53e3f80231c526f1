/*
 * Adds a balance-payment flag and the server time to the base order fields.
 */
package com.dalsanor.withbiz.bean

//订单详情数据
class BeforePay4Activity : BaseBeforePay() {

    var isBalanceEnough:Int = 0 // 是否能用余额支付
    var cTime:Long = 0 // 服务器时间
}
