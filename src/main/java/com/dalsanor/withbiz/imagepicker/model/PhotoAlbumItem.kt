/*
 * Serializable model for one photo album: its folder name, image count, first image address and
 * image entries.
 */
package com.dalsanor.withbiz.imagepicker.model

import java.io.Serializable

data class PhotoAlbumItem(
    var bucketName:String = "",//所属文件夹名，不知道全路径没有用
    var number: Int,//文件夹下图片数
    var firstUri: String? = null,//文件夹下第一张图的图片地址
    var list: MutableList<PhotoAlbumBean>? = null//保存image的uri
):Serializable
