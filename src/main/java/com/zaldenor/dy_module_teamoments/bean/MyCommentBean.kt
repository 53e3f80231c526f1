/*
 * Holds one comment record: its author, the article or feed it targets, its text, type and time.
 * Every field is nullable, and the class is Serializable.
 */
package com.zaldenor.dy_module_teamoments.bean

import java.io.Serializable

data class MyCommentBean(var userDto: UserDto?,  //用户信息
                         var articDto: ArticleDto?,  //资讯
                         val commentTime: Long?,
                         var id: String?,
                         var bizId: String?,  //资源id
                         var content: String?, var feedDto: FeedDto?, var type: Int?
):Serializable
