/*
 * Title floor settings: name, subtitle, their colors, background color and attachments, all null
 * until set.
 */
package com.zaldenor.yigou.bean

import com.dalsanor.withbiz.bean.AttachInfo
import java.io.Serializable

class FloorTitleBean : Serializable {

    var name: String? = null
    var subtitle: String? = null
    var backgroudColor: String? = null
    var titleColor: String? = null
    var subtitleColor: String? = null
    var attachments: AttachInfo? = null
}
