/*
 * One page of topics and top topics with paging counters. Every property starts null.
 */
package com.zaldenor.dyfindmodule.model.entity

import com.zaldenor.dyfindmodule.api.bean.TopicInfo

import java.util.ArrayList

class TopicResponse {
    var paged: PagedBean? = null
    var topics: ArrayList<TopicInfo>? = null
    var topTopics:ArrayList<TopicInfo>? =null

    /**
     * Distinct from TopicFeedsInfo.PagedBean and TeaSquareInfo.PagedBean, so these types are not
     * interchangeable despite identical fields.
     */
    class PagedBean {
        /**
         * totalItems : 1
         * pageNum : 0
         * totalPages : 1
         */
        var totalItems = 0
        var pageNum = 0
        var totalPages = 0
    }
}
