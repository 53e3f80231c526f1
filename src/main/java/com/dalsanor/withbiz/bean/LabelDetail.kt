/*
 * Serializable label record whose strings default to empty and whose numeric fields default to -1,
 * except mainPicShowFlag, which starts at 0.
 */
package com.dalsanor.withbiz.bean

import java.io.Serializable

class LabelDetail : Serializable {
    /**
     * 标签Id
     */
    var id: String = ""
    /**
     * 标签类型
     */
    var type: Int = -1
    var content: String = ""

    var pSort: Int = -1

    /**
     * 主图标签图片链接
     */
    var mainPicLabelUrl: String = ""

    var mainPicLabelPriority = -1

    var mainPicShowFlag = 0

}
