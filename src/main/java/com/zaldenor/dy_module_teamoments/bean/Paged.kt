package com.zaldenor.dy_module_teamoments.bean

import java.io.Serializable

/**
 * @Description: 分页
 */
data class Paged(
    var next: Int?,
    var pageNum: Int?,
    val pageSize: Int? = null,
    val totalItems: Int? = null,
    val totalPages: Int? = null
) : Serializable
