/*
 * Drives a subscription screen by building a request map with the user's uid and sid plus activity
 * identifiers, handing it to the model with a ResponseObserver, and parsing the JSON in
 * BaseResponse.datas into a bean for a view callback. Loading the detail takes two chained calls:
 * the activity detail is parsed first and held until the user-specific info call succeeds, so the
 * view receives both at once. The purchase check, address, qualification and lottery-code requests
 * all call setClickAble(true) on failure and on error, but not on success.
 */
package com.zaldenor.yigou.mvp.presenter

import android.view.View

import com.dalsanor.withbiz.base.ResponseObserver
import com.zaldenor.yigou.bean.CheckSubscribeInfo
import com.zaldenor.yigou.bean.MyAddresses
import com.zaldenor.yigou.bean.SubscribeDetailInfo
import com.zaldenor.yigou.bean.SubscribeDetailUserInfo
import com.zaldenor.yigou.mvp.contract.SubscribeContract
import com.zaldenor.yigou.rushAppointment.LotsCodesBean
import com.zaldenor.yigou.rushAppointment.RushCheckRuleBean
import com.zaldenor.yigou.utils.YiGouUtils
import com.torvomex.base.BasePresenter
import com.torvomex.base.BaseResponse
import com.torvomex.utils.GsonUtils

class SubscribePresenter(model: SubscribeContract.Model?, view: SubscribeContract.View?)
    : BasePresenter<SubscribeContract.Model, SubscribeContract.View>(model, view) {
    /**
     * Starts the two-step detail load; the first call's result is never shown by itself, only
     * passed to fetchSubscribeDetailUserInfo.
     */
    fun fetchSubscribeInfo(activityId: String?) {
        val map = mutableMapOf<String, String?>()
        map["uid"] = YiGouUtils.getUCid(mRootView?.getDayiContext())
        map["sid"] = YiGouUtils.getSid(mRootView?.getDayiContext())
        map["activityId"] = activityId
        mModel?.fetchSubscribeDetail(object : ResponseObserver<BaseResponse>(mRootView?.getDayiContext(), true, false) {
            override fun handleSuccess(response: BaseResponse) {
                response.datas?.let {
                    // datas is turned into a string with String.valueOf so Gson can parse it as
                    // JSON.
                    val subscribeDetailInfo = GsonUtils.fromJson(java.lang.String.valueOf(it), SubscribeDetailInfo::class.java)
                    // If datas is null, nothing more happens and the second request is never sent.
                    fetchSubscribeDetailUserInfo(activityId, subscribeDetailInfo!!)
                }
            }

            override fun handleError(e: Throwable?) {
                super.handleError(e)
                // Network errors and server failures both show the net error view; only a later
                // successful second step hides it.
                mRootView?.setNetErrorView(View.VISIBLE)
            }

            override fun handleFailure(response: BaseResponse?) {
                mRootView?.setNetErrorView(View.VISIBLE)
            }
        }, map)
    }

    /**
     * Second step of fetchSubscribeInfo; subscribeDetailInfo from the first response is kept in
     * this closure until this call returns.
     */
    private fun fetchSubscribeDetailUserInfo(activityId: String?, subscribeDetailInfo: SubscribeDetailInfo) {
        val map = mutableMapOf<String, String?>()
        map["uid"] = YiGouUtils.getUCid(mRootView?.getDayiContext())
        map["sid"] = YiGouUtils.getSid(mRootView?.getDayiContext())
        map["activityId"] = activityId
        mModel?.fetchSubscribeDetailUserInfo(object : ResponseObserver<BaseResponse>(mRootView?.getDayiContext(), false, false) {
            override fun handleSuccess(response: BaseResponse) {
                response.datas?.let {
                    // The error view is hidden only here, after both responses have arrived; user
                    // info reaches the view before the activity detail.
                    mRootView?.setNetErrorView(View.GONE)
                    mRootView?.subscribeUserInfo2View(GsonUtils.fromJson(java.lang.String.valueOf(it), SubscribeDetailUserInfo::class.java))
                    mRootView?.fetchSubscribeDetail2View(subscribeDetailInfo)
                }
            }

            // A failure here drops the detail already parsed in the first step, so the view gets
            // neither part.
            override fun handleError(e: Throwable?) {
                super.handleError(e)
                mRootView?.setNetErrorView(View.VISIBLE)
            }

            override fun handleFailure(response: BaseResponse?) {
                mRootView?.setNetErrorView(View.VISIBLE)
            }
        }, map)
    }

    /**
     * Checks whether the user may buy in the given sub-activity; the view learns the result
     * through checkSubscribeBuy2View on both success and failure.
     */
    fun checkSubscribeBuy(activityId: String?, subActivityId: String?) {
        val map = mutableMapOf<String, String?>()
        map["uid"] = YiGouUtils.getUCid(mRootView?.getDayiContext())
        map["sid"] = YiGouUtils.getSid(mRootView?.getDayiContext())
        map["activityId"] = activityId
        map["subActivityId"] = subActivityId
        mModel?.checkSubscribeBuy(object : ResponseObserver<BaseResponse>(mRootView?.getDayiContext(), true, true, true) {
            override fun handleSuccess(response: BaseResponse) {
                response.datas?.let {
                    val checkSubscribeInfo = GsonUtils.fromJson(java.lang.String.valueOf(it), CheckSubscribeInfo::class.java)
                    mRootView?.checkSubscribeBuy2View(checkSubscribeInfo)
                }
            }

            // A failure response may still carry datas; it is then parsed exactly as on success,
            // and returnMsg is shown only when datas is null.
            override fun handleFailure(response: BaseResponse?) {
                response?.datas?.let {
                    val checkSubscribeInfo = GsonUtils.fromJson(java.lang.String.valueOf(it), CheckSubscribeInfo::class.java)
                    mRootView?.checkSubscribeBuy2View(checkSubscribeInfo)
                }?: run {
                    mRootView?.showMessage(response?.returnMsg)
                }
                // Runs after either branch, so any failure makes the view clickable again; the
                // success path leaves that to the view.
                mRootView?.setClickAble(true)
            }

            override fun handleError(e: Throwable?) {
                super.handleError(e)
                mRootView?.setClickAble(true)
            }
        }, map)
    }

    /**
     * Needs only uid and sid; a success opens the address dialog with the parsed MyAddresses.
     */
    fun requestAddressList() {
        val map = mutableMapOf<String, String?>()
        map["uid"] = YiGouUtils.getUCid(mRootView?.getDayiContext())
        map["sid"] = YiGouUtils.getSid(mRootView?.getDayiContext())
        mModel?.requestAddressInfo(object : ResponseObserver<BaseResponse>(mRootView?.getDayiContext(), true) {
            override fun handleSuccess(response: BaseResponse) {
                // A success with null datas shows no dialog and does not re-enable clicks.
                response.datas?.let {
                    val myAddresses = GsonUtils.fromJson(java.lang.String.valueOf(it), MyAddresses::class.java)
                    mRootView?.showDialogForAddress(myAddresses)
                }
            }

            override fun handleError(e: Throwable?) {
                super.handleError(e)
                mRootView?.setClickAble(true)
            }

            override fun handleFailure(response: BaseResponse?) {
                // returnMsg is passed to showMessage as is, even when response is null.
                mRootView?.showMessage(response?.returnMsg)
                mRootView?.setClickAble(true)
            }
        }, map)
    }

    /**
     * 请求资格检查
     */
    fun requestAppointmentCheck(activityId: String?, subActivityId: String?) {
        // Both activityId and subActivityId go into the map; a success parses RushCheckRuleBean
        // and opens the qualification dialog.
        val map = mutableMapOf<String, String?>()
        map["uid"] = YiGouUtils.getUCid(mRootView?.getDayiContext())
        map["sid"] = YiGouUtils.getSid(mRootView?.getDayiContext())
        map["activityId"] = activityId
        map["subActivityId"] = subActivityId
        mModel?.requestAppointmentCheck(object : ResponseObserver<BaseResponse>(mRootView?.getDayiContext(), true) {
            override fun handleSuccess(response: BaseResponse) {
                response.datas?.let {
                    val rushCheckRuleBean = GsonUtils.fromJson(java.lang.String.valueOf(it), RushCheckRuleBean::class.java)
                    mRootView?.showDialogForCheck(rushCheckRuleBean)
                }
            }

            override fun handleError(e: Throwable?) {
                super.handleError(e)
                mRootView?.setClickAble(true)
            }

            // Recovers the same way as the address request: message first, then clicks enabled
            // again.
            override fun handleFailure(response: BaseResponse?) {
                mRootView?.showMessage(response?.returnMsg)
                mRootView?.setClickAble(true)
            }
        }, map)
    }

    /**
     * 请求商品摇号信息
     */
    fun requestLotsCodeInfo(activityId: String?, subActivityId: String?) {
        // Same request shape as the qualification check, but the result is parsed into
        // LotsCodesBean for the lottery-code dialog.
        val map = mutableMapOf<String, String?>()
        map["uid"] = YiGouUtils.getUCid(mRootView?.getDayiContext())
        map["sid"] = YiGouUtils.getSid(mRootView?.getDayiContext())
        map["activityId"] = activityId
        map["subActivityId"] = subActivityId
        mModel?.requestLotsCodeInfo(object : ResponseObserver<BaseResponse>(mRootView?.getDayiContext(), true) {
            override fun handleSuccess(response: BaseResponse) {
                // As elsewhere, null datas on success leaves the view unchanged and clicks still
                // disabled.
                response.datas?.let {
                    val lotsCodesBean = GsonUtils.fromJson(java.lang.String.valueOf(it), LotsCodesBean::class.java)
                    mRootView?.showDialogForLotsCode(lotsCodesBean)
                }
            }

            override fun handleError(e: Throwable?) {
                super.handleError(e)
                mRootView?.setClickAble(true)
            }

            // Shows returnMsg and re-enables clicks so the user can try the lottery-code request
            // again.
            override fun handleFailure(response: BaseResponse?) {
                mRootView?.showMessage(response?.returnMsg)
                mRootView?.setClickAble(true)
            }
        }, map)
    }
}
