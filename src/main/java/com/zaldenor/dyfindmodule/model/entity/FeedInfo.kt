package com.zaldenor.dyfindmodule.model.entity

import com.sysavan.settingsmodule.api.bean.UserInfo
import com.dalsanor.withbiz.bean.AttachInfo
import java.io.Serializable

/**
 * Every list and object field starts null and every count starts at 0, so callers must treat a
 * null list as absent rather than empty.
 */
class FeedInfo : Serializable {
    //feed id
    var id: String? = null

    //发布日志人的信息
    var user: UserInfo? = null

    //feed 类型
    var type = 0

    //发布时间
    var createTime = 0

    //	日志内容
    var content: String? = null

    //	话题
    var topicId: String? = null

    //是否删除
    var isDelete = false

    //喜欢的数量
    var praiseTotal = 0

    //回复数量
    var replyTotal = 0

    //是否点赞了
    var praiseStatus = 0

    //日志内容是否可点击
    var conentOpen = 0

    //	是否可点赞
    var likeOpen = 0

    //	评论是否可点击
    var replyOpen = 0

    //	点赞人列表
    var praises: ArrayList<UserInfo>? = null

    //	评论人列表
    var replys: ArrayList<ReplyInfo>? = null

    //	图片信息
    var attachs: ArrayList<AttachInfo>? = null

    //同步详情
    var syncDetail: SyncDetailBean? = null

}
