/*
 * Pairs a view and a model for the activity detail screen. The model sends detail and apply
 * requests, each with a parameter map, and reports to an RxJava Observer. The view receives the
 * parsed detail, the apply outcome or a network error type.
 */
package com.zaldenor.dymoduleteaactivity.contract

import com.zaldenor.dymoduleteaactivity.api.bean.ActivityDetailBean
import com.torvomex.base.BaseResponse
import com.torvomex.base.IModel
import com.torvomex.base.IView
import io.reactivex.Observer

class ActivityDetailContract {

    interface View : IView {
        fun setNetErrorView(errorType: Int)
        fun applyActivity2View(isSuccess: Boolean, bean: Any?)
        fun initActivityDetailInfo(activityDetailInfo: ActivityDetailBean?)
    }

    interface Model : IModel {
        /**
         * 获取活动详情信息
         */
        fun fetchActivityDetailInfo(observer: Observer<BaseResponse>, bean: Map<String, Any?>)

        /**
         * 活动申请
         */
        fun handleActivityApply(observer: Observer<BaseResponse>, bean: Map<String, Any?>)
    }

}
