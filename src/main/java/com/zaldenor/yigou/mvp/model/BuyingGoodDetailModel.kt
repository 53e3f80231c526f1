package com.zaldenor.yigou.mvp.model

import com.dalsanor.withbiz.base.BaseModel
import com.zaldenor.yigou.mvp.contract.GoodBuyingDetailContract
import com.torvomex.base.BaseResponse
import io.reactivex.Observer

class BuyingGoodDetailModel : BaseModel(), GoodBuyingDetailContract.Model {

    /**
     * Mall calls in this class use the helper's default timeout and retry settings. Only PE1805
     * overrides them.
     */
    override fun fetchWithoutPasswordInfo(s: Observer<BaseResponse>, map: Map<String, Any>) {
        handleNetworkData4Mall(s, map, "PE1702")
    }

    override fun fetchWithoutPasswordOpenOrClose(
        s: Observer<BaseResponse>,
        map: Map<String, Any>
    ) {
        handleNetworkData4Mall(s, map, "PE1704");
    }

    override fun fetchWithoutPasswordHaveRealizedInfo(
        s: Observer<BaseResponse>,
        map: Map<String, Any>
    ) {
        handleNetworkData4Mall(s, map, "PE1703");
    }

    /*
    只限换茶券*/
    override fun fetchExchangeTeaCouponDesc(s: Observer<BaseResponse>, map: Map<String, Any>) {
        // This has the smallest settings in the class: 2 retries, 2 between retries and a timeout
        // of 2, against 5 or 10 for the limited-sale calls.
        handleNetworkData4Mall(s, map, "PE1805",
            needHeaderState = true, retryCount = 2, retry_sleep_time = 2,
            time_out = 2);
    }

    override fun fetchZaldenorCurrencyRule(s: Observer<BaseResponse>, map: Map<String, Any>) {
        handleNetworkData4Mall(s,map,"PE1701")
    }

    override fun fetchMaxYestaecurrencyAvailableCount(
        s: Observer<BaseResponse>,
        map: Map<String, Any>
    ) {
        handleNetworkData4Mall(s, map,"PE0413");
    }

    override fun changeAddress(s: Observer<BaseResponse>, map: Map<String, Any>) {
        handleNetworkData4Mall(s, map, "PE1303");
    }

    override fun changeLimitGoodsAddress(s: Observer<BaseResponse>, map: Map<String, Any>) {
        handleNetworkData4Mall(s, map,"PE1305")
    }

    override fun beforePayOrder(s: Observer<BaseResponse>, map: Map<String, Any>) {
        handleNetworkData4Mall(s, map,"PE0519")
    }

    override fun fetchMaxYestaecurrencyAvailableCountForLimitGoods(
        s: Observer<BaseResponse>,
        map: Map<String, Any>
    ) {
        // This is the limited-goods counterpart of fetchMaxYestaecurrencyAvailableCount, with its
        // own helper and endpoint, and 10 for timeout, retries and retry sleep.
        handleNetworkData4Limited(s, map, "/api/K0104",
            time_out = 10, retryCount = 10, retry_sleep_time = 10)
    }

    override fun willPayOrder(s: Observer<BaseResponse>, map: Map<String, Any>) {
        handleNetworkData4Mall(s, map, "PE0404")
    }

    /*
     限时购立即支付*/
    override fun willPayForLimitOrder(s: Observer<BaseResponse>, map: Map<String, Any>) {
        // The arguments are named, so listing retryCount first here and time_out first in
        // fetchLimitGoodsOrderId gives the same settings, 5 each.
        handleNetworkData4Limited(
            s, map,"/api/K0102",
            retryCount = 5, retry_sleep_time = 5, time_out = 5
        );
    }

    override fun fetchLimitGoodsOrderId(s: Observer<BaseResponse>, map: Map<String, Any>) {
        handleNetworkData4Limited(s,map,"/api/K0103", time_out = 5,
            retryCount = 5, retry_sleep_time = 5);
    }

    /**
     * This is the currency variant of willPayOrder, with the same helper but endpoint PE0414
     * instead of PE0404.
     */
    override fun willPayOrderWithCurrency(s: Observer<BaseResponse>, map: Map<String, Any>) {
        handleNetworkData4Mall(s, map, "PE0414")
    }
}
