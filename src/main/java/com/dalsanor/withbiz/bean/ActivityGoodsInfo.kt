/*
 * Pairs an activity id with its paged list of promotion goods.
 */
package com.dalsanor.withbiz.bean

data class ActivityGoodsInfo(
        var activityId: String?,
        var result: ResponseListResult<PromotionGoodsBean>? = null
)
