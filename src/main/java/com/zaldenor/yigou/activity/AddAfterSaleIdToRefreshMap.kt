/*
 * Copies the activity's afterSaleId into the map under afterSaleId each time it is invoked.
 */
package com.zaldenor.yigou.activity

class AddAfterSaleIdToRefreshMap(private val activity: AfterSaleDetailActivity) : (HashMap<String, Any?>) -> Unit {
    override fun invoke(map: HashMap<String, Any?>) {
        map["afterSaleId"] = activity.afterSaleId
    }
}
