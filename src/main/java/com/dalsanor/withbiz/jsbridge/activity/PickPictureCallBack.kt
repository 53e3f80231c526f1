/*
 * After permission is granted, dismisses the activity's dialog if present and opens the system
 * image picker over external storage images.
 */
package com.dalsanor.withbiz.jsbridge.activity

import android.content.Intent
import android.provider.MediaStore

class PickPictureCallBack(private val activity: BaseBridgeWebViewActivity) :
    BaseBridgeWebViewActivity.PermissionCallBack {
    override fun onPermissionCallBack() {
        val i = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        if (activity.dialog != null) {
            activity.dialog?.dismiss()
        }
        // The result comes back to the activity under request code 100, the same code the camera
        // capture uses.
        activity.startActivityForResult(i, 100)
    }
}
