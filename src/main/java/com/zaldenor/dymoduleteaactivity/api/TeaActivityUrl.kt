/*
 * Holds the relative endpoint paths for activity sign-up, joined-activity list, pre-payment,
 * payment and order cancellation requests.
 */
package com.zaldenor.dymoduleteaactivity.api

object TeaActivityUrl {

    const val ACTIVITY_REG ="/api/TP0002"//活动报名
    const val MY_ACTIVE_JOIN_LIST_PAGE = "/api/TP0005"//查询我参加的活动列表
    const val ACTIVITY_PAY_BEFORE = "/api/TP0007"//活动支付前请求
    const val ACTIVITY_PAY = "/api/TP0008"//支付活动费用

    const val ACTIVITY_CANCEL_ORDER = "/api/TP0006"//活动取消订单



}
