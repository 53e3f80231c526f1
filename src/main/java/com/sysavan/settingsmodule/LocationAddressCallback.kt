/*
 * Location callback for AddOrEditAddressActivity. A failed fix dismisses the activity's progress
 * dialog, and a successful fix passes the latitude and longitude to the activity's hap; either
 * step is skipped when its field is null.
 */
package com.sysavan.settingsmodule

import com.dalsanor.withbiz.baidumap.CityManager
import com.dalsanor.withbiz.bean.LocationBeanNew

class LocationAddressCallback(
    private val activity: AddOrEditAddressActivity
) : CityManager.LocationResult() {
    override fun locateFail() {
       activity.myProgressDialog?.dismiss()
    }

    override fun locateSuccess(locationBeanNew: LocationBeanNew) {
        activity.hap?.fetchLocationAddress(locationBeanNew.lat, locationBeanNew.long);
    }
}
