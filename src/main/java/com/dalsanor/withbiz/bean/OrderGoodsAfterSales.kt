/*
 * Immutable after-sales summary for an order item, and every field may be null.
 */
package com.dalsanor.withbiz.bean

data class OrderGoodsAfterSales(
    val aftersalesId: String?,
    //售后单状态：0待审核，1审核通过，2已入库，3失败已关闭，4成功已关闭
    val aftersalesStatus: Int?,
    val aftersalesType: Int?,
    val isAfterSale: Int?,
    val deliverState: Int?
)
