/*
 * Implements the discovery contract's model by passing each observer and parameter map to
 * handleJsonData4NewGateway with a fixed gateway path and false as the last argument.
 */
package com.zaldenor.dyfindmodule.model

import com.dalsanor.withbiz.base.BaseModel
import com.zaldenor.dyfindmodule.contract.DiscoveryContract
import com.torvomex.base.NewResponse
import io.reactivex.Observer

class DiscoveryModel : BaseModel(), DiscoveryContract.Model {
    override fun retrieveDiscoveryModules(observer: Observer<NewResponse>, map: Map<String, Any?>) {
        handleJsonData4NewGateway(observer, map, "/bbs-city-service/web/find/findList",false)
    }

    /**
     * Uses the same shop-list path as getHouseService.
     */
    override fun retrieveTeaHouseModules(observer: Observer<NewResponse>, map: Map<String, Any?>) {
        handleJsonData4NewGateway(
            observer,
            map,
            "/bbs-city-service/web/city/getShopList",
            false
        )
    }
}
