/*
 * Pairs paging data with a nullable list of comment records.
 */
package com.zaldenor.dy_module_teamoments.bean

import java.util.ArrayList

data class MyCommentInfo(var paged: PagedBean?, var result: ArrayList<MyCommentBean>?)
