/*
 * Image metadata with string dimensions; hwRatio is computed from height over width on each read,
 * never from a stored value.
 */
package com.zaldenor.dy_module_teamoments.bean

import java.io.Serializable

data class ArticleImageBean(
    var id: String,
    var url: String?,
    /**
     * 文件大小
     */
    var fileSize: Int? = null,

    /**
     * 图片高
     */
    var height: String? = null,

    /**
     * 图片宽
     */
    var width: String? = null
) : Serializable {

    var hwRatio: Float? = null
        get() = if (height.isNullOrEmpty() || width.isNullOrEmpty()) {
            null
        } else try {
            (height?.toFloat() ?: 1F) / (width?.toFloat() ?: 1F)
        } catch (e: Exception) {
            null
        }

    var thumbnail: String? = null
}
