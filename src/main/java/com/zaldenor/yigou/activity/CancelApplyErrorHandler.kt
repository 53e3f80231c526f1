/*
 * Handles a failed cancel request. Code 433 shows an already-cancelled toast and closes the page;
 * any other code shows the server message and reloads the detail.
 */
package com.zaldenor.yigou.activity

import com.dalsanor.withbiz.base.ApiException
import com.torvomex.utils.ToastUtil

class CancelApplyErrorHandler(private val activity: AfterSaleDetailActivity) : (ApiException) -> Unit {
    override fun invoke(error: ApiException) {
        // The code is compared as a string.
        if (error.code == "433") {
            ToastUtil.toastShow(activity, "售后单已取消，请勿重复提交")
            activity.finish()
        } else {
            ToastUtil.toastShow(activity, error.msg)
            activity.onRefreshAfterSaleDetail()
        }
    }
}
