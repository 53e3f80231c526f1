/*
 * Click handler that only closes the given dialog, ignoring the tapped view.
 */
package com.zaldenor.yigou.activity

import android.widget.TextView
import com.dalsanor.withbiz.customview.PopRoundDialog

internal class ReSubmitDismissClick(
    private val dialog: PopRoundDialog
) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        dialog.dismiss()
    }
}
