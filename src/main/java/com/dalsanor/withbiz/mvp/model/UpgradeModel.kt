/*
 * Implements the upgrade contract's model with two requests. The version check goes to a service
 * path through the JSON gateway helper, and the activity lookup goes to TP0001 through the
 * form-data helper.
 */
package com.dalsanor.withbiz.mvp.model

import com.dalsanor.withbiz.base.BaseModel
import com.dalsanor.withbiz.mvp.contract.UpgradeContract
import com.torvomex.base.BaseResponse
import io.reactivex.Observer

class UpgradeModel : BaseModel(), UpgradeContract.Model {

    override fun handleUpgrade(observer: Observer<BaseResponse>, map: Map<String, Any?>) {
        handleJsonData4NewGatewayBase(observer,map, "/tsp-appversion-service/web/appVersion/checkUpdate",false)
    }

    override fun fetchActivityDetailInfo(observer: Observer<BaseResponse>, map: Map<String, Any?>) {
        handleFormData4NewGatewayBase(observer, map, "/api/TP0001", false)
    }

}
