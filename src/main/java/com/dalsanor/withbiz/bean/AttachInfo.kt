/*
 * Describes one attached image by id and by original, thumbnail and large URLs, with optional
 * height and width.
 */
package com.dalsanor.withbiz.bean

import com.dalsanor.withbiz.utils.AppUtils

import java.io.Serializable

class AttachInfo : Serializable {

    @JvmField
    var id: String? = null

    @JvmField
    var url: String? = null

    @JvmField
    var thumb: String? = null

    @JvmField
    var large: String? = null

    var height: Int? = null

    var width: Int? = null

    /**
     * Returns the raw url after it passes through AppUtils.convertImg2Webp.
     */
    fun getURL(): String = AppUtils.convertImg2Webp(url)

    override fun toString(): String {
        return "AttachInfo{" +
                "id='" + id + '\'' +
                ", url='" + url + '\'' +
                ", thumb='" + thumb + '\'' +
                ", large='" + large + '\'' +
                '}'
    }
}
