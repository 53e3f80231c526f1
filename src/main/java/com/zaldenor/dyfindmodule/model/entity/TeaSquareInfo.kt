/*
 * Holds one page of the tea square: paging counters plus regular and top feed lists, all null
 * until filled.
 */
package com.zaldenor.dyfindmodule.model.entity

import java.util.ArrayList

import kotlin.jvm.JvmField

/**
 * 茶方广场
 */
class TeaSquareInfo {
    var paged: PagedBean? = null
    @JvmField
    var feeds: ArrayList<FeedInfo>? = null
    @JvmField
    var topFeeds:ArrayList<FeedInfo>?=null

    /**
     * Counters default to zero when absent.
     */
    class PagedBean {
        /**
         * totalItems : 0
         * pageNum : 0
         * totalPages : 0
         */
        var totalItems = 0
        var pageNum = 0
        var totalPages = 0
    }
}
