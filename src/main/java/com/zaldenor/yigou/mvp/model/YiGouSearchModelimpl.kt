/*
 * Serves search with two forwarding calls to handleNetworkData4Mall, and neither call passes the
 * trailing flag.
 */
package com.zaldenor.yigou.mvp.model

import com.dalsanor.withbiz.base.BaseModel
import com.zaldenor.yigou.mvp.contract.YiGouSearchContract
import com.torvomex.base.BaseResponse
import io.reactivex.Observer

/**
 * 搜索Model
 */
class YiGouSearchModelimpl : BaseModel(), YiGouSearchContract.YiGouSearchModel {

    /**
     * This uses the same PE1301 identifier as the order base-data and recommendation requests.
     */
    override fun requestLike(observer: Observer<BaseResponse>, map: Map<String, Any?>?) {
        handleNetworkData4Mall(observer, map, "PE1301")
    }

    /**
     * 搜索商品
     */
    override fun requestSearch(observer: Observer<BaseResponse>, map: Map<String, Any?>?) {
        handleNetworkData4Mall(observer, map, "PE0204app")
    }
}
