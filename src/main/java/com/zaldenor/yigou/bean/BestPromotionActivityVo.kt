/*
 * Immutable, serializable summary of one promotion activity; only promotionFlag is non-null.
 */
package com.zaldenor.yigou.bean

import java.io.Serializable

data class BestPromotionActivityVo(
    val activityId: String?,
    val activityName: String?,
    val promotionFlag: Int,
    val reductionAmount: Double?
):Serializable
