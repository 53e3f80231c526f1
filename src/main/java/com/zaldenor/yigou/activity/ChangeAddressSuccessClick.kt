package com.zaldenor.yigou.activity

import android.widget.TextView
import com.dalsanor.withbiz.customview.PopRoundDialog
import com.torvomex.RxBus.RxBus

internal class ChangeAddressSuccessClick(
    private val dialog: PopRoundDialog,
    private val activity: AfterSaleSubmitActivity
) : (TextView) -> Unit {
    override fun invoke(it: TextView) {
        // Dismiss first so the dialog is not still showing when the activity finishes.
        dialog.dismiss()
        // Notify subscribers before closing the screen
        RxBus.getRxBus().post(10029)
        activity.finish()
    }
}
