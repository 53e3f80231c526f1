/*
 * Implements the order-list contract's data layer by turning each request into one call on an
 * inherited BaseModel helper, keeping no state of its own. Each method passes its observer and
 * parameter map through unchanged, so results and errors reach the caller only through that
 * observer. All methods but the after-sale one use handleNetworkData4Mall, and they differ only in
 * the endpoint identifier and in whether the trailing true flag is passed.
 */
package com.zaldenor.yigou.mvp.model

import com.dalsanor.withbiz.base.BaseModel
import com.zaldenor.yigou.mvp.contract.OrderListContract
import com.torvomex.base.BaseResponse
import com.torvomex.base.NewResponse
import io.reactivex.Observer

class OrderListModel : BaseModel(), OrderListContract.Model {
    /**
     *  获取订单列表
     */
    override fun fetchOrderList(
        observer: Observer<BaseResponse>,
        map: Map<String, Any?>?
    ) {
        // Unlike the other methods here, this one names a full service path rather than a short
        // code.
        handleNetworkData4Mall(
            observer,
            map,
            "/ebs-order-service/web/orderQuery/queryOrderList",
            true
        )
    }

    /**
     * 获取订单详情
     */
    override fun fetchOrdetail(observer: Observer<BaseResponse>, map: Map<String, Any?>?) {
        handleNetworkData4Mall(observer, map, "PE0408", true)
    }

    /**
     * 确认收货
     */
    override fun confirmReceipt(observer: Observer<BaseResponse>, map: Map<String, Any?>?) {
        handleNetworkData4Mall(observer, map, "PE0409", true)
    }

    /**
     * 取消订单
     */
    override fun cancelOrder(observer: Observer<BaseResponse>, map: Map<String, Any?>?) {
        handleNetworkData4Mall(observer, map, "PE0407", true)
    }

    /**
     * 已评价的订单列表
     */
    override fun hasRatingOrderList(
        observer: Observer<BaseResponse>,
        map: Map<String, Any?>?
    ) {
        // There is no fourth argument here, so this call gets whatever BaseModel uses when the
        // flag is omitted.
        handleNetworkData4Mall(observer, map, "PE0419")
    }

    /**
     * 待评价的订单列表
     */
    override fun waitRatingOrderList(
        observer: Observer<BaseResponse>,
        map: Map<String, Any?>?
    ) {
        handleNetworkData4Mall(observer, map, "PE0418")
    }

    /**
     * 基础数据
     */
    override fun requestBaseData(observer: Observer<BaseResponse>, map: Map<String, Any?>?) {
        // This is the same identifier used by requestLike in the recommendation and search models.
        handleNetworkData4Mall(observer, map, "PE1301")
    }

    /**
     *  订单是否可以申请退款
     */
    override fun applyCancelOrder(
        observer: Observer<BaseResponse>,
        map: Map<String, Any?>?
    ) {
        handleNetworkData4Mall(observer, map, "PE0608")
    }

    /**
     * 发送邮件
     */
    override fun sendEmail(observer: Observer<BaseResponse>, map: Map<String, Any?>?) {
        handleNetworkData4Mall(observer, map, "PE0704", true)
    }

    /**
     * 存罐取消接口
     * */
    override fun cancelSaveTea(observer: Observer<BaseResponse>, map: Map<String, Any?>?) {
        handleNetworkData4Mall(observer, map, "PE0811")
    }

    /**
     * 可售后商品
     * */
    override fun fetchAfterSaleProducts(
        observer: Observer<NewResponse>,
        map: Map<String, Any>
    ) {
        // This goes through a separate gateway helper that reports a NewResponse and requires a
        // non-null map whose values are also non-null.
        handleJsonData4NewGateway(observer, map,"/api/PE0601",true)
    }
}
