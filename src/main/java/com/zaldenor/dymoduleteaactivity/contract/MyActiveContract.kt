/*
 * Pairs a view and a model for the joined-activity list. The model fetches with a parameter map
 * into an Observer, and the view gets the result, a data error or a network error with a retry
 * flag.
 */
package com.zaldenor.dymoduleteaactivity.contract

import com.zaldenor.dymoduleteaactivity.api.bean.ActiveListBean
import com.torvomex.base.BaseResponse
import com.torvomex.base.IModel
import com.torvomex.base.IView
import io.reactivex.Observer

class MyActiveContract {

    interface View : IView{
        fun onDataErr(flag: Boolean)
        fun setResultInfo(code: Int, bean: ActiveListBean?)
        fun onNetErr(t: Throwable?,isRetry:Boolean)
    }

    interface Model : IModel {
        fun getActiveInfo(observer: Observer<BaseResponse>, params: Map<String, Any>)
    }
}
