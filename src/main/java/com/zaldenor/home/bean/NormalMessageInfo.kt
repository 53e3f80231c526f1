/*
 * Mutable, Serializable holder for one message with sender, recipient, creation time, type and a
 * nested payload; numeric fields start at 0 and references at null until assigned.
 */
package com.zaldenor.home.bean

import com.sysavan.settingsmodule.api.bean.UserInfo
import com.dalsanor.withbiz.bean.AttachInfo
import java.io.Serializable

class NormalMessageInfo : Serializable {
    var body: String? = null
    var createTime = 0
    var bizData: MessageDataBean? = null
    var messageType = 0
    var fromUser: UserInfo? = null
    var toUser: String? = null
    var id: String? = null


    /**
     * Serializable itself, because Java serialization of the outer object needs that whenever
     * bizData is non-null.
     */
    class MessageDataBean : Serializable {
        var id: String? = null
        var content: String? = null
        var attachs: List<AttachInfo>? = null
    }
}
