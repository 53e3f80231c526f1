package com.zaldenor.dy_module_teamoments.bean

import android.text.TextUtils

import java.io.Serializable
import java.util.ArrayList

/*评论*/
data class CommentDto(
    val bizId: String,
    val commentTime: Long,
    val content: String,
    val feedDto: FeedDto?,
    val id: String,
    var praiseFlag: Int,
    var praiseTotal: Int,
    var replyDtoList: ArrayList<ReplyDto>?,
    val userDto: UserDto?,
    var replyTotal: Int = 0,
    var replyHasMore: Int=0,
    val type: Int?,
    var paged: Paged?=null
) : Serializable{
    // Prefixed with a middle dot for display; empty when no province is set
    var provinceName: String? = null
        get() {
            // The backing field stays unprefixed, so writing a read value back would store the dot
            // and double it on the next read.
            return if (!TextUtils.isEmpty(field)) "·" + field else ""
        }
}
