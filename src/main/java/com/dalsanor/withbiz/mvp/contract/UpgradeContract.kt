package com.dalsanor.withbiz.mvp.contract

import com.torvomex.base.BaseResponse
import com.torvomex.base.IModel
import com.torvomex.base.IView

import io.reactivex.Observer

class UpgradeContract {
    interface View : IView {
        /**
         * h and address are non-null here, unlike in activityMessage2View, where both strings may
         * be null.
         */
        fun showUpgradeDialog(type: Int, h: String, title: String, content: String, updateStatus: String, address: String)
        fun activityMessage2View(h: String?, activityContent: String?)
    }

    interface Model : IModel {
        /**
         * Results come back through the observer, not as a return value.
         */
        fun handleUpgrade(observer: Observer<BaseResponse>, params: Map<String, Any?>)
        fun fetchActivityDetailInfo(observer: Observer<BaseResponse>, params: Map<String, Any?>)
    }
}
