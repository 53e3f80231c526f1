/*
 * Holds paging counters, and next, declared in the body, is left out of equals and copy.
 */
package com.dalsanor.withbiz.bean

/**
 * 分页信息
 */
data class Paged(
        var totalItems: Int,
        var totalPages: Int,
        var pageNum: Int
) {
    var next: Int = 0
}
