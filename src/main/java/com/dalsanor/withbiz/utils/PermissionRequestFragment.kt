/*
 * Runs a runtime permission request inside a headless fragment and reports the outcome through a
 * callback. The fragment reads its permission list and dialog texts from its arguments and starts
 * the request in onCreate. While the system prompt is up, it can show a description popup. On
 * denial it shows a dialog that offers the app settings screen, and it stays attached until one of
 * that dialog's buttons removes it. On every other path it removes itself right after invoking the
 * callback.
 */
package com.dalsanor.withbiz.utils

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.fragment.app.Fragment
import com.dalsanor.withbiz.customview.PermissionDesPopWindow
import com.dalsanor.withbiz.customview.PopRoundDialog
import com.torvomex.utils.CommonAppUtils

class PermissionRequestFragment : Fragment() {
    /**
     * Kept only in memory, not in the arguments, so it must be set before onCreate runs, because
     * onCreate may invoke it at once.
     */
    private var callback: ((Boolean) -> Unit)? = null
    private var permissionDes: PermissionDesPopWindow? = null
    private var refuseDialog: PopRoundDialog? = null

    // 从 arguments 中获取权限数组
    private val permissions: Array<String> by lazy {
        // Missing arguments or a missing key give an empty array, and requestPermissions then
        // reports true at once.
        arguments?.getStringArray("permissions") ?: arrayOf()
    }

    // 从 arguments 中获取配置
    private val config: PermissionHelper.PermissionConfig by lazy {
        // The refuse, confirm and cancel texts fall back to fixed defaults when their key is
        // absent, while the title and description stay null and so suppress the popup.
        val args = arguments ?: Bundle()
        PermissionHelper.PermissionConfig(
            permissionTitle = args.getString("permission_title"),
            permissionDes = args.getString("permission_des"),
            refuseTitle = args.getString("refuse_title") ?: "权限未开启",
            refuseMessage = args.getString("refuse_message") ?: "请在系统设置中打开",
            confirmText = args.getString("confirm_text") ?: "前往设置",
            cancelText = args.getString("cancel_text") ?: "取消设置",
            showPermissionDes = args.getBoolean("show_permission_des", true)
        )
    }

    fun setCallback(cb: (Boolean) -> Unit) {
        callback = cb
    }

    /**
     * Exceptions are caught because requireActivity throws once the fragment is detached;
     * commitAllowingStateLoss lets the removal go ahead even after the activity state is saved.
     */
    private fun removeSelf() {
        try {
            requireActivity().supportFragmentManager.beginTransaction()
                .remove(this)
                .commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestPermissions()
    }

    /**
     * Stops at the first permission the check reports as not held, then requests the whole array
     * in one call with code 100, which onRequestPermissionsResult matches on.
     */
    private fun requestPermissions() {
        for (permission in permissions) {
            if (!CommonAppUtils.checkSelfPermission(requireContext(), arrayOf(permission))) {
                // 只有权限说明不为空且显示开关开启时才显示权限说明弹窗
                if (config.showPermissionDes && config.permissionTitle != null && config.permissionDes != null) {
                    permissionDes = PermissionDesPopWindow(
                        requireActivity(),
                        config.permissionTitle!!,
                        config.permissionDes!!
                    )
                    permissionDes?.showPopupWindowOnTop(requireActivity().window.decorView.rootView)
                }
                requestPermissions(permissions, 100)
                return
            }
        }
        // Reached only when every permission passes the check, which includes an empty array.
        callback?.invoke(true)
        removeSelf()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results with any other request code are ignored; for code 100 the description popup is
        // closed before the grants are evaluated.
        if (requestCode == 100) {
            permissionDes?.dismiss()
            // Any single denial counts as refusal; an empty result array, as from an interrupted
            // request, is reported as not granted.
            if (grantResults.isEmpty()) {
                callback?.invoke(false)
                removeSelf()
                return
            }
            for (result in grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    showRefuseDialog()
                    callback?.invoke(false)
                    // 拒绝弹窗的按钮需要依附于当前 Fragment，由按钮点击后再移除
                    return
                }
            }
            refuseDialog?.dismiss()
            callback?.invoke(true)
            removeSelf()
        }
    }

    private fun showRefuseDialog() {
        refuseDialog = PopRoundDialog(requireActivity()).apply {
            setTitleText(config.refuseTitle)
            setMessageText(config.refuseMessage)
            setLeftText(config.cancelText)
            setRigthText(config.confirmText)
            show()
        }
        // These listeners are set after show and replace any handlers already on the dialog's text
        // views; both buttons end by removing the fragment.
        refuseDialog?.right_tv?.setOnClickListener {
            startAppSettings()
        }
        refuseDialog?.left_tv?.setOnClickListener {
            permissionDes?.dismiss()
            refuseDialog?.dismiss()
            removeSelf()
        }
    }

    private fun startAppSettings() {
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.parse("package:${requireActivity().packageName}")
        }
        // startActivity runs before removeSelf, while the fragment is still attached, since a
        // fragment can only start an activity through its host.
        startActivity(intent)
        permissionDes?.dismiss()
        refuseDialog?.dismiss()
        removeSelf()
    }
}
