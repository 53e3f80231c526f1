/*
 * Handles each permission result from RxPermissions for the bridge activity's photo flow. A denial
 * sets the shared haveRefused flag and shows the activity's refuse dialog, titled by the refused
 * permission, offering to open app settings. A granted camera permission starts camera capture,
 * but only if no denial was recorded in the same array. haveRefused is a one-element array so the
 * flag is shared with the creator and persists across invocations.
 */
package com.dalsanor.withbiz.jsbridge.activity

import android.Manifest
import com.dalsanor.withbiz.R
import com.dalsanor.withbiz.customview.RefuseDialog
import com.dalsanor.withbiz.utils.PhotoUtils
import com.tbruyelle.rxpermissions2.Permission
import com.torvomex.utils.CommonAppUtils
import java.io.File

internal class PermissionResultHandler(
    private val haveRefused: BooleanArray,
    private val activity: BaseBridgeWebViewActivity
) : (Permission) -> Unit {
    override fun invoke(permission: Permission) {
        if (!permission.granted) {  // 权限被拒绝时提示前往系统设置
            // Once set, later camera grants handled with this same array no longer start the
            // camera.
            haveRefused[0] = true

            // The dialog is created lazily once and then reused on later denials.
            if (activity.refuseDialog == null) {
                activity.refuseDialog = RefuseDialog(activity)
            }

            activity.refuseDialog.setMsg("请在系统设置中打开")

            // contains checks are used; if the name matches none of the three, the reused dialog
            // keeps whatever title an earlier denial set.
            if (permission.name.contains("android.permission.CAMERA")) {
                activity.refuseDialog.setTitle("相机权限未开启")
            } else if (permission.name.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
                activity.refuseDialog.setTitle("存储权限未开启")
            } else if (permission.name.contains("android.permission.READ_EXTERNAL_STORAGE")) {
                activity.refuseDialog.setTitle("存储权限未开启")
            }

            activity.refuseDialog.setYesText("前往设置")

            activity.refuseDialog.setNoText("取消设置")

            activity.refuseDialog.setNoTextColor(
                activity.resources.getColor(R.color.font_gary_dark)
            )

            activity.refuseDialog.setYesTextColor(activity.resources.getColor(R.color.themColor))

            activity.refuseDialog.show()

            // Listeners are attached after show() and replaced on each denial; the positive button
            // dismisses and opens app settings with request code 1000.
            activity.refuseDialog.positive.setOnClickListener {
                activity.refuseDialog.dismiss()
                activity.startAppSettings(1000)
            }

            activity.refuseDialog.negative.setOnClickListener {
                activity.refuseDialog.dismiss()
            }
            // 相机权限已授予且之前未被拒绝时拍照
        } else if (permission.name == Manifest.permission.CAMERA && !haveRefused[0]) {

            // The activity's dialog is closed before the camera is launched.
            if (activity.dialog != null) {

                activity.dialog?.dismiss()
            }

            activity.photoFlag = true

            val dir =
                File(CommonAppUtils.getInternalCachePath("image/temp"))

            // mkdirs also creates missing parent directories of the image/temp cache path before
            // the picture is taken.
            if (!dir.exists()) {

                dir.mkdirs()
            }

            // Request code 100 is also used by PickPictureCallBack for the gallery picker, so the
            // activity receives both results under the same code.
            PhotoUtils.takePicture(activity, activity.imageUri, 100)
        }
    }

}
