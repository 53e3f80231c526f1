/*
 * Runs the optional permission callback only when the permission result is true; false or a null
 * callback does nothing.
 */
package com.dalsanor.withbiz.jsbridge.activity

internal class StoragePermissionHandler(private val callBack: BaseBridgeWebViewActivity.PermissionCallBack?) :
    (Boolean) -> Unit {
    override fun invoke(aBoolean: Boolean) {
        if (aBoolean) {
            callBack?.onPermissionCallBack()
        }
    }
}
