/*
 * Holds one goods entry: image, product and rule ids, and a first time window plus an optional
 * second one.
 */
package com.zaldenor.yigou.bean

import com.dalsanor.withbiz.bean.AttachInfo

/**
 * Every parameter has a default, so it can be built with no arguments; times then read 0.
 */
data class KillGoodsBean(
    var img: AttachInfo? = null,
    var productId: String? = null,
    var realProductId: String? = null,
    var type: Int? = null,
    var ruleId: String? = null,
    var startTime: Long = 0,
    var endTime: Long = 0,
    var endDate: Long = 0,
    //是否开启二时段
    var isSupportSecond: Int = 0,
    var secondStartTime: Long = 0,
    var secondEndTime: Long = 0,
)
