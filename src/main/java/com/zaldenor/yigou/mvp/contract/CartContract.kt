/*
 * Declares three cart requests that report a BaseResponse through an RxJava Observer, with the
 * View callbacks for their results.
 */
package com.zaldenor.yigou.mvp.contract

import com.dalsanor.withbiz.bean.BuyingDetail
import com.torvomex.base.BaseResponse
import com.torvomex.base.IModel
import com.torvomex.base.IView
import io.reactivex.Observer

class CartContract {
    interface Model : IModel {
        fun setShopCartSel(observer: Observer<BaseResponse>, map: Map<String, Any>?)
        fun getShopcartNum(observer: Observer<BaseResponse>, map: Map<String, Any>?)
        fun buyingGoods(observer: Observer<BaseResponse>, map: Map<String, Any>?)
    }

    /**
     * Every callback here has an empty default body, so an implementer overrides only what it
     * needs and the rest do nothing.
     */
    interface View : IView {
        fun setShopCartSel2View(cartRecIds: ArrayList<String>, amount: Int) {}
        fun buyingGoodsSucc(buyingDetail: BuyingDetail?) {}
        fun buyingGoodsFail(message: String?) {}
        fun setNetErrorView() {}
    }
}
