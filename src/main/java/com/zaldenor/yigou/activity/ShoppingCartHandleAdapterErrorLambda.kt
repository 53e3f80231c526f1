/*
 * Error callback for an ApiException: only the codes "901" and "902" act, showing an
 * OrderSettingDialog under the fragment tag "error_time"; every other code is silently ignored.
 */
package com.zaldenor.yigou.activity

import com.dalsanor.withbiz.base.ApiException
import com.zaldenor.yigou.customview.OrderSettingDialog

internal class ShoppingCartHandleAdapterErrorLambda(private val activity: ShoppingCartActivity) : Function1<ApiException, Unit> {
  override operator fun invoke(mApiException: ApiException): Unit {
    // 901、902:活动已结束
    if ("901" == mApiException.code || "902" == mApiException.code) {
      val dialog = OrderSettingDialog("下次记得早点来哦", "好的", "活动已结束")
      dialog.show(activity.supportFragmentManager, "error_time")
      // The confirm callback gets this same dialog instance, so the button closes exactly the
      // dialog opened here before refetching.
      dialog.confirmCallBack = ShoppingCartHandleAdapterErrorDismissLambda(dialog, activity)
    }
  }
}
