/*
 * Reads productId from the bridge JSON and writes it to the log; no reply is sent and no page
 * opens.
 */
package com.dalsanor.withbiz.jsbridge.activity

import com.dalsanor.withbiz.jsbridge.base.BridgeHandler
import com.dalsanor.withbiz.jsbridge.base.CallBackFunction
import com.torvomex.utils.LogUtil
import org.json.JSONException
import org.json.JSONObject

class ProductIdLogHandler : BridgeHandler {
    override fun handler(data: String?, function: CallBackFunction?) {
        var jsonObject: JSONObject? = null
        var productId: String? = ""
        try {
            // Null data falls back to an empty string, which fails to parse and goes to the catch.
            jsonObject = JSONObject(data ?: "")
            productId = jsonObject.optString("productId") //商品id

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Runs even when parsing fails, logging the initial empty value; a missing key also logs
        // empty, since optString returns an empty string.
        LogUtil.output("productId ==$productId")

    }
}
