/*
 * Pairs a view callback that receives a nullable MineZaldenorCurrencyInfo with one model request.
 * The request's BaseResponse arrives through the passed RxJava Observer, not as a return value.
 */
package com.sysavan.settingsmodule.contract

import com.sysavan.settingsmodule.api.bean.MineZaldenorCurrencyInfo
import com.torvomex.base.BaseResponse
import com.torvomex.base.IModel
import com.torvomex.base.IView
import io.reactivex.Observer

class BenefitTicketContract {
    interface View : IView {
        fun onSuccessResult(result: MineZaldenorCurrencyInfo?)
    }
    interface Model : IModel {

        fun requestData(observer: Observer<BaseResponse>, params: Map<String,Any?>?)
    }
}
