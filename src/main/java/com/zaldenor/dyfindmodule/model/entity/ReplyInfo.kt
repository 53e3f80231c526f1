/*
 * Reply record with sender, recipient, bizId, text and an integer creation time.
 */
package com.zaldenor.dyfindmodule.model.entity

import com.sysavan.settingsmodule.api.bean.UserInfo
import java.io.Serializable

/**
 * Serializing an instance also requires UserInfo to be Serializable.
 */
class ReplyInfo : Serializable {
    var id: String? = null
    var fromUser: UserInfo? = null
    var toUser: UserInfo? = null
    var bizId: String? = null
    var content: String? = null
    var createTime: Int = 0
}
