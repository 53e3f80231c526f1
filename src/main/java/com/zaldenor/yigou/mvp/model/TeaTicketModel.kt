/*
 * Handles tea-ticket requests by forwarding each observer and map to an inherited BaseModel
 * helper, and holds no state itself. Every method but one uses handleNetworkData4Mall with a short
 * identifier and no trailing flag. The limited business list instead goes through
 * handleNetworkData4Limited with an /api path and three 5L arguments. Results reach callers only
 * through the observer passed in.
 */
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
    override fun addTeaTicket(observer: Observer<BaseResponse>, map: Map<String, Any?>) {
        handleNetworkData4Mall(observer, map, "PE1002")
    }

    /**
     * 添加B端订单的茶券
     */
    override fun addTeaTicket4Business(
        observer: Observer<BaseResponse>,
        map: Map<String, Any?>
    ) {
        handleNetworkData4Mall(observer, map, "PE1003")
    }

    /**
     * 我的C端的茶券
     */
    override fun fetchTeaTickets(observer: Observer<BaseResponse>, map: Map<String, Any?>) {
        handleNetworkData4Mall(observer, map, "PE1004")
    }

    /**
     * 我的B端的茶券
     */
    override fun fetchTeaTickets4Business(
        observer: Observer<BaseResponse>,
        map: Map<String, Any?>
    ) {
        handleNetworkData4Mall(observer, map, "PE1001")
    }

    /**
     * Only the PE1008 identifier distinguishes this from the other ticket fetches.
     */
    override fun fetchTeaTicketsAfterPay(
        observer: Observer<BaseResponse>,
        map: Map<String, Any?>
    ) {
        handleNetworkData4Mall(observer, map, "PE1008")
    }

    /**
     * 获取B端茶券列表
     */
    override fun fetchTeaTickets4LimitBusiness(
        observer: Observer<BaseResponse>,
        map: Map<String, Any?>
    ) {
        // These three arguments are Long values, unlike the Int 10 values that the subscribe model
        // passes to its lots helper.
        handleNetworkData4Limited(
            observer,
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
    override fun exchangeTeaCoupon(observer: Observer<BaseResponse>, map: Map<String, Any?>) {
        handleNetworkData4Mall(observer, map, "PE1804")
    }
}
