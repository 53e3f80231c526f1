/*
 * Implements the Model of BenefitTicketContract with a single call. It hands the caller's observer
 * and nullable map to the inherited handleNetworkData4Mall helper under code PE1707.
 */
package com.sysavan.settingsmodule.model

import com.sysavan.settingsmodule.contract.BenefitTicketContract
import com.dalsanor.withbiz.base.BaseModel
import com.torvomex.base.BaseResponse
import io.reactivex.Observer

class BenefitTicketModel :BaseModel(),BenefitTicketContract.Model{
    override fun requestData(observer: Observer<BaseResponse>, map: Map<String, Any?>?) {
        handleNetworkData4Mall(observer,map,"PE1707")
    }
}
