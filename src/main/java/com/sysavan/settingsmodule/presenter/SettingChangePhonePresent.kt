/*
 * Supports changing the phone number. sendVerificationCode asks the server to send a code to a
 * mobile number with a given type, and verificatePhone checks a number. Both report through
 * verificateSuccess or verificateFail with the server's returnMsg. The code request uses
 * ResponseObserver and BaseResponse with false as the second argument, while the check uses
 * NewResponseObserver and NewResponse with true.
 */
package com.sysavan.settingsmodule.presenter

import android.content.Context

import com.sysavan.settingsmodule.contract.SettingChangePhoneContract
import com.dalsanor.withbiz.base.NewResponseObserver
import com.dalsanor.withbiz.base.ResponseObserver
import com.torvomex.base.BasePresenter
import com.torvomex.base.BaseResponse
import com.torvomex.base.NewResponse

/**
 *
 * @Description:     修改手机号
 */
class SettingChangePhonePresent(model: SettingChangePhoneContract.Model?, view: SettingChangePhoneContract.View?) :
    BasePresenter<SettingChangePhoneContract.Model, SettingChangePhoneContract.View>(model, view) {
    override fun onDestroy() {
        super.onDestroy()
    }
    /**
     * 获取验证码
     */
    fun sendVerificationCode(mobile: String?, type: Int, activity: Context?) {
        val map = mutableMapOf<String, Any?>()
        map["mobile"] = mobile
        map["type"] = type
        mModel!!.sendVerificationCode(object : ResponseObserver<BaseResponse>(mRootView!!.dayiContext, false) {
            override fun handleSuccess(o: BaseResponse) {
                mRootView!!.verificateSuccess(o.returnMsg)
            }

            override fun handleFailure(response: BaseResponse?) {
                // The failure response is assumed non-null, because the !! throws if it is null.
                mRootView!!.verificateFail(response!!.returnMsg)
            }
        }, map)
    }

    /**
     * 验证手机号
     * @param mobile 手机号
     */
    fun verificatePhone(mobile: String?) {
        // mobile is passed straight to the model as the request argument instead of going into a
        // map.
        mModel!!.verificatePhone(object : NewResponseObserver<NewResponse>(mRootView!!.dayiContext, true) {
            override fun handleSuccess(o: NewResponse) {
                val datas = o.datas
                // As in verificatePass, success needs datas present and true. Otherwise
                // verificateFail is called even on a successful request.
                if (datas != null && datas.asBoolean) {
                    mRootView?.verificateSuccess(o.returnMsg)
                } else mRootView?.verificateFail(o.returnMsg)
            }

            override fun handleFailure(response: NewResponse?) {
                mRootView!!.verificateFail(response!!.returnMsg)
            }
        }, mobile)
    }
}
