/*
 * Sends the requests of the verification-code screens: sending a code, checking it, checking it
 * before closing an account or changing a password, and changing the phone number. Each method
 * builds a string-keyed parameter map and hands it to the model together with an anonymous
 * observer built from the view's context and a boolean flag. The observer then reports back to the
 * view. Every failure goes through verificateFail, and successes go to verificateSuccess or
 * closeAccountVerifySucces. The `!!` calls throw if the model or view is null when a method runs.
 */
package com.sysavan.settingsmodule.presenter

import android.content.Context
import com.sysavan.settingsmodule.contract.SettingInputVerificationContract
import com.sysavan.settingsmodule.utils.UserUtils
import com.dalsanor.withbiz.base.NewResponseObserver
import com.dalsanor.withbiz.base.ResponseObserver
import com.torvomex.base.BasePresenter
import com.torvomex.base.BaseResponse
import com.torvomex.base.NewResponse

class SettingInputVerificationPresenter(
    model: SettingInputVerificationContract.Model?,
    view: SettingInputVerificationContract.View?
) :
    BasePresenter<SettingInputVerificationContract.Model, SettingInputVerificationContract.View>(
        model,
        view
    ) {
    /**通过手机号获取验证码
     */
    fun sendVerificationCode(mobile: String?, type: Int, context: Context?) {
        val map = mutableMapOf<String, Any?>()
        map["mobile"] = mobile
        map["type"] = type
        // The success handler is empty, so the view hears back from this call only when it fails.
        // This is also the only observer here built with the flag set to false.
        mModel!!.sendVerificationCode(object : ResponseObserver<BaseResponse>(
            mRootView!!.getDayiContext(),
            false
        ) {
            override fun handleSuccess(o: BaseResponse) {

            }

            override fun handleFailure(response: BaseResponse?) {
                mRootView!!.verificateFail(response!!.returnMsg)
            }

        }, map)

    }


    /**校验验证码
     */
    fun verificateCode(mobile: String?, code: String?, type: Int) {
        val map = mutableMapOf<String, Any?>()
        map["mobile"] = mobile
        map["code"] = code
        map["type"] = type
        mModel!!.verificateCode(object : ResponseObserver<BaseResponse>(
            mRootView!!.getDayiContext(), true
        ) {
            override fun handleFailure(response: BaseResponse?) {
                mRootView!!.verificateFail(response!!.returnMsg)
            }

            override fun handleSuccess(o: BaseResponse) {
                // Besides the server's message, it echoes the caller's type, so one view callback
                // can tell which verification flow finished.
                mRootView!!.verificateSuccess(o.returnMsg, type)
            }

        }, map)
    }

    /**校验验证码注销用
     */
    fun closeAccountVerificateCode(
        smsCode: String?
    ) {
        val map = mutableMapOf<String, Any?>()
        // The uid and sid are read from UserUtils through the view's context at call time, not
        // passed in by the caller.
        val uCid = UserUtils.getUCid(mRootView!!.getDayiContext())
        val sid = UserUtils.getSid(mRootView!!.getDayiContext())
        map["smsCode"] = smsCode
        map["uid"] = uCid
        map["sid"] = sid
        mModel!!.closeAccountVerify(object : ResponseObserver<BaseResponse>(
            mRootView!!.getDayiContext(),
            true
        ) {
            override fun handleFailure(response: BaseResponse?) {
                mRootView!!.verificateFail(response!!.returnMsg)
            }

            override fun handleSuccess(o: BaseResponse) {
                val datas = o.datas
                // The view is told of success only when datas exists and holds a "message" entry.
                // That entry's string value is passed on as the token. A success response without
                // it leaves the view with no callback at all.
                if (datas != null) {
                    if (datas["message"] != null) {
                        val token = datas["message"].asString
                        mRootView!!.closeAccountVerifySucces(token)
                    }
                }
            }
        }, map)
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    fun verificateCode4ChangePwd(code: String?, type: Int) {
        val map = mutableMapOf<String, Any?>()
        map["verifyCode"] = code
        map["type"] = type
        mModel!!.verificateCode4ChangePwd(object : NewResponseObserver<NewResponse>(
            mRootView!!.getDayiContext(), true
        ) {
            override fun handleFailure(response: NewResponse?) {
                mRootView!!.verificateFail(response!!.returnMsg)

            }

            override fun handleSuccess(o: NewResponse) {
                // Unlike verificateCode, this passes the user's own code back rather than the
                // server's message, so the view can carry it into the next step.
                mRootView!!.verificateSuccess(code, type)
            }

        }, map)
    }

    /**
     * The type parameter is not put into the request map. It is only echoed back to the view on
     * success.
     */
    fun changePhone(mobile: String?, code: String?, type: Int) {
        val map = mutableMapOf<String, Any?>()
        map["mobile"] = mobile
        map["code"] = code
        mModel!!.changePhone(object : NewResponseObserver<NewResponse>(
            mRootView!!.getDayiContext(), true
        ) {
            override fun handleFailure(response: NewResponse?) {
                mRootView!!.verificateFail(response!!.returnMsg)
            }

            override fun handleSuccess(o: NewResponse) {
                mRootView!!.verificateSuccess(o.returnMsg, type)

            }
        }, map)

    }
}
