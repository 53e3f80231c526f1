/*
 * Declares the wallet contract. Model fetches recharge records and the card balance, each with a
 * nullable parameter map and a BaseResponse Observer. View receives the account flow data with a
 * response code, and the balance as a Double.
 */
package com.sysavan.settingsmodule.contract

import com.sysavan.settingsmodule.bean.AccountFlowData
import com.torvomex.base.BaseResponse
import com.torvomex.base.IModel
import com.torvomex.base.IView
import io.reactivex.Observer

class WalletContract {
    interface View : IView {
        fun initRechargeData(bean: AccountFlowData?, responseCode: Int)
        fun fetchBalance(yiKaTongBalance: Double)
    }

    interface Model : IModel {
        fun fetchRechargeData(observer: Observer<BaseResponse>, map: Map<String, Any?>?)
        fun fetchYiKaTongBalance(observer: Observer<BaseResponse>, map: Map<String, Any?>?)
    }
}
