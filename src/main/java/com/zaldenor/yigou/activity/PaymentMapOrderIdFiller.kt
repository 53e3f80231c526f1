/*
 * Puts the activity's orderId under the "orderId" key of the map it is given.
 */
package com.zaldenor.yigou.activity


class PaymentMapOrderIdFiller(private val activity: OrderGoodsDetailsActivity) : Function1<HashMap<String, Any?>, Unit> {
    override fun invoke(map: HashMap<String, Any?>) {
        map["orderId"] = activity.orderId
    }

}
