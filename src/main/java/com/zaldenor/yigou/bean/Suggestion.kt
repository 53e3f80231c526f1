/*
 * Immutable data holder whose fields are all nullable, with no default values.
 */
package com.zaldenor.yigou.bean

data class Suggestion(
    val activityId: String?,
    val activityType: Int?,
    val additionalDiscount: Double?,
    val requiredAmount: Double?,
    val requiredQuantity: Int?
)
