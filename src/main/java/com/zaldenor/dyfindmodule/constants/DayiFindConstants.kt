/*
 * Holds the integer business-type codes, 1 through 6, that tag each kind of discovery content.
 */
package com.zaldenor.dyfindmodule.constants

object DayiFindConstants {

    /**
     * 茶产品
     */
    const val Discovery_BIZ_TYPE_TEAPRODUCT = 1 //茶产品
    const val Discovery_BIZ_TYPE_ARTICLE = 2// 文章
    const val Discovery_BIZ_TYPE_ACTIVITY = 3//活动
    const val Discovery_BIZ_TYPE_TEAHOUSE = 4//茶馆
    const val Discovery_BIZ_TYPE_TEATEACHER = 5//茶老师
    const val Discovery_BIZ_TYPE_FEED = 6//动态
}
