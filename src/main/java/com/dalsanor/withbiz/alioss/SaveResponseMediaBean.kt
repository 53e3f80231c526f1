package com.dalsanor.withbiz.alioss

/**
 * 上传图片或者视频后 返回的Bean
 */
data class SaveResponseMediaBean(
    val id: String,
    val type: Int,
    val sort: Int,
    val video: Video,
    val image: Image
)
