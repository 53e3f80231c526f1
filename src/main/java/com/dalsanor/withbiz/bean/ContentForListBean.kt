/*
 * Serializable, mutable content list item whose toString prints all nine fields on one line.
 */
package com.dalsanor.withbiz.bean

import java.io.Serializable

class ContentForListBean : Serializable {
    var id: String? = null
    var title: String? = null
    var bizType //内容类型
        : Int = 0
    var author: String? = null
    /**
     * pubDate's type is inferred as Int from its 0 initializer.
     */
    var pubDate //发布时间
        = 0
    var desc: String? = null
    var surface //封面图
            : AttachInfo? = null
    var h5PageUrl //h5展示地址
            : String? = null
    var type = 0

    override fun toString(): String {
        // String fields and the Int type are wrapped in single quotes, and null values print as
        // the text null.
        return "ContentForListBean{" +
            "id='" + id + '\'' +
            ", title='" + title + '\'' +
            ", bizType=" + bizType +
            ", author='" + author + '\'' +
            ", pubDate=" + pubDate +
            ", desc='" + desc + '\'' +
            ", surface=" + surface +
            ", h5PageUrl='" + h5PageUrl + '\'' +
            ", type='" + type + '\'' +
            '}'
    }
}
