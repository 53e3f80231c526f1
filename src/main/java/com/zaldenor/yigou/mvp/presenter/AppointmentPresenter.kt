/*
 * Runs the appointment flow: each method builds an ordered request map, hands it to the model
 * together with a callback, and routes the result to the view. Every request except the SMS one
 * carries uid and sid, read through YiGouUtils from the view's context. The SMS request sends the
 * stored mobile and a fixed type instead. On success, datas are parsed into beans where a method
 * needs them and passed to the matching view method, while network errors and failures go to error
 * views. The presenter declares no fields of its own, so the view may call these methods in any
 * order.
 */
package com.zaldenor.yigou.mvp.presenter

import android.text.TextUtils
import com.dalsanor.withbiz.base.ResponseObserver
import com.google.gson.Gson
import com.zaldenor.yigou.bean.RushOrderBean
import com.zaldenor.yigou.bean.SendCodeResult
import com.zaldenor.yigou.mvp.contract.AppointmentContract
import com.zaldenor.yigou.utils.YiGouUtils
import com.torvomex.base.BasePresenter
import com.torvomex.base.BaseResponse
import com.torvomex.utils.GsonUtils
import java.util.LinkedHashMap

/**
 * 预约
 */
class AppointmentPresenter(model: AppointmentContract.Model, rootView: AppointmentContract.View)
    : BasePresenter<AppointmentContract.Model, AppointmentContract.View>(model, rootView) {

    /**
     * Checks whether the user may submit for the given activity. A successful response's datas are
     * parsed into a SendCodeResult with GsonUtils, and the view gets nothing if datas is null or
     * the parse yields null.
     */
    fun checkSubmit(activityId: String, subActivityId: String) {
        val hashMap = LinkedHashMap<String, Any>()
        val uid = YiGouUtils.getUCid(mRootView?.dayiContext)
        val sid = YiGouUtils.getSid(mRootView?.dayiContext)
        hashMap["uid"] = uid
        hashMap["sid"] = sid
        hashMap["activityId"] = activityId
        hashMap["subActivityId"] = subActivityId

        mModel?.checkSubmit(object : ResponseObserver<BaseResponse>(mRootView?.dayiContext, true, true, true) {
            override fun handleSuccess(o: BaseResponse) {
                o.datas?.let {
                    val sendCodeResult = GsonUtils.fromJson(it.toString(), SendCodeResult::class.java)
                    sendCodeResult?.let { result ->
                        mRootView?.checkSubmit2View(result)
                    }
                }
            }

            override fun onNetErr(e: Throwable?) {
                super.onNetErr(e)
                // After the base handling runs, the view gets the code "10000", the same code that
                // sendSmsCode and submitAppointmentInfo use for network errors.
                mRootView?.setErrorView("10000")
            }

            // The whole response goes to setError2View, unlike the other methods, which pass only
            // returnCode. A null response is ignored.
            override fun handleFailure(response: BaseResponse?) {
                response?.let {
                    mRootView?.setError2View(it)
                }
            }
        }, hashMap)
    }

    /**
     * Loads order details for the given order and activity. The observer here is built with one
     * fewer flag than in the other requests.
     */
    fun fetchOrderMessage(orderId: String, activityId: String, subActivityId: String) {
        val hashMap = LinkedHashMap<String, Any>()
        val uid = YiGouUtils.getUCid(mRootView?.dayiContext)
        val sid = YiGouUtils.getSid(mRootView?.dayiContext)
        hashMap["uid"] = uid
        hashMap["sid"] = sid
        hashMap["orderId"] = orderId
        hashMap["activityId"] = activityId
        hashMap["subActivityId"] = subActivityId

        mModel?.fetchOrder(object : ResponseObserver<BaseResponse>(mRootView?.dayiContext, true, false) {
            override fun handleSuccess(o: BaseResponse) {
                // A null datas becomes the string "null" under Kotlin's toString, Gson parses that
                // to null, and bean?.let then skips the view call.
                val bean = Gson().fromJson(o.datas.toString(), RushOrderBean::class.java)
                bean?.let {
                    mRootView?.OrderMessage2View(it)
                }
            }

            // Failures are dropped, so the view receives no callback when the order lookup fails.
            override fun handleFailure(response: BaseResponse?) {

            }

        }, hashMap)
    }


    /**
     * 发送验证码
     */
    fun sendSmsCode(first: Boolean) {
        // The first flag is never sent; on success it is returned unchanged through
        // sendSmsCode2View.
        val hashMap = LinkedHashMap<String, Any>()
        val uid = YiGouUtils.getMobile(mRootView?.dayiContext)
        hashMap["mobile"] = uid
        hashMap["type"] = 11

        mModel?.sendSmsCode(object : ResponseObserver<BaseResponse>(mRootView?.dayiContext, true, true, true) {

            override fun handleSuccess(response: BaseResponse) {
                mRootView?.sendSmsCode2View(first)
            }

            override fun onNetErr(e: Throwable?) {
                super.onNetErr(e)
                mRootView?.setErrorView("10000")
            }

            override fun handleFailure(response: BaseResponse?) {
                // Only returnCode is passed on, and it is null when the response itself is null.
                mRootView?.setErrorView(response?.returnCode)
            }
        }, hashMap)
    }

    /**
     * Submits the appointment. Whether smsCode is empty decides which view methods receive errors,
     * so callers that send no code get the generic error path.
     */
    fun submitAppointmentInfo(activityId: String, subActivityId: String, smsCode: String, addressId: String, lotteryCode: String) {
        val hashMap = LinkedHashMap<String, Any>()
        val uid = YiGouUtils.getUCid(mRootView?.dayiContext)
        val sid = YiGouUtils.getSid(mRootView?.dayiContext)
        hashMap["uid"] = uid
        hashMap["sid"] = sid
        hashMap["activityId"] = activityId
        hashMap["subActivityId"] = subActivityId
        hashMap["smsCode"] = smsCode
        hashMap["addressId"] = addressId
        hashMap["lotteryCode"] = lotteryCode

        mModel?.submitAppointmentInfo(object : ResponseObserver<BaseResponse>(mRootView?.dayiContext, true, true, true) {
            override fun handleSuccess(o: BaseResponse) {
                mRootView?.submitAppointmentInfo2View()
            }

            override fun onNetErr(e: Throwable?) {
                super.onNetErr(e)
                // An empty smsCode gives the generic "10000" error view; any non-empty code goes
                // to bespeakCurrentNetErr instead.
                if (TextUtils.isEmpty(smsCode)) {
                    mRootView?.setErrorView("10000")
                } else {
                    mRootView?.bespeakCurrentNetErr()
                }
            }

            override fun handleFailure(response: BaseResponse?) {
                // Failures split the same way: an empty smsCode shows returnCode through
                // setErrorView, otherwise the full response goes to bespeakCurrentResult, and that
                // call is skipped if the response is null.
                if (TextUtils.isEmpty(smsCode)) {
                    mRootView?.setErrorView(response?.returnCode)
                } else {
                    response?.let {
                        mRootView?.bespeakCurrentResult(response)
                    }
                }
            }
        }, hashMap)
    }
}
