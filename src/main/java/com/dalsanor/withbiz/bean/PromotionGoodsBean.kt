package com.dalsanor.withbiz.bean

/**
 * No field has a default, so every argument must be given, even if null.
 */
data class PromotionGoodsBean(
    var productId: String?,//品项Id
    var productName: String?,//品项名称
    var productSpec: String?,//品项规格
    //优惠金额（金额折扣，价格 ： 阶梯折扣，满进数量 ： 全场折扣，折扣率*100）
    var finalPrice: Double?,//品项售价
    var img:AttachInfo?,//品项图片
    var goodsId:String?,
    var conditionType:Int?,//1：阶梯折扣 2：满件折扣
    var discount:Double?,//折扣
    var goodsUnit:String? //规格单位
)
