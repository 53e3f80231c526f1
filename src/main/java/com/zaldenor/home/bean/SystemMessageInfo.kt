/*
 * One system message with its link, text and push details; strings default to null, integers to
 * zero, and it is Serializable.
 */
package com.zaldenor.home.bean

import java.io.Serializable

class SystemMessageInfo : Serializable{
    //消息id
    var id : String? = null
    //跳转链接地址
    var url : String? = null
    // 内容描述
    var body : String? = null
    // 标题描述
    var title : String? = null
    // 消息时间
    var pushTime : Int = 0
    // 消息状态
    var pushStatus : Int = 0
}
