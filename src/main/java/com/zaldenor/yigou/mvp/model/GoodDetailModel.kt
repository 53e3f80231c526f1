/*
 * Backs the product detail screen by sending each request to one of three inherited helpers. These
 * are the mall helper with PE codes or a service path, the limited helper with /api/K0xxx paths
 * and numeric arguments, and a JSON gateway helper for appraisal results. No method reads or
 * changes the map or observer, and the class keeps no state.
 */
package com.zaldenor.yigou.mvp.model

import com.dalsanor.withbiz.base.BaseModel
import com.zaldenor.yigou.mvp.contract.GoodDetailContract
import com.torvomex.base.BaseResponse
import io.reactivex.Observer

class GoodDetailModel : BaseModel(), GoodDetailContract.Model {
    override fun fetchProductDetail(observer: Observer<BaseResponse>, map: Map<String, Any>) {
        handleNetworkData4Mall(observer, map, "PE0205app")
    }

    /**
     * The limited detail call takes 10, 10, 10, while buyingLimitedGood below takes 5, 5, 5.
     */
    override fun fetchProductLimitedDetail(observer: Observer<BaseResponse>, map: Map<String, Any>) {
        handleNetworkData4Limited(observer,map,"/api/K0002",10,10,10)
    }

    /**
     * Here the mall helper receives a full service path instead of a PE code.
     */
    override fun getGoodsAllLabels(observer: Observer<BaseResponse>, map: Map<String, Any>) {
        handleNetworkData4Mall(observer,map,"/ebs-goods-service/web/goodsLabels/getGoodsAllLabels")
    }

    /**
     * This is the only method in the class that uses the JSON gateway helper.
     */
    override fun getGoodsAppraiseResult(observer: Observer<BaseResponse>, map: Map<String, Any>) {
        handleJsonData4NewGatewayBase(observer,map,"/goods-appraise-service/web/goodsAppraise/getGoodsAppraiseResult")
    }

    override fun buyingGood(observer: Observer<BaseResponse>, map: Map<String, Any>) {
        handleNetworkData4Mall(observer, map, "PE0402", true)
    }

    override fun addMyCart(observer: Observer<BaseResponse>, map: Map<String, Any>) {
        handleNetworkData4Mall(observer, map, "PE0303app", true)
    }

    /**
     * Sends the same PE0205app code as fetchProductDetail, so the two differ only in what the
     * caller puts in the map.
     */
    override fun fetchProductExchangeDetail(observer: Observer<BaseResponse>, map: Map<String, Any>) {
        handleNetworkData4Mall(observer, map, "PE0205app")
    }

    override fun buyingLimitedGood(observer: Observer<BaseResponse>, map: Map<String, Any>) {
        handleNetworkData4Limited(observer, map, "/api/K0101", 5, 5, 5);
    }

    /**
     * Of the buying calls on the mall helper, buyingGood uses PE0402 and this one uses PE0417, and
     * both pass true.
     */
    override fun buyingGoods(observer: Observer<BaseResponse>, map: Map<String, Any>) {
        handleNetworkData4Mall(observer, map, "PE0417", true)
    }

    override fun exchangeGoodsByCur(observer: Observer<BaseResponse>, map: Map<String, Any>) {
        handleNetworkData4Mall(observer, map, "PE0415", true)
    }

    override fun boxExChange(observer: Observer<BaseResponse>, map: Map<String, Any>) {
        handleNetworkData4Mall(observer, map, "PE1201", true)
    }
}
