/*
 * Groups the View and Model interfaces for upgrade checks and activity details. Each model call
 * takes a parameter map whose values may be null and reports a BaseResponse to an RxJava Observer.
 * The view shows the result through showUpgradeDialog or activityMessage2View.
 */
package com.dalsanor.withbiz.mvp.contract

import com.torvomex.base.BaseResponse
import com.torvomex.base.IModel
import com.torvomex.base.IView

import io.reactivex.Observer

class UpgradeContract {
    interface View : IView {
        /**
         * The strings are non-null here, unlike in activityMessage2View, where both strings may
         * be null.
         */
        fun showUpgradeDialog(type: Int, title: String, body: String, url: String, version: String, typeDesc: String)
        fun activityMessage2View(activityId: String?, image: String?)
    }

    interface Model : IModel {
        fun handleUpgrade(observer: Observer<BaseResponse>, params: Map<String, Any?>)
        fun fetchActivityDetailInfo(observer: Observer<BaseResponse>, params: Map<String, Any?>)
    }
}
