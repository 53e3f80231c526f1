/*
 * Carries one page of topic feeds with its title and paging counters.
 */
package com.zaldenor.dyfindmodule.model.entity

import java.util.ArrayList

class TopicFeedsInfo {
    var paged: PagedBean? = null
    var topicTitle: String? = null
    var feeds: ArrayList<FeedInfo>? = null

    /**
     * A separate nested type from the other PagedBean classes, with counters defaulting to zero.
     */
    class PagedBean {
        /**
         * totalItems : 6
         * pageNum : 0
         * totalPages : 1
         */
        var totalItems = 0
        var pageNum = 0
        var totalPages = 0
    }
}
