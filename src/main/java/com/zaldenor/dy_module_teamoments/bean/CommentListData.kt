/*
 * Pairs paging data with a comment list; both default to null.
 */
package com.zaldenor.dy_module_teamoments.bean

import java.util.ArrayList

data class CommentListData(
    val paged: Paged? = null,
    val result: ArrayList<CommentDto>? = null
)
