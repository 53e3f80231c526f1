/*
 * Serializable holder for one recommendation record and its items. The schedule, status, location
 * and ordering values are all nullable strings. The record also holds a list of RecommendDetail
 * entries, each pointing at a business id with display text and an AttachInfo surface.
 */
package com.zaldenor.dyfindmodule.model.entity

import com.dalsanor.withbiz.bean.AttachInfo
import java.io.Serializable
import java.util.ArrayList

class BRecommend : Serializable {
    /**
     * Typed as ArrayList rather than List, so the declared type is itself Serializable; it stays
     * null until set.
     */
    var details: ArrayList<RecommendDetail>? = null
    var id: String? = null
    var isDel: String? = null
    var recommendBeginTime: String? = null
    var recommendBizType: String? = null
    var recommendEndTime: String? = null
    var recommendLocation: String? = null
    var recommendStatus: String? = null
    var recommendTime: String? = null
    var seqNum: String? = null
    var title: String? = null
    var topBeginTime: String? = null
    var topBizType: String? = null
    var topEndTime: String? = null
    var topLocation: String? = null
    var topStatus: String? = null
    var topTime: String? = null
    var createTime: String? = null
    var creater: String? = null
    var updateTime: String? = null
    var updater: String? = null

    /**
     * A nested class without inner is static in Kotlin, so it serializes with no reference to an
     * outer BRecommend.
     */
    class RecommendDetail : Serializable {
        var bizDesc: String? = null
        var bizId: String? = null
        var jumpType: String? = null
        var bizLabel: String? = null
        var bizTitle: String? = null
        var bizSeqNum: String? = null
        var surface: AttachInfo? = null
    }
}
