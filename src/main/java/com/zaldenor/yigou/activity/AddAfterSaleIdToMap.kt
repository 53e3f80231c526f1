/*
 * Puts the activity's afterSaleId into the given map under afterSaleId, read fresh on each call.
 */
package com.zaldenor.yigou.activity

class AddAfterSaleIdToMap(private val activity: AfterSaleDetailActivity) : (HashMap<String, Any?>) -> Unit {
    override fun invoke(map: HashMap<String, Any?>) {
        map["afterSaleId"] = activity.afterSaleId
    }
}
