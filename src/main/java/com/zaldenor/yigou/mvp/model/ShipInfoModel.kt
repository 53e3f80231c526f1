/*
 * Fetches shipping information by passing the observer and possibly null map straight to
 * handleNetworkData4Mall under PE0412, with the trailing true flag.
 */
package com.zaldenor.yigou.mvp.model

import com.dalsanor.withbiz.base.BaseModel
import com.zaldenor.yigou.mvp.contract.ShipInfoContract
import com.torvomex.base.BaseResponse
import io.reactivex.Observer

class ShipInfoModel :  BaseModel(),ShipInfoContract.Model {
    override fun fetchShipInfo(
        observer: Observer<BaseResponse>,
        map: Map<String, Any?>?
    ) {
        handleNetworkData4Mall(observer, map, "PE0412", true)
    }
}
