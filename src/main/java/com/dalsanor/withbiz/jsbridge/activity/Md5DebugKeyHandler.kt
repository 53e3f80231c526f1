/*
 * Replies to the bridge with a one-field JSON object whose md5_key value is picked by
 * AppConstants.ISDEBUG; the request data is ignored.
 */
package com.dalsanor.withbiz.jsbridge.activity

import com.dalsanor.withbiz.jsbridge.base.BridgeHandler
import com.dalsanor.withbiz.jsbridge.base.CallBackFunction
import com.torvomex.constants.AppConstants
import org.json.JSONException
import org.json.JSONObject

class Md5DebugKeyHandler : BridgeHandler {
    override fun handler(data: String?, function: CallBackFunction?) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put(
                "md5_key",
                if (AppConstants.ISDEBUG) "YOUR_DEBUG_MD5_KEY_1" else "YOUR_RELEASE_MD5_KEY_1"
            )
            function?.onCallBack(jsonObject.toString())
        } catch (e: JSONException) {
            // On a JSONException the error is only printed and the callback is never invoked, so
            // the caller gets no reply.
            e.printStackTrace()
        }
    }
}
