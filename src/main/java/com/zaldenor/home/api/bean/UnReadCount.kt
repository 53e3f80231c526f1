/*
 * Holds the total of unread messages, which is 0 until it is set.
 */
package com.zaldenor.home.api.bean

/**
 * 未读消息总数
 */
class UnReadCount {
    var count: Int = 0
}
