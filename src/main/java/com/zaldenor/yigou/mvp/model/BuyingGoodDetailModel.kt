/*
 * Backs the goods-buying detail screen: every method passes the caller's observer and map to one
 * inherited helper with a fixed endpoint code and adds no logic of its own. The standard calls use
 * handleNetworkData4Mall with bare codes such as PE1702. The limited-sale calls use
 * handleNetworkData4Limited with /api/K01xx paths and explicit numeric arguments. Results reach
 * the caller only through the observer, and the class holds no state, so it sets no order between
 * calls.
 */
package com.zaldenor.yigou.mvp.model

import com.dalsanor.withbiz.base.BaseModel
import com.zaldenor.yigou.mvp.contract.GoodBuyingDetailContract
import com.torvomex.base.BaseResponse
import io.reactivex.Observer

class BuyingGoodDetailModel : BaseModel(), GoodBuyingDetailContract.Model {

    /**
     * Mall calls in this class use the helper's default timeouts. Only PE1805 overrides them.
     */
    override fun fetchWithoutPasswordInfo(observer: Observer<BaseResponse>, map: Map<String, Any?>) {
        handleNetworkData4Mall(observer, map, "PE1702")
    }

    /**
     * The three fetchWithoutPassword calls share the PE170x range: PE1702 for info, PE1704 for
     * this open or close call and PE1703 for the realized info below.
     */
    override fun fetchWithoutPasswordOpenOrClose(
        observer: Observer<BaseResponse>,
        map: Map<String, Any?>
    ) {
        handleNetworkData4Mall(observer, map, "PE1704");
    }

    override fun fetchWithoutPasswordHaveRealizedInfo(
        observer: Observer<BaseResponse>,
        map: Map<String, Any?>
    ) {
        handleNetworkData4Mall(observer, map, "PE1703");
    }

    /*
    只限换茶券*/
    override fun fetchExchangeTeaCouponDesc(observer: Observer<BaseResponse>, map: Map<String, Any?>) {
        // The shortest timeouts in the class: 2 s each, against 5 or 10 for the limited-sale calls.
        handleNetworkData4Mall(observer, map, "PE1805", false, 2, 2, 2)
    }

    /**
     * The currency rule uses PE1701, the first code of the PE170x range shared with the
     * fetchWithoutPassword calls.
     */
    override fun fetchZaldenorCurrencyRule(observer: Observer<BaseResponse>, map: Map<String, Any?>) {
        handleNetworkData4Mall(observer,map,"PE1701")
    }

    /**
     * The regular-goods count goes to the mall code PE0413, and the limited-goods version is a
     * separate method further down.
     */
    override fun fetchMaxYestaecurrencyAvailableCount(
        observer: Observer<BaseResponse>,
        map: Map<String, Any?>
    ) {
        handleNetworkData4Mall(observer, map,"PE0413");
    }

    override fun changeAddress(observer: Observer<BaseResponse>, map: Map<String, Any?>) {
        handleNetworkData4Mall(observer, map, "PE1303");
    }

    /**
     * Although this one is for limited goods, it stays on the mall helper with PE1305, next to the
     * PE1303 that changeAddress uses.
     */
    override fun changeLimitGoodsAddress(observer: Observer<BaseResponse>, map: Map<String, Any?>) {
        handleNetworkData4Mall(observer, map,"PE1305")
    }

    /**
     * Same helper and no extra arguments as the pay calls, but PE0519 lies outside the PE04xx
     * range that willPayOrder and willPayOrderWithCurrency use.
     */
    override fun beforePayOrder(observer: Observer<BaseResponse>, map: Map<String, Any?>) {
        handleNetworkData4Mall(observer, map,"PE0519")
    }

    override fun fetchMaxYestaecurrencyAvailableCountForLimitGoods(
        observer: Observer<BaseResponse>,
        map: Map<String, Any?>
    ) {
        // This is the limited-goods counterpart of fetchMaxYestaecurrencyAvailableCount, with its
        // own helper and endpoint, and 10 s connect, read and write timeouts.
        handleNetworkData4Limited(observer, map, "/api/K0104", 10, 10, 10)
    }

    override fun willPayOrder(observer: Observer<BaseResponse>, map: Map<String, Any?>) {
        handleNetworkData4Mall(observer, map, "PE0404")
    }

    /*
     限时购立即支付*/
    override fun willPayForLimitOrder(observer: Observer<BaseResponse>, map: Map<String, Any?>) {
        handleNetworkData4Limited(observer, map, "/api/K0102", 5, 5, 5)
    }

    /**
     * Uses the same helper and the same 5, 5, 5 arguments as willPayForLimitOrder; only the K0103
     * path differs.
     */
    override fun fetchLimitGoodsOrderId(observer: Observer<BaseResponse>, map: Map<String, Any?>) {
        handleNetworkData4Limited(observer, map, "/api/K0103", 5, 5, 5)
    }

    /**
     * The currency variant of willPayOrder: PE0414 instead of PE0404, with the same helper and no
     * flag.
     */
    override fun willPayOrderWithCurrency(observer: Observer<BaseResponse>, map: Map<String, Any?>) {
        handleNetworkData4Mall(observer, map, "PE0414")
    }
}
