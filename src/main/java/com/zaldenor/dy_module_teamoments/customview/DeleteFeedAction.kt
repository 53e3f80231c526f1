/*
 * Confirm action for deleting a feed. It first sends an analytics event built by
 * DeleteFeedAnalytics, then asks the view model to delete the feed by id and list position. The
 * outcome goes to DeleteFeedSuccess or DeleteFeedError.
 */
package com.zaldenor.dy_module_teamoments.customview

import com.dalsanor.withbiz.utils.DYAgentUtils
import com.zaldenor.dy_module_teamoments.utils.MomentUtils

internal class DeleteFeedAction(
    private val feedView: BaseFeedView
):()->Unit{
    override fun invoke() {
        DYAgentUtils.sendData(feedView.context, "cy_cylb_sccy", DeleteFeedAnalytics(feedView, MomentUtils.getFromSource(
            feedView.context, feedView.fromSource, feedView.feedDto.userDto?.userId)))
        feedView.baseFeedViewModel.deleteFeed(feedView.feedDto.id, feedView.position,DeleteFeedSuccess(feedView),DeleteFeedError(feedView))
    }
}
