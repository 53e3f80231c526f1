/*
 * Implements the tea ceremony enter call by passing the observer and parameter map to
 * handleNetworkData4Community with the fixed code "PC0117".
 */
package com.zaldenor.dyfindmodule.model

import com.dalsanor.withbiz.base.BaseModel
import com.zaldenor.dyfindmodule.contract.TeaCeremonyEnterContract
import com.torvomex.base.BaseResponse
import io.reactivex.Observer

class TeaCeremonyEnterModel : BaseModel(), TeaCeremonyEnterContract.Model {
    override fun teaCeremonyEnter(observer: Observer<BaseResponse>, map : Map<String, Any?>) {
        handleNetworkData4Community(observer,map,"PC0117")
    }
}
