/*
 * Click handler for a RefuseDialog that closes the dialog, replaces the activity's address with
 * the given one through resetAddr, and then submits. resetAddr runs first, so submitAddress runs
 * after the address has been replaced.
 */
package com.sysavan.settingsmodule

import android.widget.TextView
import com.dalsanor.withbiz.bean.BuyingDetail
import com.dalsanor.withbiz.customview.RefuseDialog

internal class ChangeAddressConfirmListener(
    private val refuseDialog: RefuseDialog,
    private val activity: AddOrEditAddressActivity,
    private val address: BuyingDetail.Addresses
) : Function1<TextView,Unit> {
    override fun invoke(view: TextView) {
        refuseDialog.dismiss()
        activity.resetAddr(address)
        activity.submitAddress()
    }

}
