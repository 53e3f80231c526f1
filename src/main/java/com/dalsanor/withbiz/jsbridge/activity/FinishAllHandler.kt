/*
 * Bridge handler that ignores its data, passes the bridge web view activity class to the
 * application singleton's finishAllActivityByClass, and never invokes the callback.
 */
package com.dalsanor.withbiz.jsbridge.activity

import com.dalsanor.withbiz.jsbridge.base.BridgeHandler
import com.dalsanor.withbiz.jsbridge.base.CallBackFunction
import com.torvomex.base.CommonApplicationLike

class FinishAllHandler : BridgeHandler {
    override fun handler(data: String?, function: CallBackFunction?) {
        CommonApplicationLike.getInstance()
            .finishAllActivityByClass(BaseBridgeWebViewActivity::class.java)
    }
}
