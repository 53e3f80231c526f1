/*
 * Declares five Model requests and four View callbacks. Results arrive through RxJava Observers
 * rather than return values, and the View must implement every callback because none has a default
 * body.
 */
package com.zaldenor.yigou.mvp.contract

import com.dalsanor.withbiz.bean.Paged
import com.dalsanor.withbiz.bean.SimpleGoodsBean
import com.zaldenor.yigou.bean.HomeCategoryBean
import com.torvomex.base.BaseResponse
import com.torvomex.base.IModel
import com.torvomex.base.IView
import com.torvomex.base.NewResponse
import io.reactivex.Observer

class GoodsCategoryContract {
    interface Model : IModel {
        fun getCategoryData(observer: Observer<BaseResponse>, params: Map<String, Any>?)
        fun requestBaseData(observer: Observer<BaseResponse>, params: Map<String, Any>?)
        /**
         * Unlike the other requests, this one emits NewResponse rather than BaseResponse and
         * requires a non-null map whose values may be null, so it needs its own observer type.
         */
        fun getActivityProduct(observer: Observer<NewResponse>, params: Map<String, Any?>)
        fun getTaggregationList(observer: Observer<BaseResponse>, params: Map<String, Any>?)
        fun getHighRebateGoods(observer: Observer<BaseResponse>, params: Map<String, Any>?)
    }

    interface View : IView {
        fun onSuccess(allCategories: MutableList<SimpleGoodsBean>?, page: Paged, bean: HomeCategoryBean?)
        fun onSuccessBaseData()
        fun onFailure2View(response: BaseResponse?)
        fun salePromotion2View(page: Paged, goods: ArrayList<SimpleGoodsBean>?)
    }
}
