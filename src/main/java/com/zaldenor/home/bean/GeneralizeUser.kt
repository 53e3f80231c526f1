/*
 * Serializable user record with nullable type, ids, channel, mobile, name and recommend code, all
 * starting null.
 */
package com.zaldenor.home.bean

import java.io.Serializable

/**
 * 序列化类
 */
class GeneralizeUser : Serializable {
    // 用户类型
    var userType: Int? = null
    var id: String? = null
    var channelId: String? = null
    var mobile: String? = null
    var name: String? = null
    var recommendCode: String? = null
    var userId: String? = null
}
