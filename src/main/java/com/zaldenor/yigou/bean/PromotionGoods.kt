/*
 * Immutable record for one promoted product, holding its final price, price, optional image, name,
 * spec and subtitle.
 */
package com.zaldenor.yigou.bean

import com.dalsanor.withbiz.bean.AttachInfo

data class PromotionGoods(
    val finalPrice: Double,
    val goodsId: String?,
    val img: AttachInfo?,
    val price: Double,
    val productId: String,
    val productName: String?,
    val productSpec: String?,
    val subTitle: String?
)
