package com.zaldenor.dy_module_teamoments.bean

/**
 * 描述：帖子详情列表数据
 */
data class ArticleAdapterBean(
    var viewType: Int,
    var commentDto: CommentDto? = null,
    var mArticleDto: ArticleDto? = null
)
