/*
 * Serializable home payload holding a user type and index content list.
 */
package com.zaldenor.yigou.bean

import java.io.Serializable

class YiGouHomeData : Serializable {
    var userType: Int? = null
    var indexContent: ArrayList<IndexContentBean>? = null
}
