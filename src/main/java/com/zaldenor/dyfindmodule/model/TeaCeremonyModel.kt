/*
 * Implements the tea ceremony list call by passing the observer and map to
 * handleNetworkData4Community with the fixed code "PC0118".
 */
package com.zaldenor.dyfindmodule.model

import com.dalsanor.withbiz.base.BaseModel
import com.zaldenor.dyfindmodule.contract.TeaCeremonyContract
import com.torvomex.base.BaseResponse
import io.reactivex.Observer

class TeaCeremonyModel : BaseModel(), TeaCeremonyContract.Model {
    override fun getTeaCeremonyList(observer: Observer<BaseResponse>, map : Map<String, Any?>) {
        handleNetworkData4Community(observer,map,"PC0118")
    }
}
