/*
 * Supplies the orderId parameter for the "sc_scddtc_qrsc" tracking event that RecoverOrderClick
 * sends through DYAgentUtils.
 */
package com.zaldenor.yigou.activity


class DeleteOrderTrackingFiller(private val activity: OrderGoodsDetailsActivity) : Function1<HashMap<String, Any?>, Unit> {
    override fun invoke(params: HashMap<String, Any?>) {
        params["orderId"] = activity.orderId
    }

}
