/*
 * Fetches wallet data through the mall helper by bare codes: one call reads the YiKaTong balance
 * and the other the recharge data. Both take a nullable map and report a BaseResponse to the
 * caller's observer.
 */
package com.sysavan.settingsmodule.model

import com.sysavan.settingsmodule.contract.WalletContract
import com.dalsanor.withbiz.base.BaseModel
import com.torvomex.base.BaseResponse

import io.reactivex.Observer

class WalletModel : BaseModel(),WalletContract.Model {

    override fun fetchYiKaTongBalance(observer: Observer<BaseResponse>,map: Map<String, Any?>?){
        handleNetworkData4Mall(observer,map,"PE0110app")
    }

    override fun fetchRechargeData(observer: Observer<BaseResponse>,map: Map<String, Any?>?){
        handleNetworkData4Mall(observer,map,"PE0120")
    }
}
