/*
 * Follow change with type, follow state, and a mutable result defaulting to false.
 */
package com.zaldenor.dy_module_teamoments.bean

data class FollowResult(
    val type: Int,
    val isFollow: Boolean,//是否关注
    var result: Boolean = false
)
