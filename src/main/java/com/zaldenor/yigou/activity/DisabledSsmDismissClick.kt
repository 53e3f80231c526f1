/*
 * Click handler that only closes the given dialog; the tapped view is not used.
 */
package com.zaldenor.yigou.activity

import android.widget.TextView
import com.dalsanor.withbiz.customview.PopRoundDialog

internal class DisabledSsmDismissClick(
    private val dialog: PopRoundDialog
) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        dialog.dismiss()
    }
}
