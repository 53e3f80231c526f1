/*
 * Fallback handler answering every call with a fixed string, ignoring incoming data.
 */
package com.dalsanor.withbiz.jsbridge.base

class DefaultHandler : BridgeHandler {
    var TAG = "DefaultHandler"
    override fun handler(data: String?, function: CallBackFunction?) {
        function?.onCallBack("DefaultHandler response data")
    }
}
