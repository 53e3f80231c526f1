/*
 * Holds one video's metadata and play entries and is Serializable as a whole; the @Transient cover
 * bitmap is skipped and reads back null after deserialization.
 */
package com.zaldenor.dy_module_teamoments.bean

import android.graphics.Bitmap
import java.io.Serializable

data class VideoBean(
    var id: String,
    val coverURL: String,
    val duration: Int,
    val title: String,
    val videoId: String,
    var playInfo: List<PlayInfo>?,
    var playState: Int = 0,
    @Transient var coverImage: Bitmap?
) : Serializable
