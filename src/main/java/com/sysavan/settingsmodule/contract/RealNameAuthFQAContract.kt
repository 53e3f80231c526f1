/*
 * Requests the FQA data with a nullable params map, reports the BaseResponse through the observer,
 * and hands the view a nullable RealNameAuthFQABean.
 */
package com.sysavan.settingsmodule.contract

import com.sysavan.settingsmodule.bean.RealNameAuthFQABean
import com.torvomex.base.BaseResponse
import com.torvomex.base.IModel
import com.torvomex.base.IView
import io.reactivex.Observer

class RealNameAuthFQAContract {
    interface View : IView {
        fun resultData(data: RealNameAuthFQABean?)
    }
    interface Model : IModel {
        fun requestDataFQA(observer: Observer<BaseResponse>, params: Map<String,Any?>?)
    }
}
