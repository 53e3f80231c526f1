package com.zaldenor.dy_module_teamoments.bean

import java.io.Serializable

/**
 * 大家广场数据
 */
data class TeaSquareData(
    var lastTime: Long? = null,
    var pageIndex: Int = 1,
    var paged: Paged? = null,
    var result: List<TeaSquareResult>? = null
) : Serializable
