package com.dalsanor.withbiz.alioss

/**
 * 用户存放选中预览图路径
 */
data class publishContentInfo(
    var videoPath: String,
    var imgPath: String,
    var videoUrl: String,//视频播放地址
    var type: Int
)
