/*
 * Sends the system-code check as a form post to the /api/PE0902 gateway path, and the caller's
 * NewResponse observer receives the reply.
 */
package com.sysavan.settingsmodule.model

import com.sysavan.settingsmodule.contract.SlidingButtonContract
import com.dalsanor.withbiz.base.BaseModel
import com.torvomex.base.NewResponse

import io.reactivex.Observer

class SlidingButtonModel : BaseModel() , SlidingButtonContract.Model{
    override fun validateSysCode(observer: Observer<NewResponse>, map: Map<String, Any?>) {
        handleFormData4NewGateway(observer,map,"/api/PE0902",false)
    }
}
