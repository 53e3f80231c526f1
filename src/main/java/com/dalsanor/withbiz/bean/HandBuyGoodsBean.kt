/*
 * Models hand-buy goods data as Serializable data classes: the outer bean carries eligibility
 * flags, amounts and level, and holds an optional rule and an optional list of nested products.
 */
package com.dalsanor.withbiz.bean

import java.io.Serializable

/**
 * handBuyRule has no default, so every constructor call must pass it, even as null.
 */
data class HandBuyGoodsBean(
    var eligibleFlag: Int = 0,//0 未满足  1.已满足
    var eligibleAmount: Double = 0.0,
    var rightsFlag: Int = 0,//0无权限  1有权限
    var isOutStore: Int = 0,
    var level: Int? = null,
    var handBuyRule: HandBuyRule?,
    var levelName: String? = null,
    var productList: ArrayList<Product>? = null,
):
    Serializable {
    /**
     * title, subTitle and ruleDesc have no defaults and must always be given.
     */
    data class HandBuyRule(
        var ruleAmount: Double = 0.0,
        var title: String,
        var subTitle: String,
         var ruleDesc: String,
    ): Serializable
    data class Product(
        var goodsName: String? = null,
        var goodsSpec: String? = null,
        var img: AttachInfo? = null,
        var isOutStore: Int? = null,//1商品是否为出库商品
        var ruleAmount: Int? = null,//满减规则 满多少送多少 2 1
        var originalPrice: Double? = null,
        var price: Double? = null,
        var productId: String? = null,//产品id
        var goodsId: String? = null,
        var productNo: String? = null,
        var detailHtml: String? = null,
        var isCheck: Boolean = false,//是否选中
        ): Serializable

}
