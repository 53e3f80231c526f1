/*
 * Supplies data for the personal page. The model issues four requests, each with a nullable params
 * map and a BaseResponse observer. The view receives user info, an ActiveListBean and order totals
 * as nullable values.
 */
package com.sysavan.settingsmodule.contract

import com.sysavan.settingsmodule.api.bean.UserInfo
import com.sysavan.settingsmodule.bean.MineOrderTotalBean
import com.zaldenor.dymoduleteaactivity.api.bean.ActiveListBean
import com.torvomex.base.BaseResponse
import com.torvomex.base.IModel
import com.torvomex.base.IView
import io.reactivex.Observer

class MineContract {
    interface View : IView {
        fun setMineData(data: UserInfo?)
        /**
         * This shares its name with the Model's requestActiveNum, but on the view it receives the
         * resulting ActiveListBean instead of issuing a request.
         */
        fun requestActiveNum(data: ActiveListBean?)
        fun setMineOrderTotalData(data: MineOrderTotalBean?)
    }

    interface Model : IModel {
        //请求用户信息
        fun requestMineInfo(observer: Observer<BaseResponse>, params: Map<String, Any?>?)

        //请求活动数量
        fun requestActiveNum(observer: Observer<BaseResponse>, params: Map<String, Any?>?)

        //请求订单信息
        fun requestOrderInfo(observer: Observer<BaseResponse>, params: Map<String, Any?>?)

        fun requestTeaSpoorInfo(observer: Observer<BaseResponse>, params: Map<String, Any?>?)

    }
}
