/*
 * Click handler that closes the given dialog, then starts the activity's address-change flow.
 */
package com.zaldenor.yigou.activity

import android.widget.TextView
import com.dalsanor.withbiz.customview.PopRoundDialog

internal class AddressPromptChangeClick(
    private val dialog: PopRoundDialog,
    private val activity: AfterSaleSubmitActivity
) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        // The dialog closes before the activity method runs.
        dialog.dismiss()
        activity.startChangeAddress()
    }
}
