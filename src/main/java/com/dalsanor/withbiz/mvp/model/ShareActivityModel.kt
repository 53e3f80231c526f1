/*
 * Exposes two share-activity requests. Each passes the caller's map and observer to the base
 * lucky-draw handler with the same three trailing 5s.
 */
package com.dalsanor.withbiz.mvp.model

import com.dalsanor.withbiz.base.BaseModel
import com.dalsanor.withbiz.mvp.contract.ShareActivityContract
import com.torvomex.base.BaseResponse
import io.reactivex.Observer

class ShareActivityModel: BaseModel(),ShareActivityContract.Model{
    override fun fetchShareActivity(observer: Observer<BaseResponse>, map: Map<String, Any?>) {
        handleNetworkData4LuckyDrow(observer, map, "LD2001",5,5,5)
    }

    /**
     * Differs from fetchShareActivity only in the code string it sends.
     */
    override fun fetchPayResultLucky(observer: Observer<BaseResponse>, map: Map<String, Any?>) {
        handleNetworkData4LuckyDrow(observer, map, "LD1004",5,5,5)
    }

}
