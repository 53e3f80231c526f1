/*
 * Immutable promotion detail listing cart products with totals, with all fields nullable.
 */
package com.zaldenor.yigou.bean

data class PromotionDetail(
    val activityId: String?,
    val products: List<CartBean>?,
    val ruleDesc: String?,
    val totalDiscountAmount: Double?,
    val totalProductAmount: Double?
)
