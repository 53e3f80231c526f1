/*
 * Click handler for a TextView that dismisses the given dialog, then asks the activity to reset
 * its clear state.
 */
package com.zaldenor.dyfindmodule.activity

import android.widget.TextView
import com.dalsanor.withbiz.customview.PopRoundDialog

internal class DismissDialogAndResetFunction(private val dialog: PopRoundDialog, private val activity: ChadianSearchActivity) : (TextView) -> Unit {
    override fun invoke(it: TextView) {
        dialog.dismiss()
        activity.resetClearState()
    }
}
