/*
 * Holds one after-sale request as a serializable bean, covering the order, the refund amounts, the
 * shop, the goods, the timeline and the return address. Every nullable field stays null until it
 * is set. The class identifies itself by orderId alone.
 */
package com.dalsanor.withbiz.bean

import com.zaldenor.yigou.bean.OrderComplaint
import java.io.Serializable

/**
 * Only orderId is a constructor parameter, so the generated copy() carries orderId over and leaves
 * every other property at its default. Because orderId is a var, changing it after the object is
 * put into a hash-based collection loses the entry.
 */
data class AfterSaleDetail(var orderId: String) : Serializable {

    var businessType: String? = null

    var orderNo: String = ""

    var orderTime: Long = 0L

    var orderType: Int = 0

    var orderState: Int = 0

    var orderCreateTime: Long = 0L
    var orderDeliveryStatusSnapshot: Int = 0

    var afterSaleId: String = ""

    var type: Int = 0

    var applyReason: Int? = null

    var content: String? = null

    var applyGoodsState: Int? = null

    var refundAmount: Double = 0.0

    var refundCoinAmount: Double = 0.0

    var state: Int = 0

    var source: Int = 0

    var subTitle: String? = null

    var deliveryNo: String? = null

    var aftersalesNo: String = ""

    var isDelivery: Int = 0

    var shopId: String = ""

    var shopName: String = ""

    var postReturnDeliverInfoEndTime: Long? = null

    var reApplyEndTime: Long? = null

    var isDirectReject: Int? = null

    var orderComplaint: OrderComplaint? = null

    var orderGoodssVoList: ArrayList<OrderGoodsBean>? = null

    var timeline: ArrayList<AfterSaleTimeLine>? = null

    var returnWarehouseInfo: BuyingDetail.Addresses? = null

    var specialFlag: Int? = 0

    //总数量
    var orderTotalGoodsNums: Int? = 0

    var afterSalesTotalGoodsNums: Int? = 0

    /**
     * Compares orderId only, so two details with different amounts or states but the same orderId
     * count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AfterSaleDetail) return false

        if (orderId != other.orderId) return false

        return true
    }

    /**
     * Hashes only orderId, which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        return orderId.hashCode()
    }

    override fun toString(): String {
        return "AfterSaleDetail(orderId=$orderId)"
    }
}
