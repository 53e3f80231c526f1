/*
 * Bridge handler that opens the capture page through an ARouter path; both request data and
 * callback are ignored, so no reply is sent.
 */
package com.dalsanor.withbiz.jsbridge.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.jsbridge.base.BridgeHandler
import com.dalsanor.withbiz.jsbridge.base.CallBackFunction

class OpenCapturePageHandler : BridgeHandler {
    override fun handler(data: String?, function: CallBackFunction?) {
        ARouter.getInstance().build("/dy_module_home/CapturePage").navigation()
    }
}
