/*
 * Success callback for orderRecovery. It shows a toast, posts DELETE_ORDER with the orderId on
 * RxBus so subscribers receive that order's id, and then finishes the activity.
 */
package com.zaldenor.yigou.activity

import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.torvomex.RxBus.RxBus
import com.torvomex.utils.ToastUtil

class OrderRecoverySuccess(private val activity: OrderGoodsDetailsActivity) : Function0<Unit> {
    override fun invoke() {
        ToastUtil.toastShow(activity, "删除订单成功")
        RxBus.getRxBus().post(RXBusCodeConstants.DELETE_ORDER, activity.orderId)
        activity.finish()
    }
}
