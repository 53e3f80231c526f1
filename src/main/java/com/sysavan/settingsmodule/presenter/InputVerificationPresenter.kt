/*
 * Runs a phone-code login: sendCode asks the server for a code, and noPassLogin submits the phone
 * and code, adding a stored qrcodeid when one exists. On success, the login data is parsed, its
 * tokens and uid are saved, and fetchUserInfo is chained to load the profile. The profile is
 * cached under USERINFO before the view gets verificateSuccess. fetchUID is another entry that
 * looks up a userId for a ucId and then continues to fetchUserInfo whatever the lookup's outcome.
 * Failures in the login chain reach the view through verificateFail, and code-sending results come
 * through sendSuccess or sendFail.
 */
package com.sysavan.settingsmodule.presenter

import android.app.Activity
import android.text.TextUtils
import com.sysavan.settingsmodule.api.bean.UserInfo
import com.sysavan.settingsmodule.bean.UserData4NewGateWay
import com.sysavan.settingsmodule.contract.InputVerificationContract
import com.sysavan.settingsmodule.model.LoginNewMode
import com.sysavan.settingsmodule.utils.UserUtils
import com.dalsanor.withbiz.base.NewResponseObserver
import com.dalsanor.withbiz.base.ResponseObserver
import com.google.gson.Gson
import com.torvomex.base.BasePresenter
import com.torvomex.base.BaseResponse
import com.torvomex.base.NewResponse
import com.torvomex.utils.GsonUtils
import com.torvomex.utils.SPUtils
import java.util.LinkedHashMap

class InputVerificationPresenter constructor(model: InputVerificationContract.Model?, rootView: InputVerificationContract.View?) :
    BasePresenter<InputVerificationContract.Model, InputVerificationContract.View>(model, rootView) {

    fun noPassLogin(phone: String?, code: String?) {
        val map: LinkedHashMap<String, Any?> = LinkedHashMap()
        map.put("mobile", phone)
        map.put("code", code)
        // qrcodeId is added only when a non-empty value was stored under qrcodeid; with nothing
        // stored, the empty default keeps the key out of the map.
        val qrcodeId = SPUtils.getString(mRootView!!.dayiContext, "qrcodeid", "")
        if (!TextUtils.isEmpty(qrcodeId)) map.put("qrcodeId", qrcodeId)
        mModel!!.noPassLogin(
            object : NewResponseObserver<NewResponse>(mRootView!!.dayiContext, true) {
                override fun handleSuccess(response: NewResponse) {
                    // datas is turned back into JSON text with toString and parsed again into
                    // UserData4NewGateWay.
                    val userData4NewGateWay = Gson().fromJson(response.datas.toString() ,UserData4NewGateWay::class.java)
                    // A blank uid counts as a failed login: nothing is stored, and the view gets
                    // the fixed failure text.
                    if (!userData4NewGateWay.uid.isBlank()) {
                        // The first slot is stored as empty and the uid goes in the last slot;
                        // fetchUID fills the same call with the looked-up userId first and the
                        // ucid last.
                        UserUtils.putUserIDs(
                            mRootView!!.dayiContext,
                            "",
                            userData4NewGateWay.accessToken,
                            userData4NewGateWay.uid
                        )
                        SPUtils.putString(mRootView!!.dayiContext, "refresh_token", userData4NewGateWay.refreshToken)
                        // isLogin is set before the profile fetch, so it is already true even if
                        // fetchUserInfo later fails.
                        SPUtils.putBoolean(mRootView!!.dayiContext, "isLogin", true)
                        // Login success is not reported here; verificateSuccess comes only from
                        // fetchUserInfo.
                        fetchUserInfo(mRootView!!.dayiContext)
                    } else {
                        mRootView!!.verificateFail("操作失败，请检查您的网络")
                    }
                }

                override fun handleFailure(response: NewResponse?) {
                    mRootView!!.verificateFail(response!!.returnMsg)
                }
            },
            map
        )
    }

    /**
     * Asks for a verification code for phone, and passes type through unchanged; the server's
     * returnMsg goes to sendSuccess or sendFail.
     */
    fun sendCode(phone: String?, type: Int) {
        val map: LinkedHashMap<String, Any?> = LinkedHashMap()
        map.put("mobile", phone)
        map.put("type", type)
        mModel!!.sendCode(
            object : ResponseObserver<BaseResponse>(mRootView!!.dayiContext, true) {


                override fun handleSuccess(response: BaseResponse) {
                    mRootView!!.sendSuccess(response.returnMsg)

                }

                override fun handleFailure(response: BaseResponse?) {
                    mRootView!!.sendFail(response!!.returnMsg)
                }
            },
            map
        )
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    /**
     * Uses its own LoginNewMode rather than mModel. The raw datas text is saved only if it parses
     * into a UserInfo with a non-null userId. Otherwise neither success nor failure reaches the
     * view.
     */
    fun fetchUserInfo(activity: Activity?) {
        LoginNewMode().fetchUserInfo(object : NewResponseObserver<NewResponse>(activity, false) {
            override fun handleFailure(response: NewResponse?) {
                // The ?. on mRootView skips a cleared view, and a null response or message falls
                // back to the fixed failure text.
                mRootView?.verificateFail(response?.returnMsg ?: "操作失败，请检查您的网络")
            }
            override fun handleSuccess(response: NewResponse) {
                val userinfo = response.datas.toString()
                val userInfo = GsonUtils.fromJson(userinfo, UserInfo::class.java)
                if (userInfo?.userId != null) {
                    SPUtils.putString(activity, "USERINFO", userinfo)
                    mRootView!!.verificateSuccess(response.returnMsg)
                }
            }

            override fun handleError(t: Throwable?) {
                super.handleError(t)
            }
        })
    }

    /**
     * Every outcome of the lookup, whether success, failure or error, continues to fetchUserInfo,
     * so the profile fetch runs even when no uid was stored.
     */
    fun fetchUID(accessToken: String, ucid: String) {
        val params = LinkedHashMap<String, Any>()
        params["ucId"] = ucid
        val model = LoginNewMode()
        model.fetchUID(object : ResponseObserver<BaseResponse>(mRootView!!.dayiContext, false) {
            override fun handleSuccess(response: BaseResponse) {
                // Any null link in this chain leaves uid null, and then putUserIDs is skipped.
                val uid = response.datas?.asJsonObject?.get("userId")?.asString
                if (!TextUtils.isEmpty(uid)) {
                    UserUtils.putUserIDs(mRootView!!.dayiContext, uid, accessToken, ucid)
                }
                fetchUserInfo(mRootView!!.dayiContext)
            }

            override fun handleError(t: Throwable?) {
                super.handleError(t)
                // The base error handling runs first, then the chain still goes on to the profile
                // fetch.
                fetchUserInfo(mRootView!!.dayiContext)
            }

            override fun handleFailure(response: BaseResponse?) {
                fetchUserInfo(mRootView!!.dayiContext)
            }
        }, params)
    }



}
