/*
 * Pairs paging info with a list of replies; both may be null.
 */
package com.zaldenor.dy_module_teamoments.bean

data class ReplyDtoListData(
        val paged: Paged? = null,
        val result: ArrayList<ReplyDto>? = null
)
