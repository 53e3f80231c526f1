/*
 * Declares the model/view contract for submitting a tea ceremony entry. The model sends the params
 * and reports to an observer. The view handles commit, success and failure.
 */
package com.zaldenor.dyfindmodule.contract

import com.torvomex.base.BaseResponse
import com.torvomex.base.IModel
import com.torvomex.base.IView

import io.reactivex.Observer

class TeaCeremonyEnterContract {
    interface Model : IModel {
         fun teaCeremonyEnter(observer: Observer<BaseResponse>, params: Map<String, Any?>)
    }

    interface View : IView {
        fun commit()
        fun onSuccess(msg: String?)
        fun onFail(msg: String?)
    }
}
