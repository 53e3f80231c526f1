/*
 * Wraps a nullable list of BuyingDetail.Addresses entries.
 */
package com.sysavan.settingsmodule.bean

import com.dalsanor.withbiz.bean.BuyingDetail

class MyAddresses {
    var addresses: List<BuyingDetail.Addresses>? = null

}
