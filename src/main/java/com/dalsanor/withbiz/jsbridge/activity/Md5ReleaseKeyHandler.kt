/*
 * Same reply shape as Md5DebugKeyHandler, a single md5_key field chosen by AppConstants.ISDEBUG,
 * but with its own pair of key strings.
 */
package com.dalsanor.withbiz.jsbridge.activity

import com.dalsanor.withbiz.jsbridge.base.BridgeHandler
import com.dalsanor.withbiz.jsbridge.base.CallBackFunction
import com.torvomex.constants.AppConstants
import org.json.JSONException
import org.json.JSONObject

class Md5ReleaseKeyHandler : BridgeHandler {
    override fun handler(data: String?, function: CallBackFunction?) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put(
                "md5_key",
                if (AppConstants.ISDEBUG) "YOUR_DEBUG_MD5_KEY_2" else "YOUR_RELEASE_MD5_KEY_2"
            )
            function?.onCallBack(jsonObject.toString())
        } catch (e: JSONException) {
            // If put throws, only the stack trace is printed and the web side receives no reply at
            // all.
            e.printStackTrace()
        }
    }


}
