/*
 * Confirm handler for the ended-activity dialog: it closes the dialog it was given, then calls the
 * view model's fetchCartInfoData(false).
 */
package com.zaldenor.yigou.activity

import com.zaldenor.yigou.customview.OrderSettingDialog

internal class ShoppingCartHandleAdapterErrorDismissLambda(private val dialog: OrderSettingDialog, private val activity: ShoppingCartActivity) : Function0<Unit> {
  override fun invoke(): Unit {
    dialog.dismiss()
    activity.viewModel.fetchCartInfoData(false)
  }
}
