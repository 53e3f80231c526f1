package com.zaldenor.yigou.mvp.model

import com.dalsanor.withbiz.base.BaseModel
import com.zaldenor.yigou.mvp.contract.GoodBuyingDetailContract
import com.torvomex.base.BaseResponse
import io.reactivex.Observer

class BuyingGoodDetailModel : BaseModel(), GoodBuyingDetailContract.Model {

    /**
     * Mall calls in this class use the helper's default timeouts. Only PE1805 overrides them.
     */
    override fun fetchWithoutPasswordInfo(s: Observer<BaseResponse>, map: Map<String, Any?>) {
        handleNetworkData4Mall(s, map, "PE1702")
    }

    override fun fetchWithoutPasswordOpenOrClose(
        s: Observer<BaseResponse>,
        map: Map<String, Any?>
    ) {
        handleNetworkData4Mall(s, map, "PE1704");
    }

    override fun fetchWithoutPasswordHaveRealizedInfo(
        s: Observer<BaseResponse>,
        map: Map<String, Any?>
    ) {
        handleNetworkData4Mall(s, map, "PE1703");
    }

    /*
    只限换茶券*/
    override fun fetchExchangeTeaCouponDesc(s: Observer<BaseResponse>, map: Map<String, Any?>) {
        // The shortest timeouts in the class: 2 s each, against 5 or 10 for the limited-sale calls.
        handleNetworkData4Mall(s, map, "PE1805", false, 2, 2, 2)
    }

    override fun fetchZaldenorCurrencyRule(s: Observer<BaseResponse>, map: Map<String, Any?>) {
        handleNetworkData4Mall(s,map,"PE1701")
    }

    override fun fetchMaxYestaecurrencyAvailableCount(
        s: Observer<BaseResponse>,
        map: Map<String, Any?>
    ) {
        handleNetworkData4Mall(s, map,"PE0413");
    }

    override fun changeAddress(s: Observer<BaseResponse>, map: Map<String, Any?>) {
        handleNetworkData4Mall(s, map, "PE1303");
    }

    override fun changeLimitGoodsAddress(s: Observer<BaseResponse>, map: Map<String, Any?>) {
        handleNetworkData4Mall(s, map,"PE1305")
    }

    override fun beforePayOrder(s: Observer<BaseResponse>, map: Map<String, Any?>) {
        handleNetworkData4Mall(s, map,"PE0519")
    }

    override fun fetchMaxYestaecurrencyAvailableCountForLimitGoods(
        s: Observer<BaseResponse>,
        map: Map<String, Any?>
    ) {
        // This is the limited-goods counterpart of fetchMaxYestaecurrencyAvailableCount, with its
        // own helper and endpoint, and 10 s connect, read and write timeouts.
        handleNetworkData4Limited(s, map, "/api/K0104", 10, 10, 10)
    }

    override fun willPayOrder(s: Observer<BaseResponse>, map: Map<String, Any?>) {
        handleNetworkData4Mall(s, map, "PE0404")
    }

    /*
     限时购立即支付*/
    override fun willPayForLimitOrder(s: Observer<BaseResponse>, map: Map<String, Any?>) {
        handleNetworkData4Limited(s, map, "/api/K0102", 5, 5, 5)
    }

    override fun fetchLimitGoodsOrderId(s: Observer<BaseResponse>, map: Map<String, Any?>) {
        handleNetworkData4Limited(s, map, "/api/K0103", 5, 5, 5)
    }

    /**
     * This is the currency variant of willPayOrder, with the same helper but endpoint PE0414
     * instead of PE0404.
     */
    override fun willPayOrderWithCurrency(s: Observer<BaseResponse>, map: Map<String, Any?>) {
        handleNetworkData4Mall(s, map, "PE0414")
    }
}
