/*
 * Pairs paging info with a list of topics, and either may be null.
 */
package com.zaldenor.dy_module_teamoments.bean

data class TopicDtoListData(
    val paged: Paged? = null,
    val result: MutableList<TopicDto>? = null
)
