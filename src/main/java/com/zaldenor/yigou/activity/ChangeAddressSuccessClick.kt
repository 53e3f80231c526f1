package com.zaldenor.yigou.activity

import android.app.Activity
import android.widget.TextView
import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.dalsanor.withbiz.customview.PopRoundDialog
import com.torvomex.RxBus.RxBus

/**
 * OK button of the address-changed dialog: the after-sale submit page tells its subscribers and
 * closes; the order detail page refetches the order.
 */
internal class ChangeAddressSuccessClick(
    private val dialog: PopRoundDialog,
    private val activity: Activity
) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        // Dismiss first so the dialog is not still showing when the activity finishes.
        dialog.dismiss()
        when (activity) {
            is AfterSaleSubmitActivity -> {
                // Notify subscribers before closing the screen
                RxBus.getRxBus().post(RXBusCodeConstants.ORDER_DETAIL_REFRESH)
                activity.finish()
            }
            // second argument left at its default
            is OrderGoodsDetailsActivity -> activity.presenter.fetchOrdetail(activity.orderId)
        }
    }
}
