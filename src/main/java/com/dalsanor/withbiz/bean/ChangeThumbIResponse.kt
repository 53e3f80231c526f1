/*
 * Immutable value pairing a non-null videoId with a non-null coverURL string.
 */
package com.dalsanor.withbiz.bean

data class ChangeThumbIResponse(
    val videoId: String,
    val coverURL: String
)
