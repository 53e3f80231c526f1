/*
 * Fills a parameter map with the activity's orderId and the orderNo of the OrderDetailBean given
 * at construction. It does not use whatever activity.orderDetail holds at call time.
 */
package com.zaldenor.yigou.activity

import com.zaldenor.yigou.bean.OrderDetailBean

class PaymentInfoParamsFiller(private val activity: OrderGoodsDetailsActivity, private val orderDetail: OrderDetailBean) : Function1<HashMap<String, Any?>, Unit> {
    override fun invoke(params: HashMap<String, Any?>) {
        params["orderId"] = activity.orderId
        params["orderNo"] = orderDetail.orderNo
    }

}
