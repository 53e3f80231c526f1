/*
 * Pairs paging data with a nullable list of reply records.
 */
package com.zaldenor.dy_module_teamoments.bean

import java.util.ArrayList

data class MyReplyInfo(var paged: PagedBean?, var result: ArrayList<MyReplyBean>?)
