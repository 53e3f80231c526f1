/*
 * Holds one reply interaction: the users, texts, flag and time. It nests another MyReplyBean as a
 * non-null field, so building one in Kotlin needs an existing instance.
 */
package com.zaldenor.dy_module_teamoments.bean

import java.io.Serializable

data class MyReplyBean(
    var id: String,
    var commendId: String,
    var  //类型
    replyType: Int, var  //点评用户id
    replyUserId: String, var commentDto: CommentDto, var  //点评用户信息
    replyUserDto: UserDto, var  //点赞用户信息
    userDto: UserDto, var  //互动时候用户的点评内容
    replyContent: String, var  //互动的用户id
    userId: String, var  //互动的内容
    userContent: String, var  //展示标致
    showFlag: Int, var  //互动时间
    replyTime: Long, var
    replyDto: MyReplyBean) : Serializable
