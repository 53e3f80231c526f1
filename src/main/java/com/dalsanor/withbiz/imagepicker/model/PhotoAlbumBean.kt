package com.dalsanor.withbiz.imagepicker.model

import java.io.Serializable

/**
 * 相册 保存图片的Uri和 bucketName
 * 参数均有默认值，因此保留一个无参的默认构造器
 */
data class PhotoAlbumBean(
    var uri: String? = null,                     //图片的uri
    var bucketName: String = ""        //名称  eg: 相机
) : Serializable
