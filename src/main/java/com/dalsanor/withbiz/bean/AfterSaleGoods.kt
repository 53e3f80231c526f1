/*
 * Serializable bean for one ordered item in an after-sale request: its id, tag and quantity.
 */
package com.dalsanor.withbiz.bean

import java.io.Serializable

class AfterSaleGoods : Serializable {

    /**
     * 订单商品ID
     */
    var orderGoodsId: String = ""

    /**
     * 商品标记
     */
    var goodsTag: Int = 0

    /**
     * 商品标记desc
     */
    var goodsTagDesc: String? = ""

    /**
     * 商品数量
     */
    var goodsNum: Int = 0
}
