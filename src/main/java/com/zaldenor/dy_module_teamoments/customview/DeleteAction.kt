/*
 * Starts deleting the feed shown by a BaseFeedView, and wires the view model's success and error
 * results to the view's callbacks.
 */
package com.zaldenor.dy_module_teamoments.customview

import com.dalsanor.withbiz.utils.DYAgentUtils

internal class DeleteAction(private val fromSource: Int?, private val feedView: BaseFeedView) : Function0<Unit> {
    override fun invoke() {
      // Only source 8 sends the tracking event, and it does so before the delete request.
      if (fromSource != null && fromSource == 8) {
          DYAgentUtils.sendData(feedView.mContext, "sppj_spxq_scpj_qrsc", DeleteSourceParams(feedView,fromSource))
      }
      feedView.baseFeedViewModel.deleteFeed(feedView.feedDto.id, feedView.position, DeletedResultCallback(feedView),DeleteErrorToast(feedView),fromSource)
    }
}
