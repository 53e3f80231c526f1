/*
 * Puts the activity's orderId under the "orderId" key of the parameter map it is given.
 */
package com.zaldenor.yigou.activity


class PaymentOrderIdFiller(private val activity: OrderGoodsDetailsActivity) : Function1<HashMap<String, Any?>, Unit> {
    override fun invoke(params: HashMap<String, Any?>) {
        params["orderId"] = activity.orderId
    }
}
