/*
 * Pairs paging state with a nullable list of recommendation records.
 */
package com.zaldenor.home.bean

import com.dalsanor.withbiz.bean.Paged

class RecommendInfo {
    var paged: Paged? = null
    var recommends: List<RecommendBean>? = null
}
