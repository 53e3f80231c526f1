package com.zaldenor.dy_module_teamoments.bean

import java.io.Serializable

/**
 * @Description: 视频的信息
 */
data class PlayInfo(
    val duration: String,
    val format: String,
    var height: Int,
    var width: Int,
    val playURL: String,
    val size: Long,
    var progress: Long? = null
) : Serializable {
    // Always derived from the current width and height; the stored value is not read
    var whRatio: Float = 1.0f
        get() = width.toFloat() / height
}
