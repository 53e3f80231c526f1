/*
 * Serializable item within a recommendation, carrying a text price, a cover attachment, business
 * identifiers and jump settings.
 */
package com.zaldenor.home.bean

import com.dalsanor.withbiz.bean.AttachInfo
import java.io.Serializable

class RecommendDetailBean : Serializable {
    /**
     * Kept as String, so no numeric parsing or rounding happens here.
     */
    var price: String? = null
    var surface: AttachInfo? = null
    var bizId: String? = null
    var bizSeqNum = 0
    var bizTitle: String? = null
    var bizDesc: String? = null
    var bizLabel: String? = null
    var jumpUrl: String? = null
    var jumpType = 0
}
