package com.sysavan.settingsmodule.views.addressDialog

import com.sysavan.settingsmodule.bean.City
import com.sysavan.settingsmodule.bean.County
import com.sysavan.settingsmodule.bean.Province
import com.sysavan.settingsmodule.bean.Street

/** Told the region chosen in the address selector; street is null where the county has none. */
interface OnAddressSelectedListener {
    fun onAddressSelected(province: Province?, city: City?, county: County?, street: Street?)
}
