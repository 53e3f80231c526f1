/*
 * Click handler that closes the given dialog, then calls the activity's submitClick; the tapped
 * view is not used.
 */
package com.zaldenor.yigou.activity

import android.widget.TextView
import com.dalsanor.withbiz.customview.PopRoundDialog

internal class AddressPromptSubmitClick(
    private val dialog: PopRoundDialog,
    private val activity: AfterSaleSubmitActivity
) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        dialog.dismiss()
        activity.submitClick()
    }
}
