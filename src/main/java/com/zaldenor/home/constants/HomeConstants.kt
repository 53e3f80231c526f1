/*
 * Holds shared integer codes for comment business types and for tea article and activity kinds,
 * plus the cache directory path for tea article images.
 */
package com.zaldenor.home.constants

import com.torvomex.base.CommonApplicationLike

import java.io.File

/**
 * 主页的一些常量
 *
 */
object HomeConstants {

    /**
     * 1 产品
     */
    const val CommentBizType_PRODUCT = 1

    /**
     * 2 文章
     */
    const val CommentBizType_ARTICLE = 2

    /**
     * 3 活动
     */
    const val CommentBizType_ACTIVITY = 3

    const val Tea_ARTICLE_ACTIVITY_NATIVE = 1

    const val Tea_ARTICLE_ACTIVITY_H5 = 2

    const val Tea_BizType_ACTIVITY = 1

    const val Tea_BizType_ARTICLE = 2

    /**
     * Computed once, when HomeConstants is first accessed, from the application's cache directory;
     * it ends with a separator so a file name can be appended directly.
     */
    val TEA_ARTICLE_IMAGE_CACHE_DIR = CommonApplicationLike.instance.cacheDir.absolutePath + File.separator + "tea_article" + File.separator
}
