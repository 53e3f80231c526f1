/*
 * Groups the View and Model interfaces for the share-activity screen. Both model requests take a
 * parameter map and report a BaseResponse to an RxJava Observer.
 */
package com.dalsanor.withbiz.mvp.contract

import com.torvomex.base.BaseResponse
import com.torvomex.base.IModel
import com.torvomex.base.IView

import io.reactivex.Observer

class ShareActivityContract {
    interface View : IView {
        fun shareActivity2View()
    }

    interface Model : IModel {
        fun fetchShareActivity(observer: Observer<BaseResponse>, params: Map<String, Any?>)
        fun fetchPayResultLucky(observer: Observer<BaseResponse>, params: Map<String, Any?>)
    }
}
