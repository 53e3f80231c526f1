package com.zaldenor.yigou.bean

import java.io.Serializable
import java.util.ArrayList

/**
 * @Description 购物车优惠
 */
data class ShopCartInfo(
    var carts: ArrayList<CartBean>?,
    var suggestion: Suggestion?,
    var summary: Summary?,
    var couponDetail: CouponDetail?,
    var promotionDetails: List<PromotionDetail>
) : Serializable
