/*
 * Invoice bean whose type getter turns a stored 6 into 5, though setting 6 still stores 6.
 */
package com.zaldenor.yigou.bean

import java.io.Serializable

/**
 *    发票
 */
class OrderInvoce : Serializable {
    var id: String? = null
    @JvmField
    var state: Int = 0
    var content : String? = null
    // type 6 is reported as 5
    var type = 0
        get() = if (field == 6) {
            5
        } else {
            field
        }
}
