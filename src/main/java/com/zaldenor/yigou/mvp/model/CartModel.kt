/*
 * Sends each cart call to handleNetworkData4Mall with a fixed code and the flag true. The caller's
 * map, which may be null, is passed on unchanged.
 */
package com.zaldenor.yigou.mvp.model

import com.dalsanor.withbiz.base.BaseModel
import com.zaldenor.yigou.mvp.contract.CartContract
import com.torvomex.base.BaseResponse
import io.reactivex.Observer

class CartModel : BaseModel(), CartContract.Model {

    /**
     * PE0401 differs from the PE0402 and PE0417 codes that GoodDetailModel's buying calls use.
     */
    override fun buyingGoods(observer: Observer<BaseResponse>, map: Map<String, Any>?) {
        handleNetworkData4Mall(observer, map, "PE0401", true)
    }

    override fun getShopcartNum(observer: Observer<BaseResponse>, map: Map<String, Any>?) {
        handleNetworkData4Mall(observer, map, "PE0301app", true)
    }

    override fun setShopCartSel(observer: Observer<BaseResponse>, map: Map<String, Any>?) {
        handleNetworkData4Mall(observer, map, "PE0307app", true)
    }

}
