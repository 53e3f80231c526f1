/*
 * Groups one page's article list with paging data; the page index defaults to 1.
 */
package com.zaldenor.dy_module_teamoments.bean

import java.util.ArrayList

data class ArticleDtoList(
    var pageIndex: Int = 1,
    var paged: Paged,
    var result: ArrayList<ArticleDto>? = null
)
