/*
 * Fetches the feed and its comment page in parallel on the caller's scope, then merges the
 * Gson-parsed results into one FeedDetailInfo, so observers receive both halves in a single
 * update.
 */
package com.zaldenor.dy_module_teamoments.model

import com.zaldenor.dy_module_teamoments.bean.CommentListData
import com.zaldenor.dy_module_teamoments.bean.FeedDetailInfo
import com.zaldenor.dy_module_teamoments.bean.FeedDto
import com.torvomex.utils.GsonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Loads the feed detail (first page only) and its comment page concurrently,
 * then publishes both through [FeedViewModel.mFeedDetailResult].
 * On later pages the feed already shown is kept.
 */
suspend fun CoroutineScope.loadFeedDetailInfo(
    pageIndex: Int,
    model: FeedViewModel,
    bizId: String,
    fromSource: Int?,
    lastTime: Long?,
) {
    val feed = async {
        // Only page 1 requests the feed, so a later page never waits on a feed call and its
        // deferred just yields null.
        if (pageIndex == 1) model.fetchFeedDetail(
            bizId,
            fromSource
        ) else null
    }
    val result = async {
        model.getCommentPage(
            bizId,
            lastTime,
            pageIndex,
            fromSource
        )
    }
    // If page 1's feed is null or lacks a result field, the feed already held in mFeedDetailResult
    // is reused instead of clearing the header.
    val feedDto =
        if (pageIndex == 1) GsonUtils.fromJson<FeedDto>(
            feed.await()?.datas?.asJsonObject?.get("result"),
            FeedDto::class.java
        )
            ?: model.mFeedDetailResult.value?.feedDto else model.mFeedDetailResult.value?.feedDto
    val commentListData =
        GsonUtils.fromJson<CommentListData>(result.await()?.datas, CommentListData::class.java)
    // The comment data here replaces the previous page's value rather than appending to it.
    model.mFeedDetailResult.value = (FeedDetailInfo(feedDto, commentListData))
}
