/*
 * Declares the model/view contract for the discovery page. The model fetches module data and
 * tea-house data and reports each result to the given observer as a NewResponse. The view receives
 * home, module or tea-house data, along with failure and network-error callbacks.
 */
package com.zaldenor.dyfindmodule.contract

import com.dalsanor.withbiz.bean.DiscoveryHomeDataInfo
import com.zaldenor.dyfindmodule.api.bean.TeaCityBean
import com.zaldenor.dyfindmodule.model.entity.DiscoveryModulesInfo
import com.torvomex.base.IModel
import com.torvomex.base.IView
import com.torvomex.base.NewResponse

import io.reactivex.Observer

class DiscoveryContract {
    interface Model: IModel {
        //获取发现页模块信息
        fun retrieveDiscoveryModules(observer: Observer<NewResponse>, commonParams: Map<String, Any?>)
        fun retrieveTeaHouseModules(observer: Observer<NewResponse>, commonParams: Map<String, Any?>)
    }

    interface View : IView {
        fun initData(data: DiscoveryHomeDataInfo?)
        fun initModuleData(data: DiscoveryModulesInfo?)
        fun initTeaHouseData(data:TeaCityBean.HousesBean?, type:Int?)
        /**
         * When a caller omits status, it is 0.
         */
        fun handleFail(msg: String?, status:Int = 0)
        fun showNetError()
    }
}
