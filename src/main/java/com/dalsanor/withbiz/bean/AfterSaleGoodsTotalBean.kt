/*
 * Serializable bean summarizing an order's after-sale limits: counts, refundable cost, goods list
 * and addresses. The lists stay null until set, and the counts default to zero.
 */
package com.dalsanor.withbiz.bean

import java.io.Serializable

class AfterSaleGoodsTotalBean : Serializable {

    var canAfterSalesGoodsTotalCount: Int = 0

    var canRefundCost: Double = 0.0

    var modifyAddressFlag: Int = 0

    var onlyRefundTotalCount: Int = 0

    var orderDetailCount: Int = 0

    var orderGoodsList: ArrayList<OrderGoodsBean>? = null

    var orderGoodsTotalCount: Int = 0

    var orderState: Int = 0

    var originOrderAddress: BuyingDetail.Addresses? = null

    var returnAddressList: ArrayList<BuyingDetail.Addresses>? = null

    var aftersaleVersion:String = ""

    var orderId:String = ""
}
