/*
 * Serializable hint with a type, title and description, all initially null.
 */
package com.zaldenor.yigou.bean

import java.io.Serializable

class HintBean : Serializable {

    var type: Int? = null
    var title: String? = null
    var desc: String? = null
}
