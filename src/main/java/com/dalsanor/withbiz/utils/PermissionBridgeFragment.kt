/*
 * Runs a permission request through a headless fragment and reports the result once to a lambda.
 * request adds the fragment under a fixed tag, passing the permissions and config in its
 * arguments. onCreate rebuilds them from the arguments, creates a PermissionHelper requester and
 * starts it at once. The granted or denied result calls the callback, and then the fragment
 * removes itself.
 */
package com.dalsanor.withbiz.utils

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class PermissionBridgeFragment : Fragment() {
    companion object {
        private const val TAG = "permission_bridge"
        @JvmStatic
        fun request(
            activity: FragmentActivity,
            permissions: Array<String>,
            config: PermissionHelper.PermissionConfig,
            callback: (granted: Boolean) -> Unit
        ) {
            // Only one bridge can exist per activity. A call made while one is still attached
            // returns without ever invoking its callback.
            val exist = activity.supportFragmentManager.findFragmentByTag(TAG)
            if (exist is PermissionBridgeFragment) return
            PermissionBridgeFragment().apply {
                arguments = Bundle().apply {
                    putStringArray("permissions", permissions)
                    // The config travels in the arguments Bundle as a Serializable and is cast
                    // back in onCreate.
                    putSerializable("config", config)
                }
                // The callback is kept only in this instance's field. A fragment the system
                // re-creates from its arguments has none, so callback?.invoke does nothing there.
                setCallback(callback)
            }.also {
                activity.supportFragmentManager.beginTransaction()
                    .add(it, TAG)
                    .commitAllowingStateLoss()
            }
        }
    }

    private var callback: ((Boolean) -> Unit)? = null
    private var permissionRequester: PermissionHelper.MultiplePermissionsRequester? = null

    private fun setCallback(cb: (Boolean) -> Unit) {
        callback = cb
    }

    private fun removeSelf() {
        try {
            // requireActivity throws once the fragment is detached, so removal failures are caught
            // and only printed.
            requireActivity().supportFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a permissions argument, nothing is requested and the callback is never called.
        val permissions = arguments?.getStringArray("permissions") ?: return
        // A missing or mistyped config falls back to a default whose refuse title is "权限未开启".
        val config = (arguments?.getSerializable("config") as? PermissionHelper.PermissionConfig)
            ?: PermissionHelper.PermissionConfig(refuseTitle = "权限未开启")
        permissionRequester = PermissionHelper.createMultiple(
            requireActivity(),
            permissions,
            config,
            object : PermissionHelper.PermissionCallback {
                override fun onGranted() {
                    // The callback runs before removeSelf, so a new request started inside it
                    // still finds this fragment by tag and is dropped.
                    callback?.invoke(true)
                    removeSelf()
                }
                override fun onDenied() {
                    callback?.invoke(false)
                    removeSelf()
                }
            }
        )
        permissionRequester?.request()
    }
}
