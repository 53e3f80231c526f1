/*
 * Immutable, serializable promotion amount summary in which every constructor field is nullable.
 */
package com.zaldenor.yigou.bean

import java.io.Serializable

data class PromotionAmountInfo(
    val availableCount: Double?,
    val bestPromotionActivityVo: BestPromotionActivityVo?,
    val forbidUse: Int?,
    val userYestaecurrencyCount: Double?
): Serializable
