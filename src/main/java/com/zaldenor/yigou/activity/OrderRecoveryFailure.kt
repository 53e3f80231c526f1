/*
 * Failure callback for orderRecovery. The error code "order.recycle.fail" shows the server's
 * message, posts FETCH_ORDER_LIST on RxBus and closes the activity. Any other code shows a fixed
 * failure toast and leaves the screen open.
 */
package com.zaldenor.yigou.activity

import com.dalsanor.withbiz.base.ApiException
import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.torvomex.RxBus.RxBus
import com.torvomex.utils.ToastUtil

class OrderRecoveryFailure(private val activity: OrderGoodsDetailsActivity) : Function1<ApiException, Unit> {
    override fun invoke(exception: ApiException) {
        if (exception.code == "order.recycle.fail") {
            ToastUtil.toastShow(activity, exception.msg)
            RxBus.getRxBus().post(RXBusCodeConstants.FETCH_ORDER_LIST)
            activity.finish()
        } else {
            ToastUtil.toastShow(activity, "删除失败，请重新操作")
        }
    }

}
