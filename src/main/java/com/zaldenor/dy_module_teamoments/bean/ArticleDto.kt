/*
 * Serializable article record with engagement counts, flags and timestamps, plus its image and
 * labels. Title and subtitle are declared in the class body, so equals, hashCode, toString and
 * copy ignore them, and their getters turn a stored null into an empty string.
 */
package com.zaldenor.dy_module_teamoments.bean

import java.io.Serializable
import java.util.ArrayList

/**
 * desc   : 文章
 */
data class ArticleDto(
    var author: String?,
    /**
     * 是否收藏
     */
    var collectionsFlag: Int,
    /**
     * 收藏量
     */
    var collectionsTotal: Int,
    /**
     * 评论数量
     */
    var commentTotal: Int,
    var createName: String?,

    /**
     * 发布时间
     */
    var createTime: Long,
    var deleteFlag: Int,
    var desc: ArticleDesc?,
    var id: String,
    var image: ArticleImageBean?,
    var labels: ArrayList<ArticleLabel>?,
    var openCommentFlag: Int = 1,
    var praiseFlag: Int,
    var praiseTotal: Int,
    var products: ArrayList<Any>?,
    var publishTime: Long,
    var status: Int,
    var type: Int,
    var updateName: String,
    var updateTime: Long?,
    var collectTime: Long?
) : Serializable {

    var subtitle: String? = null
        get() {
            // Reads never return null, though assigning null is still accepted and stored.
            return if (field == null) "" else field
        }

    var title: String? = null
        get() {
            return if (field == null) "" else field
        }
}
