/*
 * Bridge handler that opens the saved tea page through an ARouter path, ignoring the request data
 * and never replying.
 */
package com.dalsanor.withbiz.jsbridge.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.jsbridge.base.BridgeHandler
import com.dalsanor.withbiz.jsbridge.base.CallBackFunction

class OpenSavedTeaHandler : BridgeHandler {
    override fun handler(data: String?, function: CallBackFunction?) {
        ARouter.getInstance().build("/dy_module_yigou/MySaveTeaPage").navigation()
    }
}
