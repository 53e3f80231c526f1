/*
 * Declares a single feedback submission, answered as NewResponse through the observer, and a view
 * callback that carries no data.
 */
package com.sysavan.settingsmodule.contract

import com.torvomex.base.IModel
import com.torvomex.base.IView
import com.torvomex.base.NewResponse
import io.reactivex.Observer

class FeedBackContract {
    interface Model : IModel {
        fun feedBack(observer: Observer<NewResponse>, params: Map<String, Any?>)
    }

    interface View : IView {
        fun feedBack()
    }
}
