/*
 * Holds a page of order list results with paging data and an optional last timestamp.
 */
package com.zaldenor.yigou.bean

import com.dalsanor.withbiz.bean.Paged

/**
 *    订单列表
 */
class OrderListInfo {

    var orderList: List<OrderListBasicBean>? = null
    var result: List<OrderListBasicBean>? = null
    var paged: Paged? = null
    var lastTime: Long? = null

}
