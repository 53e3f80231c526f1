/*
 * Handles an option chosen in MoreHandleCommentDialog. It always dismisses that dialog first, then
 * compares the type against the dialog's constants. Edit shows a warning confirm dialog with
 * NoOpAction. Report requires login and picks a report type from fromSource. Delete shows a
 * confirm dialog wired to DeleteAction. Any other type only dismisses.
 */
package com.zaldenor.dy_module_teamoments.customview

import androidx.fragment.app.FragmentActivity
import com.dalsanor.withbiz.utils.UserLoginUtils
import com.dalsanor.withbiz.viewModel.ComplainReportModel
import com.zaldenor.dy_module_teamoments.utils.MomentUtils

internal class CommentMoreHandleClick(
    private val moreDialog: MoreHandleCommentDialog,
    private val feedView: BaseFeedView,
    private val fromSource: Int?
) : (Int) -> Unit {
    override fun invoke(type: Int) {
        moreDialog.dismiss()
        if (type == moreDialog.TYPE_EDIT) {
            ConfirmDialog("评价编辑后将无法修改，是否继续？", confirm = "继续").apply {
                // feedView.mContext must be a FragmentActivity for this cast.
                show((feedView.mContext as FragmentActivity).supportFragmentManager, "comment_edit")
                mConfirmOnClick = NoOpAction
            }
        } else if (type == moreDialog.TYPE_REPORTS) {
            // When handleLoginStatus returns true, the handler stops here and no report check is
            // made.
            if (UserLoginUtils.handleLoginStatus()) return
            // For example, fromSource 8 gives report type 20, while null or any other value gives
            // 25.
            val type = if (fromSource == 8) 20 else 25
            ComplainReportModel().checkHasReport(feedView.mContext, feedView.feedDto.id, type)
        } else if (type == moreDialog.TYPE_DELETE) {
            // Both the message and the button label pass through getBizTypeValue with fromSource.
            ConfirmDialog(MomentUtils.getBizTypeValue("评价删除后将无法再次发布，\n确认删除？", fromSource, "确认要删除此条评测？"), confirm = MomentUtils.getBizTypeValue("删除", fromSource, "确认删除")).apply {
                show((feedView.mContext as FragmentActivity).supportFragmentManager, "comment_delete")
                mConfirmOnClick = DeleteAction(fromSource,feedView)
            }
        }
    }
}
