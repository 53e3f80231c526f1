/*
 * Hosts the account-cancellation web page. initViewData creates the presenter. The page's
 * "retrieveCodeForLogout" call reads the stored USERINFO and, if it is not empty, asks the
 * presenter to send verification code type 8 to the stored mobile. The outcome arrives in
 * sendCodeResult, which on success routes to the verification-input page with the same type.
 * "getUserInfo" returns the same session payload and MD5 sign as the other bridge page. The
 * presenter is dereferenced with !!, so the handler works only after initViewData has run.
 */
package com.sysavan.settingsmodule

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavan.settingsmodule.api.bean.UserInfo
import com.sysavan.settingsmodule.contract.BridgeWebViewContract
import com.sysavan.settingsmodule.model.BridgeWebViewModel
import com.sysavan.settingsmodule.presenter.BridgeWebViewPresenter
import com.sysavan.settingsmodule.utils.UserUtils
import com.dalsanor.withbiz.constants.DayiConstants
import com.dalsanor.withbiz.jsbridge.activity.BaseBridgeWebViewActivity
import com.torvomex.utils.GsonUtils
import com.torvomex.utils.MD5Util
import com.torvomex.utils.SPUtils
import org.json.JSONException
import org.json.JSONObject

/**
 * 注销
 */
@Route(path = "/dy_module_mine_address/BridgeWebViewUnsubscribePage")
class BridgeWebViewActivity4Unsubscribe : BaseBridgeWebViewActivity(),
    BridgeWebViewContract.View {

    /**
     * Stays null until initViewData runs.
     */
    private var bridgeWebViewPresenter: BridgeWebViewPresenter? = null
    override fun initViewData(savedInstanceState: Bundle?) {
        super.initViewData(savedInstanceState)
        bridgeWebViewPresenter = BridgeWebViewPresenter(BridgeWebViewModel(), this)
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    /**
     * Messages from the presenter are dropped, so the page shows nothing for them.
     */
    override fun showMessage(message: String?) {

    }

    override fun killMyself() {

    }

    /**
     * A failed send does nothing, and the user stays on the web page.
     */
    override fun sendCodeResult(isSuccess: Boolean, data: String?) {
        if (isSuccess) {
            val info =
                GsonUtils.fromJson(
                    SPUtils.getString(
                        applicationContext,
                        "USERINFO",
                        ""
                    ), UserInfo::class.java
                )
            // If the stored USERINFO is missing or does not parse, no navigation happens.
            if (info == null) {
                return
            }
            // The extra keys "categry" and "phoned" are spelled as they stand, and the target page
            // must read the same keys. Value 777 and type 8 are passed unchanged.
            ARouter.getInstance().build("/dy_module_mine_common/SettingInputVerificationPage")
                .withInt("categry", 777).withString("phoned", info.mobile)
                .withInt("type", 8)
                .navigation()
        }
    }

    override fun setJSMethod() {
        super.setJSMethod()
        webView!!.registerHandler("getUserInfo") { _, function ->
            try {
                val jsonObject = JSONObject()
                jsonObject.put("uid", UserUtils.getUCid(this@BridgeWebViewActivity4Unsubscribe))
                jsonObject.put("sid", UserUtils.getSid(this@BridgeWebViewActivity4Unsubscribe))
                jsonObject.put(
                    "refresh_token",
                    SPUtils.getString(
                        this@BridgeWebViewActivity4Unsubscribe,
                        "refresh_token",
                        ""
                    )
                )
                jsonObject.put("app_key", 1)
                jsonObject.put(
                    "user_info",
                    SPUtils.getString(
                        this@BridgeWebViewActivity4Unsubscribe,
                        "USERINFO",
                        ""
                    )
                )
                // Signed the same way as the payload in BridgeWebViewActivity:
                // "sid=<sid>&uid=<uid>" followed directly by the key.
                jsonObject.put(
                    "sign",
                    MD5Util.encryption("sid=" + UserUtils.getSid(this@BridgeWebViewActivity4Unsubscribe) + "&uid=" + UserUtils.getUCid(this@BridgeWebViewActivity4Unsubscribe) + DayiConstants.MD5_KEY)
                )
                function!!.onCallBack(jsonObject.toString())
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        // Ignores the page's data and callback, so the page gets no reply. The result arrives
        // later through sendCodeResult.
        webView!!.registerHandler("retrieveCodeForLogout") { _, _ ->
            val userInfoSring = SPUtils.getString(applicationContext, "USERINFO", "")
            val userInfo =
                GsonUtils.fromJson(userInfoSring, UserInfo::class.java)
            // Checks the raw string rather than the parsed object. An empty USERINFO returns
            // before the presenter is called.
            if (TextUtils.isEmpty(userInfoSring)) {
                return@registerHandler
            }
            //TYPE 8 为 注销流程的 发送验证码
            bridgeWebViewPresenter!!.sendCode(userInfo?.mobile, 8)
        }
    }

    /**
     * Hands the presenter this activity as its context.
     */
    override fun getDayiContext(): Activity {
        return this
    }
}
