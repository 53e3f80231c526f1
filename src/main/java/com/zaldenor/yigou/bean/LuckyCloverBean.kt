/*
 * Holds one user's clover holding: count, expiry, expiry tip, benefit descriptions and countdown
 * days, plus the system time sent with it.
 */
package com.zaldenor.yigou.bean

import java.io.Serializable
import java.util.ArrayList

/**
 * No parameter has a default, so each must be passed; Java serialization only succeeds if the held
 * ExpireTip and Introduce objects are serializable too.
 */
data class LuckyCloverBean(
    var userId: String?,                                    // 用户Id
    var count: Int,                                             // 数量
    var expireTime: Long,                                           // 到期时间
    var expireTip: ExpireTip?,                              // 持有期限
    var introduceList: ArrayList<Introduce>?,               // 权益说明
    var systemTime: Long,                                           // 系统时间
    var countdownDays: Int,                                     // 临期天数
    var vasId: String?                                      // 持有ID
) : Serializable
