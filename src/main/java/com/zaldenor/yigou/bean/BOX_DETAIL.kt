/*
 * Describes one box: its goods, shipping info and shipment time, zero until set.
 */
package com.zaldenor.yigou.bean

import com.dalsanor.withbiz.bean.OrderGoodsBean
import com.dalsanor.withbiz.bean.ShipInfoBean

class BOX_DETAIL {
    var boxGoods: List<OrderGoodsBean>? = null
    var shipInfo: ShipInfoBean? = null
    //发货时间
    var shipTime: Long = 0
}
