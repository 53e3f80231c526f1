/*
 * Holds feed text, image and an integer media type, each defaulting to null.
 */
package com.zaldenor.home.bean

data class FeedContent (
    val feedContent: String? = null,
    val feedImg: String? = null,
    val mediaType: Int? = null
)
