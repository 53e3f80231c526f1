package com.zaldenor.dy_module_teamoments.bean

/**
 * 描述：帖子详情bean
 */
data class ArticleDetailBean(
    var pageIndex: Int = 1,
    var mCommentListData: CommentListData? = null,
    var mArticleDtoList: ArticleDtoList? = null
)
