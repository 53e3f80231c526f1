/*
 * Click handler that dismisses the given PopRoundDialog, whichever TextView was clicked.
 */
package com.zaldenor.yigou.activity

import android.widget.TextView
import com.dalsanor.withbiz.customview.PopRoundDialog

class DismissDialogClick(private val dialog: PopRoundDialog) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        dialog.dismiss()
    }
}
