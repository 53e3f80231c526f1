/*
 * Mutable recommendation record that is not Serializable, unlike its detail items; every integer
 * field defaults to 0 and every reference to null.
 */
package com.zaldenor.home.bean

class RecommendBean {
    /**
     * Time fields here are Int, so any value they hold is limited to the 32-bit signed range.
     */
    var updateTime = 0
    var recommendTime = 0
    var seqNum = 0
    var topLocation = 0
    var creater: String? = null
    var updater: String? = null
    var id: String? = null
    var isDel = 0
    var createTime = 0
    var recommendLocation = 0
    var topBeginTime = 0
    var topEndTime = 0
    var subheading: String? = null
    var topBizType = 0
    var title: String? = null
    var topTime = 0
    var topStatus = 0
    var recommendBizType = 0
    var recommendStatus = 0
    var recommendBeginTime = 0
    var recommendEndTime = 0
    var state = 0
    /**
     * Nullable, so callers must treat null separately from an empty list.
     */
    var details: List<RecommendDetailBean>? = null
}
