/*
 * Builds request parameters for order screens, sends them through the model and sends each outcome
 * back to the view. Every public request method follows the same path: it puts uid (and usually
 * sid) from the view's context into a map, adds its own keys, and passes the map with an anonymous
 * ResponseObserver whose handleSuccess, handleFailure and error hooks pick the view callback. The
 * only shared state is mModel and mRootView from BasePresenter. Every view call uses a safe call,
 * so a null mRootView silently drops the result. Shipping info is fetched through its own
 * ShipInfoModel instead of mModel.
 */
package com.zaldenor.yigou.mvp.presenter

import android.util.Log
import android.view.View
import com.dalsanor.withbiz.base.ResponseObserver
import com.dalsanor.withbiz.bean.AfterSaleDetail
import com.dalsanor.withbiz.bean.BasisDataBean
import com.dalsanor.withbiz.bean.ShipInfoBean
import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.dalsanor.withbiz.utils.SaveObjUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.zaldenor.yigou.bean.OrderDetailBean
import com.zaldenor.yigou.bean.OrderListInfo
import com.zaldenor.yigou.mvp.contract.OrderListContract
import com.zaldenor.yigou.mvp.model.ShipInfoModel
import com.zaldenor.yigou.utils.YiGouUtils
import com.torvomex.RxBus.RxBus
import com.torvomex.base.BasePresenter
import com.torvomex.base.BaseResponse
import com.torvomex.utils.GsonUtils

class OrderPresenter(model: OrderListContract.Model?, view: OrderListContract.View?) : BasePresenter<OrderListContract.Model, OrderListContract.View>(model, view) {

    /**
     * 订单列表
     */
    private fun fetchOrderList(ordersDataType: Int, page: Int, showLoading: Boolean, orderDeleteType: Int? = null) {
        // LinkedHashMap keeps the keys in insertion order, so the parameters stay in the order
        // they are put in here.
        val map = LinkedHashMap<String, Any>()
        map["uid"] = YiGouUtils.getUCid(mRootView?.getDayiContext())
        map["sid"] = YiGouUtils.getSid(mRootView?.getDayiContext())
        map["ordersDataType"] = ordersDataType
        // orderDeleteType is sent only when the caller supplies it; with the default null the key
        // is left out entirely.
        orderDeleteType?.let { map["orderDeleteType"] = orderDeleteType }
        map["page"] = page
        // The page size is fixed at 20 for every page requested.
        map["perPage"] = 20
        mModel?.fetchOrderList(object : ResponseObserver<BaseResponse>(mRootView?.getDayiContext(), showLoading) {
            // super is not called here, so the only reaction to a network error is showing the
            // error view.
            override fun onNetErr(e: Throwable?) {
                mRootView?.setNetErrorView(View.VISIBLE)
            }

            override fun handleFailure(o: BaseResponse?) {
                mRootView?.fetchOrderListFail(o?.returnMsg)
            }

            override fun handleSuccess(o: BaseResponse) {
                // A success with null datas triggers no view callback, so the error view keeps
                // whatever visibility it had.
                if (o.datas != null) {
                    mRootView?.setNetErrorView(View.GONE)
                    // datas is turned back into a JSON string and parsed; if paged comes back
                    // null, nothing is delivered to the view.
                    val bean = GsonUtils.fromJson(o.datas.toString(), OrderListInfo::class.java)
                    bean?.paged?.let {
                        // The requested page is passed along so the view knows which page this
                        // result belongs to.
                        mRootView?.fetchOrderList2View(bean, it, page)
                    }

                }
            }

        }, map)
    }

    /**
     * 订单详情
     * @param orderId
     */
    fun fetchOrdetail(orderId: String, showLoading: Boolean = true) {
        val map = LinkedHashMap<String, Any>()
        map["uid"] = YiGouUtils.getUCid(mRootView?.getDayiContext())
        map["sid"] = YiGouUtils.getSid(mRootView?.getDayiContext())
        map["orderId"] = orderId

        mModel?.fetchOrdetail(object : ResponseObserver<BaseResponse>(mRootView?.getDayiContext(), showLoading) {
            override fun onNetErr(e: Throwable?) {
                // The base handling runs first, then the error view is shown.
                super.onNetErr(e)
                mRootView?.setNetErrorView(View.VISIBLE)

            }

            override fun handleFailure(o: BaseResponse?) {
                mRootView?.showMessage(o?.returnMsg)
            }


            override fun handleSuccess(o: BaseResponse) {

                mRootView?.setNetErrorView(View.GONE)
                // Yields null when datas is null or has no orderDetailVo key.
                val joOrder = o.datas?.get("orderDetailVo")
                var bean = GsonUtils.fromJson(joOrder, OrderDetailBean::class.java)
                // The bean is passed on without a null check, so fetchOrdetail2View must cope with
                // whatever GsonUtils returns for a missing detail.
                mRootView?.fetchOrdetail2View(bean)
            }
        }, map)
    }

    /**
     * 申请取消订单
     * @param orderId
     */
    fun applyCancelOrder(orderId: String) {
        val map = LinkedHashMap<String, Any>()
        map["uid"] = YiGouUtils.getUCid(mRootView?.getDayiContext())
        map["sid"] = YiGouUtils.getSid(mRootView?.getDayiContext())
        map["orderId"] = orderId

        mModel?.applyCancelOrder(object : ResponseObserver<BaseResponse>(mRootView?.getDayiContext(), true) {

            // Even on failure, both the order detail and order list refresh events are posted, so
            // listening screens reload their state after a rejected cancel request.
            override fun handleFailure(o: BaseResponse?) {
                mRootView?.showMessage(o?.returnMsg)
                RxBus.getRxBus().post(RXBusCodeConstants.ORDER_DETAIL_REFRESH)
                RxBus.getRxBus().post(RXBusCodeConstants.FETCH_ORDER_LIST)
            }

            override fun handleSuccess(o: BaseResponse) {

                // Only the afterSaleId from the parsed response reaches the view, and only when
                // datas is present.
                if (o.datas != null) {
                    val bean = GsonUtils.fromJson(o.datas, AfterSaleDetail::class.java)
                    mRootView?.applyCancelOrder2View(bean?.afterSaleId)
                }
            }

        }, map)
    }


    /**
     * 取消订单
     * @param orderId
     */
    fun cancelOrder(orderId: String?) {
        // Values are Any? because orderId may be null, and a null orderId is put into the map as
        // is.
        val map = LinkedHashMap<String, Any?>()
        map["uid"] = YiGouUtils.getUCid(mRootView?.getDayiContext())
        map["sid"] = YiGouUtils.getSid(mRootView?.getDayiContext())
        map["orderId"] = orderId
        mModel?.cancelOrder(object : ResponseObserver<BaseResponse>(mRootView?.getDayiContext(), true) {
            override fun handleFailure(o: BaseResponse?) {
                mRootView?.cancelOrderFail(msg = o?.returnMsg)
            }

            override fun handleSuccess(o: BaseResponse) {
                mRootView?.cancleOrderSucc()
            }

        }, map)
    }

    /**
     * 取消寄存
     */
    fun cancelSaveTea(orderId: String?) {
        // Same parameter set as cancelOrder; only the model call and view callbacks differ.
        val map = LinkedHashMap<String, Any?>()
        map["uid"] = YiGouUtils.getUCid(mRootView?.getDayiContext())
        map["sid"] = YiGouUtils.getSid(mRootView?.getDayiContext())
        map["orderId"] = orderId

        mModel?.cancelSaveTea(object : ResponseObserver<BaseResponse>(mRootView?.getDayiContext(), true) {
            override fun handleFailure(o: BaseResponse?) {
                mRootView?.showMessage(o?.returnMsg)
            }

            override fun handleSuccess(o: BaseResponse) {
                mRootView?.cancelSaveTeaResult()
            }

        }, map)
    }


    /**
     * 确认收货
     */
    fun confirmReceipt(orderId: String, orderType: Int) {
        val map = LinkedHashMap<String, Any>()
        map["uid"] = YiGouUtils.getUCid(mRootView?.getDayiContext())
        map["sid"] = YiGouUtils.getSid(mRootView?.getDayiContext())
        map["orderId"] = orderId
        // orderType is the one extra key that sets this request apart from the other order
        // actions.
        map["orderType"] = orderType
        mModel?.confirmReceipt(object : ResponseObserver<BaseResponse>(mRootView?.getDayiContext(), true) {
            override fun handleFailure(o: BaseResponse?) {
                mRootView?.showMessage(o?.returnMsg)
            }

            override fun handleSuccess(o: BaseResponse) {
                // The success callback always receives an empty string, not the server's
                // returnMsg.
                mRootView?.confirmReceiptSucc("")
            }

        }, map)
    }

    /**
     * 物流详情
     */
    fun fetchShipInfo(bizId: String) {
        val map = LinkedHashMap<String, Any>()
        map["uid"] = YiGouUtils.getUCid(mRootView?.getDayiContext())
        map["sid"] = YiGouUtils.getSid(mRootView?.getDayiContext())
        map["bizId"] = bizId

        // A new ShipInfoModel is created for each call, so this request does not depend on mModel
        // being set.
        val model = ShipInfoModel()
        model.fetchShipInfo(object : ResponseObserver<BaseResponse>(mRootView?.getDayiContext(), true) {
            // After the base error handling, the view gets an empty message rather than text from
            // the error.
            override fun handleError(e: Throwable?) {
                super.handleError(e)
                mRootView?.showMessage("")
            }

            override fun handleFailure(o: BaseResponse?) {
                mRootView?.showMessage(o?.returnMsg)
            }

            override fun handleSuccess(o: BaseResponse) {
                val data: JsonObject? = o.datas
                if (data != null) {
                    try {
                        // A missing shipInfo key gives null and leads to an empty list below. A
                        // shipInfo value that is not an array throws, and the catch then swallows
                        // it so the view gets no callback.
                        val jsonArray = data?.getAsJsonArray("shipInfo")
                        val dataList = ArrayList<ShipInfoBean>()
                        if (jsonArray != null) {
                            for (i in 0 until jsonArray.size()) {
                                // Each array element is parsed on its own into a ShipInfoBean.
                                dataList.add(Gson().fromJson(jsonArray.get(i), ShipInfoBean::class.java))
                            }
                        }
                        // bizId is echoed back so the view can match the list to the request it
                        // made.
                        mRootView?.fetchShipInfoSucc(dataList, bizId)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }

            }

        }, map)
    }

    /**
     * 待评论列表获取
     */
    fun fetchWaitRatingList(page: Int, showLoading: Boolean) {
        val map = LinkedHashMap<String, Any>()
        // Only uid and the paging keys are sent here; sid is not included.
        map["uid"] = YiGouUtils.getUCid(mRootView?.getDayiContext())
        map["page"] = page
        map["perPage"] = 20
        mModel?.waitRatingOrderList(object : ResponseObserver<BaseResponse>(mRootView?.getDayiContext(), showLoading) {
            override fun onNetErr(e: Throwable?) {
                mRootView?.setNetErrorView(View.VISIBLE)
            }

            override fun handleFailure(o: BaseResponse?) {
                mRootView?.fetchOrderListFail(o?.returnMsg)
                // Only a failure on the first page also shows the error view; later pages just
                // report the message.
                if (page == 1) {
                    mRootView?.setNetErrorView(View.VISIBLE)
                }
            }

            override fun handleSuccess(o: BaseResponse) {
                if (o.datas != null) {
                    mRootView?.setNetErrorView(View.GONE)

                    // Parsed and delivered exactly like the order list, through the same
                    // fetchOrderList2View callback.
                    val bean = GsonUtils.fromJson(o.datas.toString(), OrderListInfo::class.java)
                    bean?.paged?.let {
                        mRootView?.fetchOrderList2View(bean, it, page)
                    }


                }
            }

        }, map)
    }

    /**
     * 刷新数据
     */
    fun refreshData() {
        // No request is made; the view decides how to reload.
        mRootView?.reFreshData()
    }

    /** 获取基础数据
     *
     */
    fun requestBaseData() {
        val map = HashMap<String, Any>()
        map["uid"] = YiGouUtils.getUCid(mRootView?.getDayiContext())
        map["sid"] = YiGouUtils.getSid(mRootView?.getDayiContext())
        // showLoading is false, so this request runs without a loading indicator.
        mModel?.requestBaseData(object : ResponseObserver<BaseResponse>(mRootView?.getDayiContext(), false) {

            // Failures are deliberately ignored; the view is not told.
            override fun handleFailure(o: BaseResponse?) {

            }

            override fun handleSuccess(o: BaseResponse) {
                // With null datas the template yields the text "null", which Gson parses to null,
                // so the check below skips everything.
                val bean = Gson().fromJson("${o.datas}", BasisDataBean::class.java)
                if (null != bean?.basicData) {
                    Log.i("基础数据", bean.toString())
                    // The view is notified before saving, so a failed save does not hold back the
                    // update.
                    mRootView?.onSuccessBaseData(bean)
                    // The bean is stored under the key "baseData"; the boolean result is only
                    // logged and has no other effect.
                    if (SaveObjUtils.setObjectToSP(mRootView?.getDayiContext(), bean, "baseData")) {
                        Log.i("基础数据", "基础数据保存成功！")
                    } else {
                        Log.w("基础数据", "基础数据保存失败！")
                    }
                }
            }
        }, map)
    }

    /**
     * 订单链接发送到邮箱
     */
    fun sendEmail(orderId: String, mail: String) {
        val map = LinkedHashMap<String, Any>()
        map["uid"] = YiGouUtils.getUCid(mRootView?.getDayiContext())
        map["sid"] = YiGouUtils.getSid(mRootView?.getDayiContext())
        map["orderId"] = orderId
        map["mail"] = mail
        mModel?.sendEmail(object : ResponseObserver<BaseResponse>(mRootView?.getDayiContext(), true) {
            override fun handleFailure(o: BaseResponse?) {
                // Failure and success both go through sendEmailSucc with the server's returnMsg,
                // so the view cannot tell them apart by callback alone.
                mRootView?.sendEmailSucc(o?.returnMsg)
            }

            override fun handleSuccess(o: BaseResponse) {
                mRootView?.sendEmailSucc(o.returnMsg)

            }
        }, map)
    }
}
