/*
 * Holds one page of nullable FeedInfo entries plus its page number and its page and item totals.
 */
package com.zaldenor.dyfindmodule.model.entity

import java.io.Serializable

class FriendFeedsInfo : Serializable {
    var paged: PagedBean? = null
    var feeds: ArrayList<FeedInfo>? = null

    class PagedBean : Serializable {
        var pageNum = 0
        var totalPages = 0
        var totalItems = 0
    }
}
