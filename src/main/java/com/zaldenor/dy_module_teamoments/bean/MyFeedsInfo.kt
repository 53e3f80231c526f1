/*
 * Pairs paging data with a nullable list of feeds; both fields are read-only.
 */
package com.zaldenor.dy_module_teamoments.bean

import java.util.ArrayList

data class MyFeedsInfo(val paged: PagedBean?, val result: ArrayList<FeedDto>?)
