/*
 * Click handler for a RefuseDialog shown by AddOrEditAddressActivity: it closes the dialog and
 * submits the address without calling resetAddr, so the current address is kept.
 */
package com.sysavan.settingsmodule

import android.widget.TextView
import com.dalsanor.withbiz.customview.RefuseDialog

internal class ChangeAddressCancelListener(
    private val refuseDialog: RefuseDialog,
    private val activity: AddOrEditAddressActivity
) : Function1<TextView, Unit> {
    override fun invoke(view: TextView) {
        refuseDialog.dismiss()
        activity.submitAddress()
    }
}
