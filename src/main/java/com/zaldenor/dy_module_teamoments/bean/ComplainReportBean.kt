/*
 * Wraps one complaint record under result, naming the complaining user, the target by bizId and
 * bizType, and its status values.
 */
package com.zaldenor.dy_module_teamoments.bean

data class ComplainReportBean(val result: ComplainDto) {

    /**
     * Reuses FeedDto, CommentDto and ReplyDto for both feed content and goods appraisal content.
     */
    data class ComplainDto(
        val bizId: String,
        val bizType: Int,
        val complaintUserId: String,
        val content: String,
        val feedDto: FeedDto,
        val commentDto: CommentDto,
        val replyDto: ReplyDto,
        val id: String,
        val reason: String,
        val status: Int,
        val authStatus:Int,
        val type: Int, val userId: String,
        val goodsAppraiseCommentDto: CommentDto,
        val goodsAppraiseDto: FeedDto,
        val goodsAppraiseReplyDto: ReplyDto
    )

}
