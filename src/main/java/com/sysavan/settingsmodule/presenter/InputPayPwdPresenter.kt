/*
 * Handles a payment-password screen by sending requests to the model and reporting results to the
 * view. Both methods build a request map from the user's ids and sid, taken from UserUtils through
 * the view's context. They encrypt the entered password with XXTEA into a Base64 string and hand
 * the map to the model along with a ResponseObserver. The observer callbacks report back to the
 * view. Every access to mModel and mRootView uses !!, so both must be set when a method is called
 * and when its callbacks run.
 */
package com.sysavan.settingsmodule.presenter

import android.text.TextUtils
import com.sysavan.settingsmodule.contract.InputPayPasswordContract
import com.sysavan.settingsmodule.utils.UserUtils
import com.dalsanor.withbiz.base.ResponseObserver
import com.dalsanor.withbiz.constants.DayiConstants
import com.torvomex.base.BasePresenter
import com.torvomex.base.BaseResponse
import com.torvomex.utils.ToastUtil
import com.torvomex.utils.XXTEA
import java.util.LinkedHashMap

class InputPayPwdPresenter constructor(model: InputPayPasswordContract.Model?, rootView: InputPayPasswordContract.View?) :
    BasePresenter<InputPayPasswordContract.Model, InputPayPasswordContract.View>(model, rootView) {

    /**
     * Sends a new payment password; only success reaches the view, through settingsResult(true,
     * ...).
     */
    fun settingsPwd(pwd: String?) {
        val params = LinkedHashMap<String, Any>()
        // The uid key is filled from getUCid, not from a separate uid getter.
        params["uid"] = UserUtils.getUCid(mRootView!!.dayiContext)
        params["sid"] = UserUtils.getSid(mRootView!!.dayiContext)
        // The password is sent only as XXTEA output in Base64, keyed with the DayiConstants key
        // constant.
        params["payPassword"] = XXTEA.encryptToBase64String(pwd, DayiConstants.MD5_KEY)
        mModel!!.settingPassword(object : ResponseObserver<BaseResponse>(mRootView!!.dayiContext, true) {

            override fun handleFailure(response: BaseResponse?) {
                // A failed save shows a toast only when the response has a non-empty message;
                // otherwise nothing is shown and the view is not told.
                if (response != null && !TextUtils.isEmpty(response.returnMsg)) ToastUtil.toastShow(
                    mRootView!!.dayiContext,
                    response.returnMsg
                )
            }

            override fun handleSuccess(response: BaseResponse) {
                mRootView!!.settingsResult(true, response.returnMsg)
            }

        }, params)
    }

    /**
     * Verifies the current password with the same parameters as settingsPwd, so the server
     * receives the same encrypted form.
     */
    fun checkoutPwd(oldPwd: String?) {
        val params = LinkedHashMap<String, Any>()
        params["uid"] = UserUtils.getUCid(mRootView!!.dayiContext)
        params["sid"] = UserUtils.getSid(mRootView!!.dayiContext)
        params["payPassword"] = XXTEA.encryptToBase64String(oldPwd, DayiConstants.MD5_KEY)
        mModel!!.checkOriginalPassword(object : ResponseObserver<BaseResponse>(mRootView!!.dayiContext, true) {


            override fun handleFailure(response: BaseResponse?) {
                if (response != null) {
                    // Only the pay.pwd.error code is reported to the view, as checkResult(false,
                    // ...); any other failure code only shows a toast with returnMsg.
                    if (("pay.pwd.error") == (response.returnCode)) {
                        mRootView!!.checkResult(false, response.returnMsg)
                    } else {
                        ToastUtil.toastShow(mRootView!!.dayiContext, response.returnMsg)
                    }
                }
            }

            override fun handleSuccess(response: BaseResponse) {
                mRootView!!.checkResult(true, response.returnMsg)
            }

        }, params)

    }


}
