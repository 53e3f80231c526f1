/*
 * Opens the settlement page for a BuyingDetail, passing the serialized jsonArray and the current
 * coinState value; the other 0 and empty-string arguments are fixed.
 */
package com.zaldenor.yigou.activity

import com.dalsanor.withbiz.bean.BuyingDetail
import com.dalsanor.withbiz.utils.JumpUtil
import kotlin.jvm.internal.Ref
import org.json.JSONArray

class JumpToSettleAction(
    private val activity: AfterSaleDetailActivity,
    private val jsonArray: JSONArray,
    private val coinState: Ref.IntRef
) : (BuyingDetail) -> Unit {

    override fun invoke(buyingDetail: BuyingDetail) {
        // The array is serialized at call time, so items added after construction are included.
        val jsonStr = jsonArray.toString()
        // coinState is a shared Ref, so its value at call time is used.
        JumpUtil.jump2SettleActivity(activity, buyingDetail, 0, "", 0, "", jsonStr, coinState.element)
    }
}
