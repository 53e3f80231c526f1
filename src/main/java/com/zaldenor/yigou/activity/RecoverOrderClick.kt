/*
 * Confirm handler for the dialog. It sends a tracking event carrying the orderId, then starts
 * viewModel.orderRecovery with OrderRecoverySuccess and OrderRecoveryFailure as its callbacks.
 */
package com.zaldenor.yigou.activity

import android.widget.TextView
import com.dalsanor.withbiz.customview.PopRoundDialog
import com.dalsanor.withbiz.utils.DYAgentUtils

class RecoverOrderClick(private val activity: OrderGoodsDetailsActivity, private val dialog: PopRoundDialog) : Function1<TextView, Unit> {
    override fun invoke(view: TextView) {
        DYAgentUtils.sendData(activity, "sc_scddtc_qrsc", DeleteOrderTrackingFiller(activity))
        activity.viewModel.orderRecovery(activity.orderId, OrderRecoverySuccess(activity), OrderRecoveryFailure(activity))
        // The dialog closes as soon as the request starts. The outcome arrives later through the
        // callbacks.
        dialog.dismiss()
    }

}
