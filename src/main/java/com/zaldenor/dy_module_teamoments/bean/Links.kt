/*
 * A linked item with button text and image; display and arrowDisplay both default to "none".
 */
package com.zaldenor.dy_module_teamoments.bean

data class Links(
    var id: String,
    var type: String,
    var buttonText: String,
    var contentType: String,
    var bizId: String,
    var name: String?,
    var year : String?,
    var batch: String?,
    var title: String?,
    var image: ArticleImageBean,
    var display: String="none",
    var arrowDisplay: String = "none"

)
