/*
 * Holds one video's id, title, duration and PlayInfo list; only coverURL is mutable.
 */
package com.dalsanor.withbiz.alioss

data class Video(
    var coverURL: String,
    val duration: Int,
    val playInfo: List<PlayInfo>,
    val title: String,
    val videoId: String
)
