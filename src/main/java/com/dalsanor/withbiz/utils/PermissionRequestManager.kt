/*
 * Starts a permission request from an activity. It answers true at once when every permission is
 * already held and otherwise hands off to a PermissionRequestFragment. The config values are
 * copied into the fragment's arguments under the same keys the fragment reads back, and the
 * callback is attached before the fragment is added.
 */
package com.dalsanor.withbiz.utils

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.torvomex.utils.CommonAppUtils
import kotlin.random.Random

object PermissionRequestManager {
    private const val TAG_PREFIX = "permission_request_"

    @JvmStatic
    fun request(
        activity: FragmentActivity,
        permissions: Array<String>,
        config: PermissionHelper.PermissionConfig,
        callback: (Boolean) -> Unit
    ) {
        for (permission in permissions) {
            if (!CommonAppUtils.checkSelfPermission(activity, permission)) {
                // Only the first missing permission triggers this, but the full array is passed,
                // so the fragment checks and requests all of the permissions.
                val fragment = PermissionRequestFragment().apply {
                    arguments = Bundle().apply {
                        putStringArray("permissions", permissions)
                        putString("permission_title", config.permissionTitle)
                        putString("permission_des", config.permissionDes)
                        putString("refuse_title", config.refuseTitle)
                        putString("refuse_message", config.refuseMessage)
                        putString("confirm_text", config.confirmText)
                        putString("cancel_text", config.cancelText)
                        putBoolean("show_permission_des", config.showPermissionDes)
                    }
                }
                fragment.setCallback(callback)
                try {
                    activity.supportFragmentManager.beginTransaction()
                        .add(fragment, "$TAG_PREFIX${Random.nextInt()}")
                        .commitAllowingStateLoss()
                    // Runs the fragment's onCreate now, so the request starts synchronously; any
                    // exception while adding reports false instead.
                    activity.supportFragmentManager.executePendingTransactions()
                } catch (e: Exception) {
                    e.printStackTrace()
                    callback(false)
                }
                return
            }
        }
        callback(true)
    }
}
