/*
 * Handles the result of a location permission request. If neither fine nor coarse location is
 * granted, it shows the location dialog. Otherwise it opens AddLocationActivity with the current
 * selection, but only if location services are on.
 */
package com.zaldenor.dy_module_teamoments.activity

import android.Manifest
import android.content.Intent
import com.dalsanor.withbiz.baidumap.CityManager
import com.tbruyelle.rxpermissions2.Permission

class LocationPermissionHandler(private val activity: PublishActivity) : (MutableList<Permission>) -> Unit {
    override fun invoke(permissionList: MutableList<Permission>) {
        val locationPermission =
            permissionList.find { it.name == Manifest.permission.ACCESS_FINE_LOCATION }
        val coarsePermission =
            permissionList.find { it.name == Manifest.permission.ACCESS_COARSE_LOCATION }
        // Either permission alone is enough. A missing entry counts as refused, because
        // null?.granted is not true.
        val isRefuse =
            !(locationPermission?.granted == true || coarsePermission?.granted == true)
        if (isRefuse) {
            activity.showLocationDialog()
        } else {
            activity.permissionDes?.dismiss()
            if (!CityManager.instance.locationServiceEnable(activity)) {
                // Permission is granted but location services are off, so the dialog is shown with
                // false and the picker is not opened.
                activity.showLocationDialog(false)
                return
            }
            val in_location = Intent(
                activity,
                AddLocationActivity::class.java
            )
            in_location.putExtra("home_location_bean", activity.selectLocationBean)
            activity.startActivityForResult(in_location, PublishActivity.REQUEST_CODE_LOCATION)
        }
    }
}
