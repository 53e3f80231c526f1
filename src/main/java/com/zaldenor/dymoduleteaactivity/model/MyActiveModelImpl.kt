/*
 * Fetches activity info by handing the observer and map to the base gateway helper for TP0005,
 * without the extra flag other models pass.
 */
package com.zaldenor.dymoduleteaactivity.model

import com.dalsanor.withbiz.base.BaseModel
import com.zaldenor.dymoduleteaactivity.contract.MyActiveContract
import com.torvomex.base.BaseResponse

import io.reactivex.Observer

class MyActiveModelImpl : BaseModel(), MyActiveContract.Model {
    override fun getActiveInfo(observer: Observer<BaseResponse>, map: Map<String, Any>) {
        handleFormData4NewGatewayBase(observer, map, "/api/TP0005")
    }
}
