/*
 * Holds ArticleDto results with Paged info; pageIndex defaults to 1.
 */
package com.zaldenor.dy_module_teamoments.bean

import java.util.ArrayList

data class CollectArticleData(
    var pageIndex: Int=1,
    val paged: Paged?=null,
    val result: ArrayList<ArticleDto>?=null)
