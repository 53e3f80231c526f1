/*
 * Declares the home screen's model and view contracts. The presenter calls each Model method with
 * an RxJava Observer and a parameter map, and pushes the parsed result into the matching View
 * callback. Most model calls take a nullable map and deliver BaseResponse. fetchHomerecommends is
 * the exception: it requires a non-null map and delivers NewResponse.
 */
package com.zaldenor.home.mvp.contract

import com.dalsanor.withbiz.bean.BasisDataBean
import com.dalsanor.withbiz.bean.HomeIndexTotal
import com.zaldenor.dyfindmodule.api.bean.TeaCityBean
import com.zaldenor.home.bean.SubscribeInfo
import com.zaldenor.yigou.api.bean.TeaCouponListBean
import com.torvomex.base.BaseResponse
import com.torvomex.base.IModel
import com.torvomex.base.IView
import com.torvomex.base.NewResponse
import io.reactivex.Observer

class HomeContract {

    interface Model : IModel {

        fun fetchHomeData(observer: Observer<BaseResponse>, map: Map<String, Any?>?)

        fun fetchHomeTeaCouponList(observer: Observer<BaseResponse>, map: Map<String, Any?>?)

        fun fetchHomerecommends(observer: Observer<NewResponse>, map: Map<String, Any>)

        fun fetchHomeBubblesNumber(observer: Observer<BaseResponse>, map: Map<String, Any?>?)

        fun fetchSubscribeInfo(observer: Observer<BaseResponse>, map: Map<String, Any?>?)

        fun getAllmessageCount(observer: Observer<BaseResponse>, map: Map<String, Any?>?)

        fun getCityHouse(observer: Observer<BaseResponse>, map: Map<String, Any?>?)
    }

    interface View : IView {

        fun fetchHomeDataSuccess(total: HomeIndexTotal?)

        fun fetchHomeDataFail(response: NewResponse?)

        fun homeTeaCouponList2View(bean: TeaCouponListBean?)

        fun bubblesNumber2View(count: Int)

        /**
         * This has an empty default body, so implementers may ignore subscription info. The
         * presenter passes null here when the subscription request fails.
         */
        fun subscribeInfo2View(info: SubscribeInfo?){}

        // 消息未读数
        fun allmessageCount2View(data: Int)

        fun baseData2View(data: BasisDataBean.BasicDataBean?)

        fun getCityHouse2View(bean: TeaCityBean.HousesBean?)
    }
}
