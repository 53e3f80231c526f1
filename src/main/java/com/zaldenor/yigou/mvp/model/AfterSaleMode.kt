/*
 * Sends the after-sale product submission through the inherited mall helper. The caller's observer
 * and map go straight through to the path /api/PE0602.
 */
package com.zaldenor.yigou.mvp.model

import com.dalsanor.withbiz.base.BaseModel
import com.zaldenor.yigou.mvp.contract.AfterSaleContract
import com.torvomex.base.BaseResponse
import io.reactivex.Observer

class AfterSaleMode :BaseModel(),AfterSaleContract.Model {
    override fun commitAfterSaleProducts(observer: Observer<BaseResponse>, map: Map<String, Any?>) {
        handleNetworkData4Mall(observer,map, "/api/PE0602")
    }
}
