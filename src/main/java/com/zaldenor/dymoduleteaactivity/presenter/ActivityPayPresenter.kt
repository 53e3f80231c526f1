/*
 * Sends a verification code to a mobile number and checks a code against it, then reports each
 * outcome to the view. Both methods put the request fields into a map and pass it to the model
 * with a ResponseObserver that shows progress. The callbacks become a boolean plus a message. On
 * failure the message is the server's returnMsg, which is null when the response itself is null.
 * The presenter keeps no state between the two calls.
 */
package com.zaldenor.dymoduleteaactivity.presenter

import com.dalsanor.withbiz.base.ResponseObserver
import com.zaldenor.dymoduleteaactivity.contract.ActivityPayContract
import com.zaldenor.dymoduleteaactivity.utils.TeaActivityUtil
import com.torvomex.base.BasePresenter
import com.torvomex.base.BaseResponse

class ActivityPayPresenter(model: ActivityPayContract.Model?, view: ActivityPayContract.View?) : BasePresenter<ActivityPayContract.Model, ActivityPayContract.View?>(model, view) {

    /**
     * 验证码发送
     */
    fun sendActivityCode(mobile: String, type: Int) {
        val map = HashMap<String, Any?>()
        TeaActivityUtil.getUid(mRootView?.dayiContext)
        TeaActivityUtil.getSid(mRootView?.dayiContext)
        (map as HashMap<String, Any?>)["mobile"] = mobile
        map["type"] = type

        mModel!!.handleActivitySendCode(object : ResponseObserver<BaseResponse>(mRootView?.dayiContext, true) {
            override fun handleSuccess(response: BaseResponse) {
                // The server's text is not used on success, and the view always gets this fixed
                // message.
                mRootView!!.sendCode2View(true, "验证码已发送")
            }

            override fun handleFailure(response: BaseResponse?) {
                mRootView!!.sendCode2View(false, response?.returnMsg)
            }
        }, map)
    }

    /**
     * 校验验证码
     */
    fun verificationCode(mobile: String, type: Int, code: String) {
        val map = HashMap<String, Any?>()
        TeaActivityUtil.getUid(mRootView?.dayiContext)
        TeaActivityUtil.getSid(mRootView?.dayiContext)
        (map as HashMap<String, Any?>)["mobile"] = mobile
        map["type"] = type
        map["code"] = code
        mModel!!.handleActivityVerificationCode(object : ResponseObserver<BaseResponse>(mRootView?.dayiContext, true) {
            override fun handleSuccess(response: BaseResponse) {
                // Success carries an empty message, so the boolean is the only sign of the
                // outcome.
                mRootView!!.verificationCode2View(true, "")
            }

            override fun handleFailure(response: BaseResponse?) {
                mRootView!!.verificationCode2View(false, response?.returnMsg)
            }
        }, map)
    }

}
