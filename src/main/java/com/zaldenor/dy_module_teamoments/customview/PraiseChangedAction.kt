/*
 * Applies a praise toggle result to the shown feed by updating its flag and count, redrawing the
 * bottom bar, then broadcasting the changed feed so that listeners can refresh.
 */
package com.zaldenor.dy_module_teamoments.customview

import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.torvomex.RxBus.RxBus

internal class PraiseChangedAction(private val feedView: BaseFeedView) : Function1<Int, Unit> {
    override fun invoke(praise: Int) {
        feedView.feedDto.praiseFlag = praise
        // Only 1 counts as praised and any other value lowers the total, so a total of 5 becomes
        // 4.
        if (praise == 1) {
            feedView.feedDto.praiseTotal = feedView.feedDto.praiseTotal + 1
        } else {
            feedView.feedDto.praiseTotal = feedView.feedDto.praiseTotal - 1
        }
        feedView.binding.feedBottom.setBottomInfo(feedView.feedDto, feedView.fromSource, feedView.keywords)
        RxBus.getRxBus().post(RXBusCodeConstants.TEA_MOMENTS_REFRESH_FEED, feedView.feedDto)
    }
}
