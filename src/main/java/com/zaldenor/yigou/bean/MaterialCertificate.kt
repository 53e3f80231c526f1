/*
 * Holds one after-sales record: its media list, ids, source, event, state, update time, and the
 * order information kept as a single string in itemJson.
 */
package com.zaldenor.yigou.bean

import java.io.Serializable
import java.util.ArrayList

/**
 * Only mediaList, content and eventDescribe accept null; the other fields, including the string
 * state and the integer event, need non-null values from Kotlin callers.
 */
data class MaterialCertificate(
    var mediaList: ArrayList<MediaList>?,                       // 照片和视频
    var id: String,                                             // 主键ID
    var bizId: String,                                          // 业务侧ID
    var source: Int,                                            // 数据来源
    var content: String?,                                      // 售后内容
    var itemJson: String,                                       // 订单信息
    var eventDescribe: String?,                                 // 事件描述
    var event: Int,                                             // 事件
    var state: String,                                          // 状态
    var thirdPlatTime: Int,                                     // 工单状态时间
    var updateTime: Long                                        // 更新时间
) : Serializable
