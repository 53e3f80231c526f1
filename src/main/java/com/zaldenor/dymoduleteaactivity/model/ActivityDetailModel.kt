/*
 * Serves the activity detail contract by handing the caller's observer and form map to the base
 * gateway helper, one endpoint per method; fetching detail passes false as the final flag,
 * applying passes true.
 */
package com.zaldenor.dymoduleteaactivity.model

import com.dalsanor.withbiz.base.BaseModel
import com.zaldenor.dymoduleteaactivity.contract.ActivityDetailContract
import com.torvomex.base.BaseResponse

import io.reactivex.Observer

class ActivityDetailModel : BaseModel(), ActivityDetailContract.Model {
    override fun fetchActivityDetailInfo(observer: Observer<BaseResponse>, map: Map<String, Any?>) {
        handleFormData4NewGatewayBase(observer, map, "/api/TP0001", false)
    }

    override fun handleActivityApply(observer: Observer<BaseResponse>, map: Map<String, Any?>) {
        handleFormData4NewGatewayBase(observer, map, "/api/TP0002", true)
    }
}
