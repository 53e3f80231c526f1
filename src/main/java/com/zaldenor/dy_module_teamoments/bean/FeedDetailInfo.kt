/*
 * Combines a nullable feed with an optional page of comments.
 */
package com.zaldenor.dy_module_teamoments.bean

data class FeedDetailInfo(
    val feedDto: FeedDto?,
    val contentListData: CommentListData? = null
)
