package com.sysavan.settingsmodule.bean

import com.dalsanor.withbiz.bean.Paged

class AccountFlowData {
    var paged: Paged? = null    //分页信息
    var accountFlowList: ArrayList<AccountFlow>? = null   //流水列表

    class AccountFlow { // 流水信息
        var time: Long = 0  //时间戳
        var name: String? = null    //名称
        var mount //金額
            : Double = 0.0
        /**
         * WalletAdapter treats only 1 as income; every other value renders as an expense.
         */
        var type //类型 1 收入
            : Int = 0
        var orderNo //订单号
            : String? = null
    }
}
