/*
 * Groups non-null video path, image path, video URL and an integer type, all required at
 * construction.
 */
package com.dalsanor.withbiz.bean

data class publishContentInfo(
    var videoPath: String,
    var imgPath: String,
    var videoUrl: String,
    var type: Int
)
