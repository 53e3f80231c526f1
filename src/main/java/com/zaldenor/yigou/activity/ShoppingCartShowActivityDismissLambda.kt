/*
 * Confirm handler for the ended-activity dialog: it dismisses the given dialog and then asks the
 * view model to fetchCartInfoData(false).
 */
package com.zaldenor.yigou.activity

import com.zaldenor.yigou.customview.OrderSettingDialog

internal class ShoppingCartShowActivityDismissLambda(private val dialog: OrderSettingDialog, private val activity: ShoppingCartActivity) : Function0<Unit> {
  override fun invoke(): Unit {
    dialog.dismiss()
    activity.viewModel.fetchCartInfoData(false)
  }
}
