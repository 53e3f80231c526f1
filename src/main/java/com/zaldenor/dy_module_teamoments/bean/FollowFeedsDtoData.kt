/*
 * One page of followed feeds: optional paging data plus FeedDto items.
 */
package com.zaldenor.dy_module_teamoments.bean

data class FollowFeedsDtoData(
    val paged: Paged? = null,
    val result: List<FeedDto>? = null
)
