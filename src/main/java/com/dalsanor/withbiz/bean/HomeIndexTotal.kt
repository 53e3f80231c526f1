/*
 * Wraps one page of home entries: a read-only result list and Paged info, plus a mutable pageIndex
 * that starts at 1.
 */
package com.dalsanor.withbiz.bean

class HomeIndexTotal {
    private var paged: Paged? = null
    var pageIndex = 1
    private var result: ArrayList<HomeIndexBean>? = null

    fun getResult(): ArrayList<HomeIndexBean>? {
        return result
    }

    fun getPaged(): Paged? {
        return paged
    }

}
