/*
 * Serializable holder of per-goods amount and coin lists plus their difference values.
 */
package com.dalsanor.withbiz.bean

import java.io.Serializable

//退货退款，订单分摊类
class AfterSaleApportionBean : Serializable {
    var amountApportion: ArrayList<Double>? = null
    var coinApportion: ArrayList<Double>? = null
    var diffAmount = 0.0
    var diffCoin = 0.0
    var orderGoodsId = ""
}
