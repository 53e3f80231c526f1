package com.zaldenor.yigou.activity

import android.widget.TextView
import com.dalsanor.withbiz.customview.PopRoundDialog
import kotlin.jvm.functions.Function1

class ChangeAddressSuccessClick(private val dialog: PopRoundDialog, private val activity: OrderGoodsDetailsActivity) : Function1<TextView, Unit> {
    override fun invoke(view: TextView) {
        // Refetches the order detail for the current order id after the dialog closes.
        dialog.dismiss()
        // second argument left at its default
        activity.presenter.fetchOrdetail(activity.orderId)
    }

}
