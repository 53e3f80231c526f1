/*
 * Carries a list of feed entries together with its paging counters.
 */
package com.zaldenor.dyfindmodule.model.entity

import java.util.ArrayList

class MyFeedsInfo {

    var paged: PagedBean? = null
    var feeds: ArrayList<FeedInfo>? = null

    class PagedBean {
        /**
         * All three counters start at zero until they are assigned.
         */
        var pageNum: Int = 0
        var totalPages: Int = 0
        var totalItems: Int = 0
    }
}
