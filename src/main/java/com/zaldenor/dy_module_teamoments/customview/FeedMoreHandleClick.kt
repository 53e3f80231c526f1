/*
 * Handles an option chosen in MoreHandleFeedDialog. It always dismisses that dialog first, then
 * maps the constant onto a feed action. Follow and unfollow pass true and false; collect and
 * uncollect pass 1 and 0. Delete opens a fading confirm dialog wired to DeleteFeedAction. Report,
 * hide-user and hide-moment go through ComplainReportModel, and the hide results are routed back
 * through HideUserResult or HideFeedResult. FORBID_PARENT does nothing.
 */
package com.zaldenor.dy_module_teamoments.customview

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import com.dalsanor.withbiz.utils.UserLoginUtils
import com.dalsanor.withbiz.viewModel.ComplainReportModel

internal class FeedMoreHandleClick(
    private val moreDialog: MoreHandleFeedDialog,
    private val feedView: BaseFeedView
) : (Int) -> Unit {
    override fun invoke(type: Int) {
        moreDialog.dismiss()
        when (type) {
            moreDialog.FOLLOWE -> {
                feedView.followUser(true)
            }
            moreDialog.QUITFOLLOWE -> {
                feedView.followUser(false)
            }
            moreDialog.COLLECT -> {
                feedView.collectionsFeed(1)
            }
            moreDialog.QUITCOLLECT -> {
                feedView.collectionsFeed(0)
            }
            moreDialog.DELETE -> {
              ConfirmDialog().apply {
                  val transaction = (feedView.mContext as FragmentActivity).supportFragmentManager.beginTransaction()
                  transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                  // show(transaction, tag) commits the given transaction itself, so the fade
                  // transition applies to this dialog.
                  show(transaction, "delete")
                  mConfirmOnClick =  DeleteFeedAction(feedView)
              }
            }
            moreDialog.FORBID_PARENT -> {

            }
            moreDialog.REPORT -> {
                // Report and hide-user stop here when handleLoginStatus returns true; hide-moment
                // has no such check.
                if (UserLoginUtils.handleLoginStatus()) return
                ComplainReportModel().checkHasReport(feedView.mContext, feedView.feedDto.id, 1)
            }
            moreDialog.FORBID_USER -> {
                if (UserLoginUtils.handleLoginStatus()) return
                // The author's userId may be null here, since userDto is nullable.
                ComplainReportModel().hideUser(feedView.feedDto.userDto?.userId, 0,HideUserResult(feedView))
            }
            moreDialog.FORBID_MOMENT -> {
                ComplainReportModel().hideFeed(feedView.feedDto.id, 0,HideFeedResult(feedView))
            }
        }
    }
}
