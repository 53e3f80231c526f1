/*
 * Handler for a TextView click whose only effect is to dismiss the PopRoundDialog passed in at
 * construction.
 */
package com.zaldenor.yigou.activity

import android.widget.TextView
import com.dalsanor.withbiz.customview.PopRoundDialog

class DeleteDismissClick(private val dialog: PopRoundDialog) : Function1<TextView, Unit> {
    override fun invoke(view: TextView) {
        dialog.dismiss()
    }
}
