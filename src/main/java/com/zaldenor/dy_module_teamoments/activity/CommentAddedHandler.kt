/*
 * Appends a received comment to the feed's list, raises commentTotal by one and rebinds the bottom
 * bar, and with no feed only the rebind runs.
 */
package com.zaldenor.dy_module_teamoments.activity

import com.zaldenor.dy_module_teamoments.bean.CommentDto

internal class CommentAddedHandler(
    private val activity: VideoFeedDetailActivity
) : Function1<CommentDto, Unit> {
    override fun invoke(mCommentDto: CommentDto) {
        activity.feedDto?.run {
            commentDtoList?.add(mCommentDto)
            this.commentTotal = this.commentTotal + 1
        }
        // 更新底部
        activity.bindBottomData(activity.feedDto)
    }
}
