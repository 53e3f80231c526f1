/*
 * Click handler for a TextView in a PopRoundDialog; it ignores the clicked view and only closes
 * the dialog.
 */
package com.zaldenor.yigou.activity

import android.widget.TextView
import com.dalsanor.withbiz.customview.PopRoundDialog

class ChangeAddressFailDismissClick(private val dialog: PopRoundDialog) : Function1<TextView, Unit> {
    override fun invoke(view: TextView) {
        dialog.dismiss()
    }

}
