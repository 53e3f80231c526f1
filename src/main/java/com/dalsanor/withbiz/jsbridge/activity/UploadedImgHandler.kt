/*
 * Bridge handler whose method ignores its data and never calls the callback.
 */
package com.dalsanor.withbiz.jsbridge.activity

import com.dalsanor.withbiz.jsbridge.base.BridgeHandler
import com.dalsanor.withbiz.jsbridge.base.CallBackFunction

class UploadedImgHandler : BridgeHandler {
    override fun handler(data: String?, function: CallBackFunction?) {}
}
