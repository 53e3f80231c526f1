package com.zaldenor.yigou.activity

import java.util.HashMap

/**
 * Fills the request parameters with the after-sale id and the source.
 */
internal class AfterSaleIdParamsFiller(
    private val afterId: String
) : (HashMap<String, Any?>) -> Unit {
    /**
     * Overwrites any existing afterSaleId and source entries in the given map.
     */
    override fun invoke(map: HashMap<String, Any?>) {
        map["afterSaleId"] = afterId
        map["source"] = 2
    }
}
