/*
 * Pairs a mutable list of feed messages with its paging info, both nullable.
 */
package com.zaldenor.home.bean

import com.dalsanor.withbiz.bean.Paged

class FeedMessageInfoRes {
    var messages: MutableList<NormalMessageInfo>? = null
    var paged: Paged? = null
}
