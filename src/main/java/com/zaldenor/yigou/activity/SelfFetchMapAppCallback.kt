/*
 * Implements ToMapUtil's no-map-app callback by showing a toast on the order details activity.
 */
package com.zaldenor.yigou.activity

import com.dalsanor.withbiz.utils.ToMapUtil
import com.torvomex.utils.ToastUtil

class SelfFetchMapAppCallback(private val activity: OrderGoodsDetailsActivity) : ToMapUtil.NoInstallMapAppCallBack {
    override fun noInstallMapAppCallBack() {
        ToastUtil.toastShow(activity, "还没有安装地图类的应用")
    }

}
