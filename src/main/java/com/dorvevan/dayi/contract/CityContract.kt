/*
 * Pairs a view with a model: the model sends city-data, like and startup-ad requests with
 * parameter maps and reports back through RxJava observers, while the view takes the ad bean or a
 * raw response.
 */
package com.dorvevan.dayi.contract

import com.zaldenor.home.api.bean.StartAdvBean
import com.torvomex.base.BaseResponse
import com.torvomex.base.IModel
import com.torvomex.base.IView
import com.torvomex.base.NewResponse
import io.reactivex.Observer

interface CityContract {

    interface View : IView {
        fun showStartAdv(startAdvBean: StartAdvBean?)
        fun handleResponse(response: NewResponse?)
    }

    interface Model : IModel {
        fun retrieveCitiesData(observer: Observer<NewResponse>, params: Map<String, Any?>)

        fun requestLike(observer: Observer<BaseResponse>, params: Map<String, Any?>)

        fun startAdvInfo(observer: Observer<NewResponse>,params: Map<String, Any?>)
    }
}
