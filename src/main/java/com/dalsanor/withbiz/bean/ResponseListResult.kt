/*
 * Holds one page of results; pageIndex starts at 1, others null.
 */
package com.dalsanor.withbiz.bean

/**
 * 分页列表结果实体类
 */
class ResponseListResult<E> {
    var paged: Paged? = null
    var result: ArrayList<E>? = null
    var pageIndex: Int = 1
}
