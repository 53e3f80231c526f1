package com.zaldenor.yigou.mvp.model

import com.dalsanor.withbiz.base.BaseModel
import com.zaldenor.yigou.mvp.contract.TeaTicketContract
import com.torvomex.base.BaseResponse
import io.reactivex.Observer

/**
 * The maps in this class are non-null Map<String, Any?>, as the contract gives them.
 */
class TeaTicketModel : BaseModel(), TeaTicketContract.Model {
    /**
     * 添加C端订单的茶券
     */
    override fun addTeaTicket(s: Observer<BaseResponse>, map: Map<String, Any?>) {
        handleNetworkData4Mall(s, map, "PE1002")
    }

    /**
     * 添加B端订单的茶券
     */
    override fun addTeaTicket4Business(
        s: Observer<BaseResponse>,
        map: Map<String, Any?>
    ) {
        handleNetworkData4Mall(s, map, "PE1003")
    }

    /**
     * 我的C端的茶券
     */
    override fun fetchTeaTickets(s: Observer<BaseResponse>, map: Map<String, Any?>) {
        handleNetworkData4Mall(s, map, "PE1004")
    }

    /**
     * 我的B端的茶券
     */
    override fun fetchTeaTickets4Business(
        s: Observer<BaseResponse>,
        map: Map<String, Any?>
    ) {
        handleNetworkData4Mall(s, map, "PE1001")
    }

    override fun fetchTeaTicketsAfterPay(
        s: Observer<BaseResponse>,
        map: Map<String, Any?>
    ) {
        handleNetworkData4Mall(s, map, "PE1008")
    }

    /**
     * 获取B端茶券列表
     */
    override fun fetchTeaTickets4LimitBusiness(
        s: Observer<BaseResponse>,
        map: Map<String, Any?>
    ) {
        // This is the only Limited-helper call here, with a path instead of a code and three 5L
        // values where SubscribeModel's Lots calls pass 10.
        handleNetworkData4Limited(
            s,
            map,
            "/api/K0301",
            5L,
            5L,
            5L
        )
    }

    /**
     * 茶券兑换
     */
    override fun exchangeTeaCoupon(s: Observer<BaseResponse>, map: Map<String, Any?>) {
        handleNetworkData4Mall(s, map, "PE1804")
    }
}
