/*
 * Writes the activity's orderId and the orderNo of its current orderDetail into a caller-supplied
 * parameter map. Both values are read when the handler is invoked.
 */
package com.zaldenor.yigou.activity


class CommentParamsFiller(private val activity: OrderGoodsDetailsActivity) : Function1<HashMap<String, Any?>, Unit> {
    override fun invoke(params: HashMap<String, Any?>) {
        params["orderId"] = activity.orderId
        params["orderNo"] = activity.orderDetail.orderNo
    }

}
