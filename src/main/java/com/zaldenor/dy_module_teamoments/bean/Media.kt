/*
 * A serializable media entry with a sort order; image and video may be null.
 */
package com.zaldenor.dy_module_teamoments.bean

import java.io.Serializable

data class Media(
    val id: String,
    val image: FeedImageBean?,
    val sort: Int,
    val video: VideoBean?,
    val type: Int
) : Serializable
