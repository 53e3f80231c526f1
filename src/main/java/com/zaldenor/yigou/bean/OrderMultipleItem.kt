/*
 * Holds an order entry, an after-sale record, a numeric type and two time values.
 */
package com.zaldenor.yigou.bean

import com.dalsanor.withbiz.bean.AfterSaleDetail

class OrderMultipleItem {
    var orderListBasic: OrderListBasicBean? = null //订单
    var afterSaleDetail: AfterSaleDetail? = null //售后
    var deviationTime: Long =0

    var type: Int =0

    var saveTeaInvalidTime: Long =0
}
