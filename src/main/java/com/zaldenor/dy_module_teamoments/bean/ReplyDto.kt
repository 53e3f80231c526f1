/*
 * Serializable reply record pairing two users with times and content.
 */
package com.zaldenor.dy_module_teamoments.bean

import android.text.TextUtils
import java.io.Serializable

data class ReplyDto(
    val commendId: String,
    val createTime: Long,
    val id: String,
    val replyContent: String?,
    val replyTime: Long,
    val replyUserDto: UserDto?,
    val userDto: UserDto?,
    val showFlag: Int,
    var isAdd: Boolean = false
) : Serializable {
    /**
     * Getter prefixes a middle dot, so "X" reads "·X"; null or empty reads as "".
     */
    var provinceName: String? = null
        get() = if (!TextUtils.isEmpty(field)) "·$field" else ""
}
