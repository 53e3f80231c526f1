/*
 * Callback that closes its held dialog when invoked; the TextView it receives is ignored.
 */
package com.zaldenor.dy_module_teamoments.model

import android.widget.TextView

import com.dalsanor.withbiz.customview.PopRoundDialog

class ForbidDialogDismissHandler(
    private val forbidDialog: PopRoundDialog,
) : (TextView) -> Unit {
    override fun invoke(it: TextView) {
        forbidDialog.dismiss()
    }
}
