package com.zaldenor.dy_module_teamoments.bean

import java.util.ArrayList

/**
 * 描述：帖子内容bean
 */
data class ArticleDesc(
    var content: String?,
    var images: ArrayList<ArticleImageBean>?,
    var videos: ArrayList<VideoBean>?,
    var links: ArrayList<Links>?
)
