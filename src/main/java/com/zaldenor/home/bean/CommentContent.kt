/*
 * Holds comment text with quoted and replied-to users; every field defaults to null.
 */
package com.zaldenor.home.bean

data class CommentContent(
    val commentContent: String? = null,
    val replyQuoteUser: String? = null,
    val replyQuoteUserId: String? = null,
    val replyUser: String? = null,
    val replyUserId: String? = null
)
