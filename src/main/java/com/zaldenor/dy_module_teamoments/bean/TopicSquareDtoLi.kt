/*
 * A serializable topic entry holding only a non-null id and title.
 */
package com.zaldenor.dy_module_teamoments.bean

import java.io.Serializable

data class TopicSquareDtoLi(
    val id: String,
    val title: String,
): Serializable
