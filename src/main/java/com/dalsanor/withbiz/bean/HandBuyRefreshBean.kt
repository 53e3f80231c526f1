/*
 * Mutable Serializable holder of a count and three string fields, all with defaults.
 */
package com.dalsanor.withbiz.bean

import java.io.Serializable

class HandBuyRefreshBean:Serializable {
    var num: Int = 0
    var productId: String = ""
    var cartIdJson: String = ""
    var buyProducts: String = ""
}
