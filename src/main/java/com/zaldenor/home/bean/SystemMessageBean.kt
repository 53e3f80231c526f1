package com.zaldenor.home.bean

/**
 * Every field is nullable with no default, so each argument must be passed, even if null.
 */
data class SystemMessageBean (
    val bizId: String?,//命令编号
    val content: String?,//内容
    val createTime: Long?,//创建时间
    val formatCreateTime: String?,
    val imgUrl: String?,//图片
    val jumpType: Int?,//跳转类型
    val jumpUrl: String?,//跳转Url
    val noticeType: Int?,//通知种类
    val noticeTitle: String?,//标题
    val title: String?
)
