package com.zaldenor.dyfindmodule.model.entity

import com.zaldenor.dy_module_teamoments.bean.FeedDto

/**
 * @param personFeeds 个人动态
 * @param highFeeds 官方动态-高朋
 * @param commonFeeds 官方动态-精华
 * @param lowFeedNum 低分动态数
 * @param productFeedDtos  单品
 */
data class MoreMoments(
    val personFeeds: List<TotalFeed>?,
    val highFeeds: List<TotalFeed>?,
    val commonFeeds: List<TotalFeed>?,
    var lowFeedNum: Int = 0,
    val topicId: String,
    var next: Int = 0,
    val productFeedDtos: List<TotalFeed>?
) {
    /**
     * Wraps one FeedDto per entry. The feed lists above are nullable, so a missing list is not the
     * same as an empty one.
     */
    data class TotalFeed(
        val feedDto: FeedDto
    )
}
