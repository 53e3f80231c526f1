/*
 * Holds one page of FeedDto results with optional paging metadata.
 */
package com.zaldenor.dy_module_teamoments.bean

import java.util.ArrayList

data class OthersInfo(
    val paged: Paged?,
    val result: ArrayList<FeedDto>
)
