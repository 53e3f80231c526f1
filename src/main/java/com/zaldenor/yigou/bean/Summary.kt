/*
 * Immutable price totals; finalTotalPrice alone is non-null and defaults to 0.0.
 */
package com.zaldenor.yigou.bean

data class Summary(
    val finalTotalPrice: Double=0.0,
    val totalCouponDiscount: Double?,
    val totalDiscount: Double?,
    val totalProductPrice: Double?,
    val totalPromotionDiscount: Double?
)
