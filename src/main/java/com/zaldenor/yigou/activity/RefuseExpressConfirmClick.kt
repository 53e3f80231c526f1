package com.zaldenor.yigou.activity

import android.widget.TextView
import com.dalsanor.withbiz.customview.PopRoundDialog

internal class RefuseExpressConfirmClick(
    private val dialog: PopRoundDialog,
    private val activity: AfterSaleSubmitActivity,
    private val afterId: String
) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        dialog.dismiss()
        // Passes isRefresh = true with this after-sale id; the plain finish confirm passes false
        // and no id.
        activity.finishRefreshActivity(isRefresh = true, id = afterId)
    }
}
