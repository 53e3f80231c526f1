/*
 * Click handler that closes the dialog, then calls the activity's prepareStartSubmit, the same
 * step the resubmit retry handler takes.
 */
package com.zaldenor.yigou.activity

import android.widget.TextView
import com.dalsanor.withbiz.customview.PopRoundDialog

internal class DisabledSsmRetryClick(
    private val dialog: PopRoundDialog,
    private val activity: AfterSaleSubmitActivity
) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        dialog.dismiss()
        activity.prepareStartSubmit()
    }
}
