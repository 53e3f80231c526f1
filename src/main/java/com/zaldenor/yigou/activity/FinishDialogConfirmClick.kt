package com.zaldenor.yigou.activity

import android.widget.TextView
import com.dalsanor.withbiz.customview.PopRoundDialog

internal class FinishDialogConfirmClick(
    private val dialog: PopRoundDialog,
    private val activity: AfterSaleSubmitActivity
) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        dialog.dismiss()
        // Finishes with isRefresh = false and no after-sale id, unlike the refuse-express
        // confirm.
        activity.finishRefreshActivity(isRefresh = false)
    }
}
