/*
 * Declares seven Model requests and the View callbacks that show their results, each request
 * reporting its BaseResponse through the given RxJava Observer. Home data, banner and floor each
 * have their own bind and fail callbacks, so each result can be bound or reported on its own.
 * showNetError carries no detail.
 */
package com.zaldenor.yigou.mvp.contract

import com.zaldenor.yigou.api.bean.TeaCouponListBean
import com.zaldenor.yigou.bean.YiGouHomeData
import com.torvomex.base.BaseResponse
import com.torvomex.base.IModel
import com.torvomex.base.IView
import io.reactivex.Observer

class HomeListContract {
    interface Model : IModel {
        fun fetchHomeData(observer: Observer<BaseResponse>, params: Map<String, Any>)
        /**
         * This request and fetchHomeTeaCouponList accept a nullable map; the other five require a
         * non-null one.
         */
        fun fetchHomeBubblesNumber(observer: Observer<BaseResponse>, params: Map<String, Any>?)
        fun fetchHomeDataBanner(observer: Observer<BaseResponse>, params: Map<String, Any>)
        fun fetchHomeDataFloor(observer: Observer<BaseResponse>, params: Map<String, Any>)
        fun fetchServerTime(observer: Observer<BaseResponse>, params: Map<String, Any>)
        fun fetchHomeTeaCouponList(observer: Observer<BaseResponse>, params: Map<String, Any>?)
        fun fetchKillModule(observer: Observer<BaseResponse>, params: Map<String, Any>)
    }

    interface View : IView {
        /**
         * The isPullRefresh flag passes through so the View can tell a pull-to-refresh load from
         * another load.
         */
        fun bindData2View(data: YiGouHomeData, isPullRefresh: Boolean)
        fun bindBanner2View(data: YiGouHomeData, isPullRefresh: Boolean)
        fun bindFloor2View(data: YiGouHomeData, isPullRefresh: Boolean)
        fun showNetError()
        fun shopCartNum2View(shopcartNum: Int)
        fun bubblesNumber2View(count: Int)
        fun homeTeaCouponList2View(result: TeaCouponListBean?)
        fun fetchHomeDataFail(message: String?)
        fun fetchFloorFail(message: String?)
        fun fetchBannerFail(message: String?)
    }
}
