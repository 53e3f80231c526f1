/*
 * Sends the combined search as form data to a new-gateway path. Articles, products and users each
 * go through the community helper with their own code. Every map is forwarded as received,
 * including null.
 */
package com.zaldenor.home.mvp.model

import com.dalsanor.withbiz.base.BaseModel
import com.zaldenor.home.mvp.contract.SearchContract
import com.torvomex.base.BaseResponse
import io.reactivex.Observer

class SearchModel : BaseModel(), SearchContract.Model {

    override fun searchAllbiz(
        observer: Observer<BaseResponse>,
        map: Map<String, Any?>?
    ) {
        handleFormData4NewGatewayBase(observer,map,"/api/PC0002")
    }

    override fun getArticles(observer: Observer<BaseResponse>, map: Map<String, Any?>?) {
        handleNetworkData4Community(observer, map, "PC0510")
    }

    override fun getProducts(observer: Observer<BaseResponse>, map: Map<String, Any?>?) {
        handleNetworkData4Community(observer, map, "PC0302")
    }

    override fun getUsers(observer: Observer<BaseResponse>, map: Map<String, Any?>?) {
        handleNetworkData4Community(observer, map, "PC0003")
    }
}
