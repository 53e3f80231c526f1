/*
 * Callback for a timeline action result, where type picks the follow-up on success. A type of 0
 * opens the submit-logistics page with the after-sale detail, 1 refetches the goods list, and any
 * other value does nothing. Any failure shows msg and reloads the detail.
 */
package com.zaldenor.yigou.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.viewModel.AfterSaleViewModel
import com.torvomex.utils.ToastUtil

class TimeLineActionCallback(private val type: Int, private val activity: AfterSaleDetailActivity) : (Boolean, String) -> Unit {
    override fun invoke(success: Boolean, msg: String) {
        if (success) {
            if (type == 0) {
                ARouter.getInstance().build("/dy_module_yigou/submitLogisticsPage")
                    .withSerializable("afterSaleDetail", activity.afterSaleDetail).navigation(activity)
            } else if (type == 1) {
                // Same reload as ReloadGoodsOrRefreshAction: a new view model, with one
                // empty-string id.
                AfterSaleViewModel().fetchAfterGoodsList(activity, activity.afterSaleDetail.orderId, arrayOf(""), activity.afterSaleDetail)
            }
        } else {
            ToastUtil.toastShow(activity, msg)
            activity.onRefreshAfterSaleDetail()
        }
    }
}
