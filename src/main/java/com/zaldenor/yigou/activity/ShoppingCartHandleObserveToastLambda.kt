/*
 * Success callback that shows a fixed toast message and then calls the view model's
 * fetchCartInfoData(false).
 */
package com.zaldenor.yigou.activity

import com.torvomex.utils.ToastUtil

internal class ShoppingCartHandleObserveToastLambda(private val activity: ShoppingCartActivity) : Function0<Unit> {
  override operator fun invoke(): Unit {
    ToastUtil.toastShow(activity, "加入购物车成功")
    activity.viewModel.fetchCartInfoData(false)
  }
}
