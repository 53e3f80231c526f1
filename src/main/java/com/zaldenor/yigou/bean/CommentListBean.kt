/*
 * Carries one page of FeedDto results with paging data; pageIndex defaults to 1.
 */
package com.zaldenor.yigou.bean

import com.zaldenor.dy_module_teamoments.bean.FeedDto
import com.zaldenor.dy_module_teamoments.bean.Paged
import java.io.Serializable

data class CommentListBean(
    var pageIndex: Int = 1,
    var paged: Paged? = null,
    var result: List<FeedDto>? = null,
) : Serializable
