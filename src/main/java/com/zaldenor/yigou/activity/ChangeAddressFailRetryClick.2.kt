package com.zaldenor.yigou.activity

import android.widget.TextView
import com.dalsanor.withbiz.customview.PopRoundDialog
import kotlin.jvm.functions.Function1

class ChangeAddressFailRetryClick(private val dialog: PopRoundDialog, private val activity: OrderGoodsDetailsActivity) : Function1<TextView, Unit> {
    override fun invoke(view: TextView) {
        // The dialog is dismissed before the change-address flow starts again.
        dialog.dismiss()
        activity.startChangeAddress()
    }

}
