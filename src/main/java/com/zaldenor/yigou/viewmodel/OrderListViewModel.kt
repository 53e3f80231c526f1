/*
 * Loads paged order lists and moves single orders between the normal list and the recycle bin, all
 * through the new gateway base URL. fetchOrderList sends its results to observers through three
 * LiveData fields: the parsed list, the ApiException of a failed call, and a network-error flag.
 * An optional callback also gets the parsed list. The delete, recycle and revert calls post only
 * orderId and report back solely through the caller's two lambdas, registering onSuccess and
 * onFail but no onError.
 */
package com.zaldenor.yigou.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsanor.withbiz.base.ApiException
import com.dalsanor.withbiz.base.BaseViewModel
import com.dalsanor.withbiz.base.DomainUrl
import com.zaldenor.yigou.bean.OrderListInfo
import com.torvomex.utils.GsonUtils

/**

 ** 订单列表viewmodel
 */
class OrderListViewModel : BaseViewModel() {
    //网络异常标志
    val showNetError = MutableLiveData<Boolean>()
    //信息提示
    val mShowMessage = MutableLiveData<ApiException>()
    //订单列表数据
    val mOrderListInfo = MutableLiveData<OrderListInfo>()

    /**
     * 获取订单列表数据
     */
    fun fetchOrderList(
        record: Long?/*用于分页的订单时间*/,
        ordersDataType: Int = -1/*订单查询业务类型：-1:查询全部的订单 0:今日的订单 1:门店订单2:邮寄订单*/,
        orderDeleteType: Int? = null/*回收订单业务类型，3-回收站的订单*/,
        isShowLoading: Boolean = false/*是否显示加载动画*/,
        onSuccessCallBack: ((OrderListInfo?) -> Unit)? = null
    ) {
        val param = HashMap<String, Any?>()
        param["ordersDataType"] = ordersDataType
        // The key is sent only when a type is given, so a normal query omits it; 3 asks for orders
        // in the recycle bin.
        orderDeleteType?.let {
            param["orderDeleteType"] = orderDeleteType
        }
        // Each page is fixed at 20 orders.
        param["pageSize"] = 20
        // The record cursor goes into the map even when null.
        param["lastTime"] = record //（用于分页的订单时间）
        request4NewGateWay("/ebs-order-service/web/orderQuery/queryOrderList") {

            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)

            setParam(param)

            setShowLoading(isShowLoading)

            onSuccess { it ->
                val orderListInfo =
                    GsonUtils.fromJson(it.datas.toString(), OrderListInfo::class.java)
                // The request's cursor overwrites lastTime on the result, so record=1000 yields
                // lastTime=1000 on the value observers receive.
                orderListInfo?.lastTime = record
                //订单列表数据
                mOrderListInfo.value = orderListInfo
                // This runs after the LiveData update, so observers and the callback get the same
                // object.
                onSuccessCallBack?.let {
                    it(orderListInfo)
                }
            }
            onFail {
                //提示失败信息
                mShowMessage.value = it
            }
            // The flag is only ever set to true here and is never reset by this class.
            onError {
                //提示网络失败信息
                showNetError.value = true
            }
        }
    }

    /**
     * 订单删除
     */
    fun orderDelete(
        orderId: String?,
        onSuccessCallBack: () -> Unit,
        onFailCallBack: (ApiException) -> Unit
    ) {
        val param = HashMap<String, Any?>()
        param["orderId"] = orderId

        // This endpoint deletes the order from the recycle bin, as the doc comment above says.
        request4NewGateWay("/ebs-order-service/web/orderRecycle/delete") {

            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)

            setParam(param)

            onSuccess {
                onSuccessCallBack()
            }
            onFail { it ->
                onFailCallBack(it)
            }
        }
    }

    /**
     * 回收订单，数据放到回收站
     */
    fun orderRecovery(
        orderId: String?,
        onSuccessCallBack: () -> Unit,
        onFailCallBack: (ApiException) -> Unit
    ) {
        val param = HashMap<String, Any?>()
        param["orderId"] = orderId
        // Recycling moves the order into the bin, from which revert below restores it.
        request4NewGateWay("/ebs-order-service/web/orderRecycle/recycle") {

            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)

            setParam(param)

            onSuccess {
                onSuccessCallBack()
            }
            onFail { it ->
                onFailCallBack(it)
            }
        }
    }

    /**
     * 订单还原，订单数据恢复到普通订单中
     */
    fun orderRevert(
        orderId: String?,
        onSuccessCallBack: () -> Unit,
        onFailCallBack: (ApiException) -> Unit
    ) {
        val param = HashMap<String, Any?>()
        param["orderId"] = orderId
        request4NewGateWay("/ebs-order-service/web/orderRecycle/revert") {

            setBaseUrl(DomainUrl.BASE_URL_4_NEW_GATEWAY)

            setParam(param)

            onSuccess {
                onSuccessCallBack()
            }
            onFail { it ->
                onFailCallBack(it)
            }
        }
    }
}
