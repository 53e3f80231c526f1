/*
 * Same shape as MyFeedsInfo but a separate type, with its own nested PagedBean.
 */
package com.zaldenor.dyfindmodule.model.entity

import java.util.ArrayList

class OtherFeedsInfo {

    var paged: PagedBean? = null
    var feeds: ArrayList<FeedInfo>? = null

    class PagedBean {
        var pageNum: Int = 0
        var totalPages: Int = 0
        var totalItems: Int = 0
    }
}
