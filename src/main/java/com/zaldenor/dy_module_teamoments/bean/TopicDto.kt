/*
 * Holds one topic with its feeds, counts and creator and updater details. Only deleteFlag,
 * feedNum, pvNum and followFlag are var, so only they can change after construction.
 */
package com.zaldenor.dy_module_teamoments.bean

import java.io.Serializable

data class TopicDto(
    val backColor: String?,
    val backUrl: String?,
    val createId: String,
    val createName: String,
    val createTime: Int,
    var deleteFlag: Int,
    val desc: String,
    val feedDtoList: List<FeedDto>?,
    var feedNum: Int,
    val followNum: Int?,
    val id: String,
    val level: Int,
    val publishTime: Long,
    var pvNum: Int,
    val title: String,
    val updateId: String,
    val updateName: String,
    val updateTime: Int,
    val userId: String,
    var followFlag: Int
): Serializable {

}
