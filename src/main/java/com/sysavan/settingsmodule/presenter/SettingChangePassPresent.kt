/*
 * Handles login password changes: checking the current password, changing it with old and new
 * values, and resetting it with an SMS code. Every password is XXTEA-encrypted with
 * DayiConstants.MD5_KEY and Base64-encoded before it goes into the map, and each request goes
 * through the model with a NewResponseObserver. All three report through the same pair of view
 * callbacks with the server's returnMsg. The view therefore has to track which request it started
 * in order to read verificateSuccess or verificateFail correctly.
 */
package com.sysavan.settingsmodule.presenter

import android.content.Context

import com.sysavan.settingsmodule.contract.SettingPassContract
import com.dalsanor.withbiz.base.NewResponseObserver
import com.dalsanor.withbiz.constants.DayiConstants
import com.torvomex.base.BasePresenter
import com.torvomex.base.NewResponse
import com.torvomex.utils.XXTEA

class SettingChangePassPresent(model: SettingPassContract.Model?, view: SettingPassContract.View?) :
    BasePresenter<SettingPassContract.Model, SettingPassContract.View>(model, view) {
    override fun onDestroy() {
        super.onDestroy()
    }


    /**
     * 验证原密码
     */
    fun verificatePass(password: String?) {
        val map = mutableMapOf<String, Any?>()
        map["password"] = XXTEA.encryptToBase64String(password, DayiConstants.MD5_KEY)

        mModel!!.verificatePass(object : NewResponseObserver<NewResponse>(mRootView!!.dayiContext, true) {
            override fun handleSuccess(o: NewResponse) {
                val datas = o.datas
                // The check passes only when datas is present and reads as true. A null or false
                // datas is reported through verificateFail even though the request itself
                // succeeded.
                if (datas != null && datas.asBoolean) {
                    mRootView?.verificateSuccess(o.returnMsg)
                } else mRootView?.verificateFail(o.returnMsg)
            }

            override fun handleFailure(response: NewResponse?) {
                // The failure response is assumed non-null, because the !! throws if it is null.
                mRootView!!.verificateFail(response!!.returnMsg)
            }
        }, map)

    }

    /**
     * 修改登录密码
     */
    fun changePass(oldPassword: String?, newPassword: String?, activity: Context?) {
        val map = mutableMapOf<String, Any?>()
        map["oldPassword"] = XXTEA.encryptToBase64String(oldPassword , DayiConstants.MD5_KEY)
        map["newPassword"] = XXTEA.encryptToBase64String(newPassword,DayiConstants.MD5_KEY)
        mModel!!.changePass(object : NewResponseObserver<NewResponse>(mRootView!!.dayiContext, true) {
            override fun handleSuccess(o: NewResponse) {
                // Unlike verificatePass, datas is not inspected here, so any handleSuccess counts
                // as a changed password.
                mRootView!!.verificateSuccess(o.returnMsg)
            }

            override fun handleFailure(response: NewResponse?) {
                mRootView!!.verificateFail(response!!.returnMsg)
            }
        }, map)
    }

    /**
     * 短信重置登录密码
     */
    fun changePassBySMS(verifyCode: String?, password: String?) {
        val map = mutableMapOf<String, Any?>()
        // verifyCode is sent as given, and only the new password is encrypted.
        map["verifyCode"] = verifyCode
        map["password"] = XXTEA.encryptToBase64String(password, DayiConstants.MD5_KEY)
        mModel!!.changePassBySMS(object : NewResponseObserver<NewResponse>(mRootView!!.dayiContext, true) {
            override fun handleSuccess(o: NewResponse) {
                mRootView!!.verificateSuccess(o.returnMsg)
            }

            override fun handleFailure(response: NewResponse?) {
                mRootView!!.verificateFail(response!!.returnMsg)
            }

        }, map)
    }
}
