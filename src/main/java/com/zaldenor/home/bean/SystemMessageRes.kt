/*
 * Pairs a nullable list of system messages with a Paged value.
 */
package com.zaldenor.home.bean

import com.dalsanor.withbiz.bean.Paged

/**
 * @desc  系统消息返回类
 */
class SystemMessageRes {
    var messages : List<SystemMessageInfo>? = null
    var paged : Paged? = null
}
