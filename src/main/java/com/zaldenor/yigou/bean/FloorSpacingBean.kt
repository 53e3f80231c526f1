/*
 * Spacer floor settings: height defaults to 0, color to null.
 */
package com.zaldenor.yigou.bean

import java.io.Serializable

class FloorSpacingBean : Serializable {

    var height: Int = 0
    var color: String? = null
}
