/*
 * Writes the activity's current afterSaleId into the parameter map under the key afterSaleId,
 * replacing any earlier value.
 */
package com.zaldenor.yigou.activity

class AddAfterSaleIdToCancelMap(private val activity: AfterSaleDetailActivity) : (HashMap<String, Any?>) -> Unit {
    override fun invoke(map: HashMap<String, Any?>) {
        map["afterSaleId"] = activity.afterSaleId
    }
}
