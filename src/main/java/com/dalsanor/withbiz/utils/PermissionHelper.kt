package com.dalsanor.withbiz.utils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.dalsanor.withbiz.customview.PermissionDesPopWindow
import com.dalsanor.withbiz.customview.PopRoundDialog
import com.torvomex.utils.CommonAppUtils
import java.io.Serializable

/**
 * @Description : 通用权限申请辅助类 - 支持单个和多个权限申请
 */
object PermissionHelper {

    /**
     * 权限回调接口
     */
    interface PermissionCallback {
        fun onGranted()
        fun onDenied()

        /**
         * 永久拒绝权限（可选实现）
         */
        fun onPermanentlyDenied() {
            // 默认为空实现，子类可选择性实现
        }
    }

    /**
     * 权限配置
     */
    data class PermissionConfig(
        /** 权限引导标题 */
        val permissionTitle: String? = null,
        /** 权限说明 */
        val permissionDes: String? = null,
        /** 权限拒绝提示标题 */
        val refuseTitle: String,
        /** 权限拒绝提示内容 */
        val refuseMessage: String = "请在系统设置中打开",
        /** 确认按钮文字 */
        val confirmText: String = "前往设置",
        /** 取消按钮文字 */
        val cancelText: String = "取消设置",
        /** 是否显示权限说明弹窗 */
        val showPermissionDes: Boolean = true
    ) : Serializable

    /**
     * 权限申请器
     */
    class MultiplePermissionsRequester(
        private val activity: FragmentActivity,
        private val permissions: Array<String>,
        private val config: PermissionConfig,
        private val callback: PermissionCallback
    ) {
        private var permissionDes: PermissionDesPopWindow? = null
        private var refuseDialog: PopRoundDialog? = null
        /**
         * One preferences file is shared by every requester; entries are kept apart only by
         * askedKey.
         */
        private val prefs = activity.getSharedPreferences("permission_helper_prefs", Context.MODE_PRIVATE)
        /**
         * contentHashCode depends on order, so the same permissions listed in a different order
         * use a different key.
         */
        private val askedKey = "asked_${permissions.contentHashCode()}"

        /**
         * Activity Result launchers must be registered before the activity reaches STARTED, or
         * AndroidX throws IllegalStateException. This requester therefore has to be built early,
         * for example in onCreate.
         */
        private val permissionLauncher = activity.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            permissionDes?.dismiss()
            val allGranted = result.values.count { it } == result.size


            // A single granted entry counts as success. onGranted fires even when other
            // permissions in the same set were denied.
            if (result.values.any { it }) {
                refuseDialog?.dismiss()
                callback.onGranted()
            } else if (result.values.any { !it }) {
                // 检查是否包含非媒体文件权限
                val nonMediaPermissionDenied = !result.values.any { it } && !permissions.any { it == Manifest.permission.READ_MEDIA_IMAGES || it == Manifest.permission.READ_MEDIA_VIDEO || it == Manifest.permission.READ_MEDIA_AUDIO }
                if (nonMediaPermissionDenied) {
                    showRefuseDialog()
                } else if (Build.VERSION.SDK_INT >= 33 &&
                    permissions.any { it == Manifest.permission.READ_MEDIA_IMAGES || it == Manifest.permission.READ_MEDIA_VIDEO || it == Manifest.permission.READ_MEDIA_AUDIO } &&
                    result.values.all { !it }) {
                    // With partial media access (selected items only), the requested media
                    // permissions report denied while this one is granted. That case is treated as
                    // granted and remembered under askedKey.
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == PackageManager.PERMISSION_GRANTED) {
                        prefs.edit().putBoolean(askedKey, true).apply()
                        refuseDialog?.dismiss()
                        callback.onGranted()
                    } else {
                        showRefuseDialog()
                    }
                } else {
                    showRefuseDialog()
                }
            } else {
                // Reached only when the result map is empty, meaning it holds neither a grant nor
                // a denial.
                prefs.edit().remove(askedKey).apply()
            }
        }

        private val settingsLauncher = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // On return from settings, the first permission found granted triggers onGranted once
            // and the loop stops. If none is granted, neither callback is called.
            for (permission in permissions) {
                if (CommonAppUtils.checkSelfPermission(activity, arrayOf(permission))) {
                    refuseDialog?.dismiss()
                    callback.onGranted()
                    break
                }
            }
        }

        private fun showRefuseDialog() {
            // The dialog instance is reused across denials, and its texts and click listeners are
            // reassigned on every show.
            refuseDialog = refuseDialog ?: PopRoundDialog(activity)
            refuseDialog?.apply {
                setTitleText(config.refuseTitle)
                setMessageText(config.refuseMessage)
                setLeftText(config.cancelText)
                setRigthText(config.confirmText)
                show()
                right_tv?.setOnClickListener {
                    refuseDialog?.dismiss()
                    permissionDes?.dismiss()
                    startAppSettings()
                }
                // The cancel button is the only path in this class that reaches onDenied.
                left_tv?.setOnClickListener {
                    refuseDialog?.dismiss()
                    permissionDes?.dismiss()
                    callback.onDenied()
                }
            }
        }

        private fun startAppSettings() {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = android.net.Uri.parse("package:${activity.packageName}")
            settingsLauncher.launch(intent)
        }

        /**
         * Dismisses both windows so they are not left attached after the host goes away. Call it
         * when the activity is destroyed.
         */
        fun cleanup() {
            permissionDes?.dismiss()
            refuseDialog?.dismiss()
            permissionDes = null
            refuseDialog = null
        }

        /**
         * Removes the remembered partial-media state, so the next request prompts again.
         */
        fun clearAskedState() {
            prefs.edit().remove(askedKey).apply()
        }

        fun request() {
            // An empty set has nothing to ask for and is reported as granted immediately.
            if (permissions.isEmpty()) {
                callback.onGranted()
                return
            }

            val askedBefore = prefs.getBoolean(askedKey, false)

            // Any one permission already held is enough to skip the prompt entirely.
            val anyGranted = permissions.any {
                CommonAppUtils.checkSelfPermission(activity, arrayOf(it))
            }

            if (anyGranted) {
                callback.onGranted()
                return
            }

            val isMediaPermission = permissions.any { it == Manifest.permission.READ_MEDIA_IMAGES || it == Manifest.permission.READ_MEDIA_VIDEO || it == Manifest.permission.READ_MEDIA_AUDIO }
            // askedKey is set only after a partial media grant. While that selected-items access is
            // still held, media requests on API 33+ report granted without prompting again; once it
            // is revoked, the flag is removed and the prompt is shown.
            if (Build.VERSION.SDK_INT >= 33 && isMediaPermission && askedBefore) {
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) == PackageManager.PERMISSION_GRANTED) {
                    callback.onGranted()
                    return
                }
                prefs.edit().remove(askedKey).apply()
            }


            // 显示权限说明
            if (config.showPermissionDes &&
                config.permissionTitle != null &&
                config.permissionDes != null) {
                // The explanation popup stays on top while the system dialog is open. The result
                // callback dismisses it first.
                permissionDes = PermissionDesPopWindow(
                    activity,
                    config.permissionTitle,
                    config.permissionDes
                )
                // The popup is shown only when enabled and both title and description are
                // non-null. Otherwise the system prompt appears alone.
                permissionDes?.showPopupWindowOnTop(activity.window.decorView.rootView)
            }

            // 请求权限
            permissionLauncher.launch(permissions)
        }
    }

    class SinglePermissionRequester(
        private val activity: FragmentActivity,
        private val permission: String,
        private val config: PermissionConfig,
        private val callback: PermissionCallback
    ) {
        private var permissionDes: PermissionDesPopWindow? = null
        private var refuseDialog: PopRoundDialog? = null

        /**
         * Same registration rule as the multiple requester: construct before the activity is
         * started.
         */
        private val permissionLauncher = activity.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) {
            permissionDes?.dismiss()
            if (it) {
                refuseDialog?.dismiss()
                callback.onGranted()
            } else {
                // Every denial, including a repeated one, shows the settings dialog rather than
                // prompting again.
                showRefuseDialog()
            }
        }

        private val settingsLauncher = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // If the permission is still missing after returning from settings, no callback is
            // made.
            if (CommonAppUtils.checkSelfPermission(activity, permission)) {
                refuseDialog?.dismiss()
                callback.onGranted()
            }
        }

        private fun showRefuseDialog() {
            refuseDialog = refuseDialog ?: PopRoundDialog(activity)
            refuseDialog?.apply {
                setTitleText(config.refuseTitle)
                setMessageText(config.refuseMessage)
                setLeftText(config.cancelText)
                setRigthText(config.confirmText)
                show()
                right_tv?.setOnClickListener {
                    refuseDialog?.dismiss()
                    permissionDes?.dismiss()
                    startAppSettings()
                }
                left_tv?.setOnClickListener {
                    refuseDialog?.dismiss()
                    permissionDes?.dismiss()
                    callback.onDenied()
                }
            }
        }

        private fun startAppSettings() {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = android.net.Uri.parse("package:${activity.packageName}")
            settingsLauncher.launch(intent)
        }

        fun cleanup() {
            permissionDes?.dismiss()
            refuseDialog?.dismiss()
            permissionDes = null
            refuseDialog = null
        }

        fun request() {
            // Already granted: report success without showing the explanation popup.
            if (CommonAppUtils.checkSelfPermission(activity, permission)) {
                callback.onGranted()
            } else {
                // 显示权限说明
                if (config.showPermissionDes &&
                    config.permissionTitle != null &&
                    config.permissionDes != null) {
                    permissionDes = PermissionDesPopWindow(
                        activity,
                        config.permissionTitle,
                        config.permissionDes
                    )
                    permissionDes?.showPopupWindowOnTop(activity.window.decorView.rootView)
                }

                // 请求权限
                permissionLauncher.launch(permission)
            }
        }
    }

    /**
     * 创建多个权限申请器
     */
    fun createMultiple(
        activity: FragmentActivity,
        permissions: Array<String>,
        config: PermissionConfig,
        callback: PermissionCallback
    ): MultiplePermissionsRequester {
        return MultiplePermissionsRequester(activity, permissions, config, callback)
    }

    /**
     * 创建单个权限申请器
     */
    fun create(
        activity: FragmentActivity,
        permission: String,
        config: PermissionConfig,
        callback: PermissionCallback
    ): SinglePermissionRequester {
        return SinglePermissionRequester(activity, permission, config, callback)
    }

    /**
     * 申请多个权限（快速方法）
     */
    fun request(
        activity: FragmentActivity,
        permissions: Array<String>,
        config: PermissionConfig,
        callback: PermissionCallback
    ): MultiplePermissionsRequester {
        // Construction registers the launchers and request() launches them right away, so this
        // must be called before the activity is started.
        val requester = MultiplePermissionsRequester(activity, permissions, config, callback)
        requester.request()
        return requester
    }

    /**
     * 申请单个权限（快速方法）
     */
    fun request(
        activity: FragmentActivity,
        permission: String,
        config: PermissionConfig,
        callback: PermissionCallback
    ): SinglePermissionRequester {
        // Same timing rule as the multiple-permission quick method.
        val requester = SinglePermissionRequester(activity, permission, config, callback)
        requester.request()
        return requester
    }

    /**
     * 创建存储权限申请器
     */
    fun createStorage(
        activity: FragmentActivity,
        permissionTitle: String,
        permissionDes: String,
        isPicture: Boolean = false,
        onGranted: () -> Unit,
        onDenied: () -> Unit
    ): MultiplePermissionsRequester {
        // The permission list comes from CommonAppUtils according to isPicture. refuseMessage
        // keeps its default.
        return createMultiple(
            activity,
            CommonAppUtils.getStoragePermissions(isPicture),
            PermissionConfig(
                permissionTitle = permissionTitle,
                permissionDes = permissionDes,
                refuseTitle = "存储权限未开启",
                confirmText = "前往设置",
                cancelText = "取消设置"
            ),
            object : PermissionCallback {
                // The lambdas are forwarded directly, and onPermanentlyDenied keeps the empty
                // default.
                override fun onGranted() = onGranted()
                override fun onDenied() = onDenied()
            }
        )
    }

    /**
     * 创建存储读写权限申请器
     */
    fun createWriteStorage(
        activity: FragmentActivity,
        permissionTitle: String,
        permissionDes: String,
        onGranted: () -> Unit,
        onDenied: () -> Unit
    ): MultiplePermissionsRequester {
        return createMultiple(
            activity,
            CommonAppUtils.getWriteStoragePermissions(),
            PermissionConfig(
                permissionTitle = permissionTitle,
                permissionDes = permissionDes,
                refuseTitle = "存储权限未开启",
                confirmText = "前往设置",
                cancelText = "取消设置"
            ),
            object : PermissionCallback {
                override fun onGranted() = onGranted()
                override fun onDenied() = onDenied()
            }
        )
    }

    /**
     * 创建相机权限申请器
     */
    fun createCamera(
        activity: FragmentActivity,
        permissionTitle: String,
        permissionDes: String,
        onGranted: () -> Unit,
        onDenied: () -> Unit
    ): SinglePermissionRequester {
        return create(
            activity,
            Manifest.permission.CAMERA,
            PermissionConfig(
                permissionTitle = permissionTitle,
                permissionDes = permissionDes,
                refuseTitle = "相机权限未开启",
                confirmText = "前往设置",
                cancelText = "取消设置"
            ),
            object : PermissionCallback {
                override fun onGranted() = onGranted()
                override fun onDenied() = onDenied()
            }
        )
    }

    /**
     * 快速申请存储权限
     */
    fun requestStorage(
        activity: FragmentActivity,
        permissionTitle: String,
        permissionDes: String,
        isPicture: Boolean = false,
        onGranted: () -> Unit,
        onDenied: () -> Unit
    ): MultiplePermissionsRequester {
        return request(
            activity,
            CommonAppUtils.getStoragePermissions(isPicture),
            PermissionConfig(
                permissionTitle = permissionTitle,
                permissionDes = permissionDes,
                refuseTitle = "存储权限未开启",
                confirmText = "前往设置",
                cancelText = "取消设置"
            ),
            object : PermissionCallback {
                override fun onGranted() = onGranted()
                override fun onDenied() = onDenied()
            }
        )
    }

    /**
     * 快速申请存储读写权限
     */
    fun requestWriteStorage(
        activity: FragmentActivity,
        permissionTitle: String,
        permissionDes: String,
        onGranted: () -> Unit,
        onDenied: () -> Unit
    ): MultiplePermissionsRequester {
        return request(
            activity,
            CommonAppUtils.getWriteStoragePermissions(),
            PermissionConfig(
                permissionTitle = permissionTitle,
                permissionDes = permissionDes,
                refuseTitle = "存储权限未开启",
                confirmText = "前往设置",
                cancelText = "取消设置"
            ),
            object : PermissionCallback {
                override fun onGranted() = onGranted()
                override fun onDenied() = onDenied()
            }
        )
    }

    /**
     * 快速申请相机权限
     */
    fun requestCamera(
        activity: FragmentActivity,
        permissionTitle: String,
        permissionDes: String,
        onGranted: () -> Unit,
        onDenied: () -> Unit
    ): SinglePermissionRequester {
        return request(
            activity,
            Manifest.permission.CAMERA,
            PermissionConfig(
                permissionTitle = permissionTitle,
                permissionDes = permissionDes,
                refuseTitle = "相机权限未开启",
                confirmText = "前往设置",
                cancelText = "取消设置"
            ),
            object : PermissionCallback {
                override fun onGranted() = onGranted()
                override fun onDenied() = onDenied()
            }
        )
    }
}
