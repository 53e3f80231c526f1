/*
 * One page of feeds for a topic, split into personal, high, common and product lists; lowFeedNum
 * and next are mutable and start at 0.
 */
package com.zaldenor.dyfindmodule.model.entity

import com.zaldenor.dy_module_teamoments.bean.FeedDto

data class ChadianDetailMoments(
    val personFeeds: List<FeedDto>?,
    val highFeeds: List<FeedDto>?,
    val commonFeeds: List<FeedDto>?,
    var lowFeedNum: Int = 0,
    val topicId: String,
    var next: Int = 0,
    val productFeedDtos: List<FeedDto>?
)
