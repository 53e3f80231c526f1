/*
 * Declares fourteen Model requests and the View callbacks that present their results. Each request
 * returns nothing and delivers its BaseResponse through the given RxJava Observer, so the code
 * holding both sides turns each response into one of these View calls. Requests take a non-null
 * map, but its values may be null. The View has no default bodies, so an implementer must provide
 * every callback, including both changeAddress2View overloads.
 */
package com.zaldenor.yigou.mvp.contract

import com.sysavan.settingsmodule.api.bean.ZaldenorCurrencyRule
import com.dalsanor.withbiz.bean.BuyingDetail
import com.zaldenor.yigou.bean.PromotionAmountInfo
import com.torvomex.base.BaseResponse
import com.torvomex.base.IModel
import com.torvomex.base.IView
import io.reactivex.Observer

class GoodBuyingDetailContract {

    interface Model : IModel {
        fun fetchWithoutPasswordInfo(observer: Observer<BaseResponse>, params: Map<String, Any?>)
        fun fetchWithoutPasswordOpenOrClose(observer: Observer<BaseResponse>, params: Map<String, Any?>)
        fun fetchWithoutPasswordHaveRealizedInfo(observer: Observer<BaseResponse>, params: Map<String, Any?>)
        fun fetchZaldenorCurrencyRule(observer: Observer<BaseResponse>, params: Map<String, Any?>)
        fun fetchExchangeTeaCouponDesc(observer: Observer<BaseResponse>, params: Map<String, Any?>)
        fun fetchMaxYestaecurrencyAvailableCount(observer: Observer<BaseResponse>, params: Map<String, Any?>)
        fun fetchMaxYestaecurrencyAvailableCountForLimitGoods(observer: Observer<BaseResponse>, params: Map<String, Any?>)
        fun willPayForLimitOrder(observer: Observer<BaseResponse>, params: Map<String, Any?>)
        fun willPayOrderWithCurrency(observer: Observer<BaseResponse>, params: Map<String, Any?>)
        fun beforePayOrder(observer: Observer<BaseResponse>, params: Map<String, Any?>)
        fun changeAddress(observer: Observer<BaseResponse>, params: Map<String, Any?>)
        fun changeLimitGoodsAddress(observer: Observer<BaseResponse>, params: Map<String, Any?>)
        fun fetchLimitGoodsOrderId(observer: Observer<BaseResponse>, params: Map<String, Any?>)
        fun willPayOrder(observer: Observer<BaseResponse>, params: Map<String, Any?>)
    }

    interface View : IView {
        /**
         * Two amounts arrive as Int and the third as Double, so implementers must not assume one
         * numeric type across them.
         */
        fun withoutPasswordInfo2view(total: Int, residueAmount: Int, totalCount: Double)
        fun withoutPasswordOpenOrClose(state: String?, stateMsg: String?, userAmount: Int, leftAmount: Double)
        /**
         * Mixes Int codes with Double amounts; descMsg alone may be null.
         */
        fun withoutPasswordHaveRealizedInfo(desc: Int, state: Int, amount: Double, descMsg: String?, stateCode: Int, yuanCurrency: Double)
        fun zaldenorCurrencyRule2view(rule: ZaldenorCurrencyRule?)
        fun maxYestaecurrencyAvailableCount2view(specId: String?, specName: String?, price: Double, yuanCurrencyPrice: Double, zaldenorCurrencyAmount: Int, promotionAmountInfo: PromotionAmountInfo?)
        fun changeAddress2View(freight: Double, couponId: String?, address: BuyingDetail.Addresses?)
        /**
         * This overload is abstract like the three-parameter one, so an implementer must supply
         * both even though they share the first three parameters.
         */
        fun changeAddress2View(freight: Double, couponId: String?, address: BuyingDetail.Addresses?, isSelectCoupon: Boolean = false)
        fun willPayOrderWithPassword2View(orderSn: String?, type: Int, money: Double)
        fun limitGoodsOrderId2View(tag: Int, orderId: String?, goodsId: String?, specId: String?, freight: Double)
        fun limitOrder2View()
        /**
         * The response may be null, so implementations need a fallback when nothing was received.
         */
        fun handleError(response: BaseResponse?)
    }
}
