package com.zaldenor.yigou.activity

import android.widget.TextView
import com.dalsanor.withbiz.customview.PopRoundDialog

internal class ChangeAddressFailRetryClick(
    private val dialog: PopRoundDialog,
    private val activity: AfterSaleSubmitActivity
) : (TextView) -> Unit {
    override fun invoke(it: TextView) {
        dialog.dismiss()
        // Retries through prepareStartSubmit, the same entry the other retry buttons use.
        activity.prepareStartSubmit()
    }
}
