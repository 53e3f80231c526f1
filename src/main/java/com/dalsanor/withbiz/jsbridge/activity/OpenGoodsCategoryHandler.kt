/*
 * Parses the bridge request as a JSON object and opens the goods category page through ARouter,
 * passing four request fields as extras.
 */
package com.dalsanor.withbiz.jsbridge.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.jsbridge.base.BridgeHandler
import com.dalsanor.withbiz.jsbridge.base.CallBackFunction
import org.json.JSONException
import org.json.JSONObject

class OpenGoodsCategoryHandler : BridgeHandler {
    override fun handler(data: String?, function: CallBackFunction?) {
        var jsonObject: JSONObject? = null
        try {
            // Null data falls back to an empty string, which JSONObject cannot parse as an object,
            // so a null request lands in the catch and no page opens.
            jsonObject = JSONObject(data ?: "")
            val categoryId = jsonObject.optString("categoryId") //商品分类id
            // optInt yields 0 for a missing or non-numeric categoryType, and optString yields an
            // empty string for missing keys, so a parsed request always sends all four extras.
            val categoryType = jsonObject.optInt("categoryType") //商品分类类型
            val categoryName = jsonObject.optString("categoryName") //商品分类名称
            val activityType =
                jsonObject.optString("activityType")
            // Navigation sits inside the try, so it only happens after the whole request parsed.
            ARouter.getInstance().build("/dy_module_yigou/GoodsCategoryPage")
                .withString("categoryId", categoryId)
                .withInt("categoryType", categoryType)
                .withString("categoryName", categoryName)
                .withString("activityType", activityType)
                .navigation()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
