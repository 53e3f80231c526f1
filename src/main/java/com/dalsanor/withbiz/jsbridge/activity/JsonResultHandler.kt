/*
 * Bridge handler that answers every call with the JSON object given at construction, ignoring the
 * request data.
 */
package com.dalsanor.withbiz.jsbridge.activity

import com.dalsanor.withbiz.jsbridge.base.BridgeHandler
import com.dalsanor.withbiz.jsbridge.base.CallBackFunction
import org.json.JSONObject

class JsonResultHandler(private val jo: JSONObject) : BridgeHandler {
    override fun handler(data: String?, function: CallBackFunction?) {
        if (function != null) {
            // Serialized on each call, so later changes to the object show up in later replies.
            function.onCallBack(jo.toString())
        }
    }
}
