/*
 * Handles the file delivered to this callback. A null file gives a failure toast, while any other
 * file is compressed and its copy shared through WXShareHelper.share2WX with the given type.
 */
package com.dalsanor.withbiz.jsbridge.activity

import com.dalsanor.withbiz.customview.MyProgressDialog
import com.dalsanor.withbiz.share.WXShareHelper
import com.torvomex.utils.ToastUtil

import java.io.File

import kotlin.jvm.functions.Function1

internal class ShareCompressedFileCallback(
    private val activity: BaseBridgeWebViewActivity,
    private val dialog: MyProgressDialog?,
    private val filePath: String,
    private val builder: WXShareHelper.Builder,
    private val type: Int
) : Function1<File?, Unit> {
    override fun invoke(file: File?) {
        // On a null file, the share is abandoned and the dialog is closed.
        if (file == null) {
            ToastUtil.toastShow(activity, "分享失败")
            if (dialog != null && dialog.isShowing) dialog.dismiss()
            return
        }
        // The builder gets the compressed copy's path, not the original file's.
        val tempFile = activity.compressFile(file, filePath)
        builder.setShareBitmapPath(tempFile.absolutePath)
        // The dialog is dismissed only if it exists and is still showing, before sharing starts.
        if (dialog != null && dialog.isShowing) dialog.dismiss()
        WXShareHelper(builder).share2WX(type)
    }
}
