/*
 * Serializable record of one media item: nullable certificate id and URL, integer type, and a Long
 * creation time.
 */
package com.zaldenor.yigou.bean

import java.io.Serializable

data class MediaList(var materialCertificateId: String?, var mediaType: Int, var mediaUrl: String?, var createTime: Long) : Serializable
