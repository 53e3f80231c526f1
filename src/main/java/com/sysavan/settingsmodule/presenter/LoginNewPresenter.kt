/*
 * Drives the phone login screen: it checks whether a number is registered, requests SMS codes, and
 * logs in with a password. verPhoneNum either hands off to sendVerCode or opens
 * SlidingButtonActivity for an unknown number. pwdLogin saves the returned tokens and then calls
 * fetchUserInfo, which saves the profile JSON; fetchUID is another way into that same last step.
 * Results reach the view through requestSuccess or requestFail, tagged with a companion flag so
 * one callback pair can serve several requests.
 */
package com.sysavan.settingsmodule.presenter

import android.content.Intent
import android.text.TextUtils
import com.sysavan.settingsmodule.R
import com.sysavan.settingsmodule.SlidingButtonActivity
import com.sysavan.settingsmodule.api.bean.UserInfo
import com.sysavan.settingsmodule.bean.UserData4NewGateWay
import com.sysavan.settingsmodule.contract.LoginNewContract
import com.sysavan.settingsmodule.model.LoginNewMode
import com.sysavan.settingsmodule.utils.UserUtils
import com.dalsanor.withbiz.base.NewResponseObserver
import com.dalsanor.withbiz.base.ResponseObserver
import com.dalsanor.withbiz.constants.DayiConstants
import com.dalsanor.withbiz.customview.MyProgressDialog
import com.google.gson.Gson
import com.torvomex.base.BasePresenter
import com.torvomex.base.BaseResponse
import com.torvomex.base.NewResponse
import com.torvomex.utils.GsonUtils
import com.torvomex.utils.SPUtils
import com.torvomex.utils.XXTEA

class LoginNewPresenter(model: LoginNewContract.Model?, view: LoginNewContract.View?) : BasePresenter<LoginNewContract.Model, LoginNewContract.View>(model, view) {
    /**
     * The integer flags are tags handed back to the view with each result so it can tell which
     * request answered; PHONENUM is the Intent extra key for the phone number.
     */
    companion object {
        const val VER_PHONE_NUM = 1
        const val SEND_VER_CODE_LOGIN = 2
        const val SEND_VER_CODE_REG = 3
        const val PHONENUM = "phone"
        const val LOGIN_PWD = 4
    }

    /**
     * A datas of true leads to sendVerCode(0, phone, SEND_VER_CODE_LOGIN). False or a missing
     * datas both count as unregistered and start SlidingButtonActivity. A server failure is
     * reported under the SEND_VER_CODE_LOGIN tag, the same one the follow-up code request uses.
     */
    fun verPhoneNum(phone: String?) {
        mModel!!.verPhoneNum(object : NewResponseObserver<NewResponse>(mRootView!!.dayiContext, true) {
            override fun handleFailure(response: NewResponse?) {
                mRootView?.requestFail(SEND_VER_CODE_LOGIN, response?.returnMsg)
            }

            override fun handleSuccess(response: NewResponse) {
                if (response.datas?.asBoolean == true) {
                    //该用户已注册
                    sendVerCode(0, phone, SEND_VER_CODE_LOGIN)
                } else {
                    //用户还未注册
                    val intent = Intent(mRootView?.dayiContext, SlidingButtonActivity::class.java)
                    intent.putExtra(PHONENUM, phone)
                    mRootView?.dayiContext?.startActivity(intent)
                }
            }

        }, phone)

    }

    /**
     * 发送验证码
     */
    fun sendVerCode(type: Int, mobile: String?, flag: Int) {
        // flag is never sent to the server; both callbacks only echo it to the view, so the caller
        // decides the tag, e.g. 2 when reached from verPhoneNum.
        val map = LinkedHashMap<String, Any?>()
        map["mobile"] = mobile
        map["type"] = type
        mModel!!.sendVerCode(object : ResponseObserver<BaseResponse>(mRootView!!.dayiContext, true) {

            override fun handleFailure(response: BaseResponse?) {
                mRootView!!.requestFail(flag, response!!.returnMsg)
            }

            override fun handleSuccess(response: BaseResponse) {
                mRootView!!.requestSuccess(flag, response.returnMsg)
            }

        }, map)
    }

    /**
     * 密码登录
     */
    fun pwdLogin(mobile: String?, password: String?) {
        // The button stays unclickable and the non-cancelable dialog stays up until one of the
        // three callbacks runs; each callback dismisses the dialog and re-enables the button, so
        // any new exit path must do both.
        mRootView!!.loginBtn!!.isClickable = false
        var loadingDialog = MyProgressDialog(mRootView!!.dayiContext, R.layout.layout_one_key_loading)
        loadingDialog.setCancelable(false)
        loadingDialog.show()
        val map = hashMapOf<String, String?>()
        map["mobile"] = mobile
        // The password goes out XXTEA-encrypted with DayiConstants.MD5_KEY and Base64-encoded, not
        // as typed.
        map["password"] = XXTEA.encryptToBase64String(password, DayiConstants.MD5_KEY)
        mModel!!.loginPwd(object : NewResponseObserver<NewResponse>(mRootView!!.dayiContext, false) {
            override fun handleError(e: Throwable?) {
                super.handleError(e)
                loadingDialog.dismiss()
                mRootView!!.loginBtn!!.isClickable = true
            }

            override fun handleFailure(response: NewResponse?) {
                loadingDialog.dismiss()
                mRootView!!.loginBtn!!.isClickable = true
                mRootView!!.requestFail(LOGIN_PWD, response!!.returnMsg)
            }

            override fun handleSuccess(response: NewResponse) {
                //登录成功，保存返回的uid、token等，再获取用户信息
                loadingDialog.dismiss()
                mRootView!!.loginBtn!!.isClickable = true
                // datas is turned back into JSON text and parsed; a uid that is empty or only
                // whitespace takes the else branch and nothing is stored.
                val userData = Gson().fromJson(response.datas.toString(), UserData4NewGateWay::class.java)
                if (!userData.uid.isBlank())
                {
                    // The empty string takes the slot that fetchUID fills with the resolved
                    // userId, and uid takes the slot where fetchUID puts the ucId.
                    UserUtils.putUserIDs(mRootView!!.dayiContext, "",userData.accessToken,userData.uid)
                    SPUtils.putString(mRootView!!.dayiContext, "refresh_token", userData.refreshToken)

                    // isLogin is set before user info is fetched, so it stays true even if
                    // fetchUserInfo later fails. The view hears the outcome from fetchUserInfo.
                    SPUtils.putBoolean(mRootView!!.dayiContext, "isLogin", true)
                    fetchUserInfo()

                }
                else {
                    mRootView!!.loginBtn!!.isClickable = true
                    mRootView!!.requestFail(LOGIN_PWD, "操作失败，请检查您的网络")
                }

            }

        }, map)
    }

    //根据ucId获取userId，之后获取用户信息
    fun fetchUID(accessToken: String, ucid: String) {
        val map = LinkedHashMap<String, Any?>()
        map["ucId"] = ucid
        val mode = LoginNewMode()
        mode.fetchUID(object : ResponseObserver<BaseResponse>(mRootView!!.dayiContext, false) {
            override fun handleError(e: Throwable?) {
                super.handleError(e)
                fetchUserInfo()
            }

            override fun handleFailure(response: BaseResponse?) {
                fetchUserInfo()
            }

            override fun handleSuccess(response: BaseResponse) {
                // A null datas, a missing userId key or an empty value skips the save below.
                val userId = response.datas?.asJsonObject?.get("userId")?.asString
                if (!TextUtils.isEmpty(userId)) {
                    UserUtils.putUserIDs(mRootView!!.dayiContext, userId, accessToken, ucid)
                }
                fetchUserInfo()
            }

        }, map)
    }

    //获取用户信息
    fun fetchUserInfo() {
        // Failures are passed to the view as requestFail(LOGIN_PWD). requestSuccess(LOGIN_PWD) fires only
        // once a userId was parsed and the info was saved.
        mModel!!.fetchUserInfo(object : NewResponseObserver<NewResponse>(mRootView!!.dayiContext, false) {
            override fun handleFailure(response: NewResponse?) {
                mRootView?.requestFail(LOGIN_PWD, response?.returnMsg)
            }

            override fun handleError(e: Throwable?) {
                super.handleError(e)
            }

            override fun handleSuccess(response: NewResponse) {
                // The raw JSON text, not a re-serialized UserInfo, is stored under USERINFO;
                // MinePresenter.requestMineInfoData writes the same key from its own bean, so
                // whichever call runs later wins.
                var userStr=response.datas.toString()
                val userInfo = GsonUtils.fromJson(userStr, UserInfo::class.java)
                if (userInfo?.userId != null) {
                    // 保存用户信息
                    SPUtils.putString(mRootView!!.dayiContext, "USERINFO", userStr)
                    mRootView!!.requestSuccess(LOGIN_PWD, response.returnMsg )
                }
            }

        })
    }
}
