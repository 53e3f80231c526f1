package com.zaldenor.yigou.activity

import android.app.Activity
import android.widget.TextView
import com.dalsanor.withbiz.customview.PopRoundDialog

/**
 * Retry button of the failed-address-change dialog: on the after-sale submit page it retries the
 * submit, on the order detail page it starts the address change again.
 */
internal class ChangeAddressFailRetryClick(
    private val dialog: PopRoundDialog,
    private val activity: Activity
) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        dialog.dismiss()
        when (activity) {
            // Retries through prepareStartSubmit, the same entry the other retry buttons use.
            is AfterSaleSubmitActivity -> activity.prepareStartSubmit()
            is OrderGoodsDetailsActivity -> activity.startChangeAddress()
        }
    }
}
