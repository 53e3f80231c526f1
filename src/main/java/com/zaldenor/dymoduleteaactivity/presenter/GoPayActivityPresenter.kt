/*
 * Drives payment for an activity order: it loads pre-pay data, pays, fetches a code for payment
 * type 4, cancels, and reloads the activity detail. Each method fills a LinkedHashMap, hands it to
 * a model with a ResponseObserver, and turns the callbacks into view calls. payActivityOrder
 * chains into fetchEKaTongCode for type 4, and prepayId and paymentNo from the prePay response
 * travel through to the view. fetchActivityDetailData does not use mModel and reads the location
 * from shared preferences.
 */
package com.zaldenor.dymoduleteaactivity.presenter

import com.dalsanor.withbiz.base.ResponseObserver
import com.dalsanor.withbiz.bean.BeforePay
import com.dalsanor.withbiz.bean.BeforePay4Activity
import com.zaldenor.dymoduleteaactivity.api.bean.ActivityDetailBean
import com.zaldenor.dymoduleteaactivity.contract.PayActivityContract
import com.zaldenor.dymoduleteaactivity.model.ActivityDetailModel
import com.zaldenor.dymoduleteaactivity.utils.TeaActivityUtil
import com.torvomex.base.BasePresenter
import com.torvomex.base.BaseResponse
import com.torvomex.utils.GsonUtils
import com.torvomex.utils.SPUtils
import org.json.JSONException
import org.json.JSONObject

class GoPayActivityPresenter(model: PayActivityContract.Model?, view: PayActivityContract.View?) : BasePresenter<PayActivityContract.Model, PayActivityContract.View?>(model, view) {

    /**
     * 获取订单详情
     */
    fun fetchBeforePayData(orderId: String) {
        // LinkedHashMap keeps keys in insertion order, so the parameters iterate in the order they
        // are put.
        val map = LinkedHashMap<String, Any?>()
        TeaActivityUtil.getUid(mRootView?.dayiContext)
        TeaActivityUtil.getSid(mRootView?.dayiContext)

        (map as java.util.LinkedHashMap<String, Any?>)["orderId"] = orderId
        mModel!!.beforePayOrder(object : ResponseObserver<BaseResponse>(mRootView?.dayiContext, true) {
            override fun handleSuccess(response: BaseResponse) {
                val beforePay = GsonUtils.fromJson(response.datas?.get("beforePay"), BeforePay4Activity::class.java)
                mRootView!!.fetchBeforePay2Data(beforePay)
            }

            override fun handleFailure(response: BaseResponse?) {
                mRootView!!.showMessage(response?.returnMsg)
            }
        }, map)
    }


    /**
     * 订单支付
     */
    fun payActivityOrder(orderId: String, payMentCode: Int) {
        val map = LinkedHashMap<String, Any?>()
        TeaActivityUtil.getUid(mRootView?.dayiContext)
        TeaActivityUtil.getSid(mRootView?.dayiContext)

        (map as java.util.LinkedHashMap<String, Any?>)["payType"] = payMentCode
        map["orderId"] = orderId

        mModel!!.payActivityOrder(object : ResponseObserver<BaseResponse>(mRootView?.dayiContext, true) {
            override fun handleSuccess(response: BaseResponse) {
                // paymentNo and payInfo are read with ?., so both are null when the parse yields
                // null.
                val prepay = GsonUtils.fromJson(response.datas?.get("prePay"), BeforePay.PrePay::class.java)
                val paymentNo = prepay?.paymentNo
                val payInfo = prepay?.payInfo
                // Codes 1, 2 and 3 go straight to the view with success true and the prepay
                // object. Code 4 first extracts prepayId, for example payInfo {"prepayId":"abc"}
                // leads to fetchEKaTongCode("abc", paymentNo). Any other code produces no view
                // call.
                when (payMentCode) {
                    1, 2, 3 -> {
                        mRootView!!.payResult2View(payMentCode, true, prepay, false)
                    }

                    4 -> try {
                        // optString returns an empty string when the key is absent. Malformed
                        // payInfo text throws JSONException, which is caught and only printed, so
                        // the view hears nothing.
                        val prepayId: String = JSONObject(payInfo).optString("prepayId")
                        fetchEKaTongCode(prepayId, paymentNo)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    else -> {}
                }
            }

            override fun handleFailure(response: BaseResponse?) {
                mRootView!!.handleErrorMessage(response)
            }
        }, map)
    }

    /**
     * 获取E卡通码
     */
    fun fetchEKaTongCode(prepayId: String?, paymentNo: String?) {
        val map = LinkedHashMap<String, Any?>()
        // The "uid" parameter comes from getUCid, and it and sid are the only request fields.
        // prepayId and paymentNo are only carried into the view callback.
        val uid = TeaActivityUtil.getUCid(mRootView?.dayiContext)
        val sid = TeaActivityUtil.getSid(mRootView?.dayiContext)

        (map as java.util.LinkedHashMap<String, Any?>)["uid"] = uid
        map["sid"] = sid

        mModel!!.fetchEKaTongCode(object : ResponseObserver<BaseResponse>(mRootView?.dayiContext, true) {
            override fun handleSuccess(response: BaseResponse) {
                mRootView!!.fetchEKaTongCodeResult(prepayId, paymentNo)
            }

            override fun handleFailure(response: BaseResponse?) {
                // Failure puts an empty string in the prepay-id position and the server message in
                // the paymentNo position.
                mRootView!!.fetchEKaTongCodeResult("", response?.returnMsg)
            }
        }, map)
    }

    /**
     * 取消订单
     */
    fun cancelOrder(orderId: String) {
        val map = LinkedHashMap<String, Any?>()
        TeaActivityUtil.getUid(mRootView?.dayiContext)
        TeaActivityUtil.getSid(mRootView?.dayiContext)

        (map as java.util.LinkedHashMap<String, Any?>)["orderId"] = orderId
        // Cancelling shows no progress dialog. An empty message in cancelOrderResult marks
        // success.
        mModel!!.cancelOrder (object : ResponseObserver<BaseResponse>(mRootView?.dayiContext, false) {
            override fun handleSuccess(response: BaseResponse) {
                mRootView!!.cancelOrderResult("")
            }

            override fun handleFailure(response: BaseResponse?) {
                mRootView!!.cancelOrderResult(response?.returnMsg)
            }

        }, map)
    }

    /**
     * 获取活动详情
     */
    fun fetchActivityDetailData(activityId: String) {
        // Falls back to an empty string when nothing is stored under "location_data".
        val locationStr = SPUtils.getString(mRootView?.dayiContext, "location_data", "")
        val map = LinkedHashMap<String, Any?>()

        (map as java.util.LinkedHashMap<String, Any?>)["activityId"] = activityId
        map["location"] = locationStr

        // A new ActivityDetailModel is built here rather than using mModel, so this request does
        // not go through the presenter's PayActivityContract model.
        val model = ActivityDetailModel()
        model.fetchActivityDetailInfo(object : ResponseObserver<BaseResponse>(mRootView?.dayiContext, false) {
            override fun handleSuccess(response: BaseResponse) {
                val t = GsonUtils.fromJson(response.datas?.get("activity"), ActivityDetailBean::class.java)
                mRootView!!.activityDetailInfo(t)
            }

            override fun handleFailure(response: BaseResponse?) {

            }
        }, map)
    }

}
