/*
 * On success it fetches the goods list for the current after-sale order; on failure it shows msg
 * and reloads the after-sale detail.
 */
package com.zaldenor.yigou.activity

import com.dalsanor.withbiz.bean.AfterSaleDetail
import com.dalsanor.withbiz.viewModel.AfterSaleViewModel
import com.torvomex.utils.ToastUtil

class ReloadGoodsOrRefreshAction(private val activity: AfterSaleDetailActivity) : (Boolean, String) -> Unit {
    override fun invoke(success: Boolean, msg: String) {
        if (success) {
            // A new AfterSaleViewModel is made for each call rather than using the activity's
            // viewModel; the id array holds one empty string.
            AfterSaleViewModel().fetchAfterGoodsList(activity, activity.afterSaleDetail.orderId, arrayOf(""), activity.afterSaleDetail)
        } else {
            ToastUtil.toastShow(activity, msg)
            activity.onRefreshAfterSaleDetail()
        }
    }
}
