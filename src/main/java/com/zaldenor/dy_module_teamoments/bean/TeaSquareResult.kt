/*
 * Serializable square entry with an optional feed, an optional topic and an integer type.
 */
package com.zaldenor.dy_module_teamoments.bean

import java.io.Serializable

data class TeaSquareResult(var feedDto: FeedDto? = null,
                           val topicDto: TopicDto? = null,
                           var type: Int = 1) : Serializable {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var attchaBean: AttachBean? = null

}
