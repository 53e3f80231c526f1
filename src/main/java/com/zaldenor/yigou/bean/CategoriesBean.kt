/*
 * Holds a category entry's attachment, name, link, ids and display flags; serializable, with
 * categoryId and floorTitle never null.
 */
package com.zaldenor.yigou.bean

import com.dalsanor.withbiz.bean.AttachInfo
import java.io.Serializable

class CategoriesBean : Serializable {
    var attachments: AttachInfo? = null
    var name: String? = null
    var h5Url: String? = null
    var floorCode: String? = null
    var categoryId: String = ""
    var floorTitle: String = ""
    var jumpType: Int = 0
    var showType: Int = 0
    var naviChecked: Boolean = false
}
