/*
 * Serializable shipment record with tracking number, carrier, goods and timeline; goods and
 * timeLine start as empty lists, not null.
 */
package com.dalsanor.withbiz.bean

import java.io.Serializable

class ShipInfoBean : Serializable {
    var shipNo: String? = null //物流单号
    var source: String? = null // 物流公司
    var goods: List<OrderGoodsBean> = ArrayList<OrderGoodsBean>() //商家信息=数据源
    var timeLine = ArrayList<TimeLineBean>()
    var tel: String? = null
    var state: String?=null
    var isCheck = false
}
