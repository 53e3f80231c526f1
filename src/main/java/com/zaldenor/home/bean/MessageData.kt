/*
 * Immutable record whose every field defaults to null, allowing partial construction.
 */
package com.zaldenor.home.bean

data class MessageData(
    val bizId: String? = null,
    val commentContent: CommentContent? = null,
    val content: String? = null,
    val feedContent: FeedContent? = null,
    val type: Int? = null
)
