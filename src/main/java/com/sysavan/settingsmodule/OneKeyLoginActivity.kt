/*
 * Runs a one-key phone-number login through the ShanYan SDK. It shows a loading dialog, sets the
 * SDK theme, opens the authorization page and sends the returned token to the server. After a
 * successful login it stores the tokens and fetches the user info. Once that info has a userId,
 * the login is completed and both this activity and the SDK page are closed. Most failure paths
 * end in loginFailOrErr or jumpNormalLogin, which open the normal login page with the original
 * extras and the isFinishBre flag.
 */
package com.sysavan.settingsmodule

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig
import com.sysavan.settingsmodule.bean.UserData4NewGateWay
import com.sysavan.settingsmodule.model.LoginNewMode
import com.sysavan.settingsmodule.utils.UserUtils
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.base.CommonUrl
import com.dalsanor.withbiz.base.ResponseObserver
import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.dalsanor.withbiz.customview.MyProgressDialog
import com.dalsanor.withbiz.customview.PopRoundDialog
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.ArouterKey
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.torvomex.RxBus.RxBus
import com.torvomex.base.BaseResponse
import com.torvomex.base.CommonApplicationLike
import com.torvomex.base.NewResponse
import com.torvomex.customview.ToastView
import com.torvomex.utils.SPUtils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import org.json.JSONException
import org.json.JSONObject

import com.dalsanor.withbiz.base.NewResponseObserver
import com.sysavan.settingsmodule.api.bean.UserInfo
import com.dalsanor.withbiz.utils.UserLoginUtils
import com.torvomex.utils.GsonUtils

/**
 * 自定义1键登录权限授权窗
 */
@Route(path = "/dy_module_mine_common/OneKeyLoginPage")
class OneKeyLoginActivity : BaseActivity() {
    //跳转到其他地方
    var loginToRoutePath: String? = null
    /**
     * Read from the intent with a default of 0. A value of 1 makes the 1011 result post
     * WEBVIEW_FINISH, and the value is forwarded unchanged to the normal login page.
     */
    private var isFinishBre:Int = 0
    /**
     * Set to this in initViewData. The network callbacks use it as the context for storage and
     * user calls, so it is null until initViewData has run.
     */
    var act: Activity? = null

    override fun getLayoutId(): Int = R.layout.activity_one_key_login
    override fun getLightMode(): Boolean = false

    override fun initViewData(savedInstanceState: Bundle?) {
        super.initViewData(savedInstanceState)
        act = this
        // May be null when the extra is absent. It is later handed to loginUserSucceed to choose
        // where to go after login.
        loginToRoutePath = intent.getStringExtra("LOGIN_TO_ROUTE_PATH")
        isFinishBre = intent.getIntExtra(ArouterKey.IS_FINISH_BREWEBVIEW,0)

        ImmersionBar.with(this)
                .transparentStatusBar()
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.white)
                .autoNavigationBarDarkModeEnable(true, 0.2f)
                .init()


        //登录等待提示view
        myProgressDialogs = MyProgressDialog(this,R.layout.layout_one_key_loading)
        // Not cancelable, so the user cannot dismiss it while the SDK opens its page. Both SDK
        // callbacks and loginFailOrErr dismiss it.
        myProgressDialogs!!.setCancelable(false)
        myProgressDialogs!!.show()

        //拉起授权页，带拉取登录token的登录回调
        OneKeyLoginManager.getInstance().setAuthThemeConfig(UIConfig(), null)
        // The first callback reports whether the page opened, and the second reports what happened
        // on the page. Both dismiss the loading dialog first.
        OneKeyLoginManager.getInstance().openLoginAuth(false, { _code: Int, _result: String ->
            run {
                myProgressDialogs!!.dismiss()
                // Only a failure is handled here. With 1000 the page is showing and the second
                // callback takes over from there.
                if (_code != 1000) {
                    Log.w("VVV", "拉起授权页失败： _code==$_code   _result==$_result")
                    loginFailOrErr(null,"手机号认证服务暂不可用\n请采用其他方式登录")

                }
            }


        }, { _code: Int, _result: String ->
            myProgressDialogs!!.dismiss()
            // 1000 carries a token, 1011 closes both pages without opening another one, and any
            // other code falls back to the normal login page.
            when (_code) {
                1000 -> {
                    try {
                        // optString with a default means a missing "token" key sends an empty
                        // token to the server. Only malformed JSON reaches the catch.
                        val mToken = JSONObject(_result).optString("token", "")
                        requestNetLogin(mToken)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        Log.w("VVV", "token解析失败！")
                        jumpNormalLogin()
                    }
                }
                1011 -> {
                    if (isFinishBre==1){
                        RxBus.getRxBus().post(RXBusCodeConstants.WEBVIEW_FINISH)
                    }
                    // finish only schedules closing this activity, so the SDK page still has to be
                    // closed explicitly on the next line.
                    finish()
                    OneKeyLoginManager.getInstance().finishAuthActivity()
                }
                else -> {
                    Log.w("VVV", "用户点击登录获取token失败： _code==" + _code + "   _result==" + _result)
                    jumpNormalLogin()
                }
            }
        })

    }


    /**
     * Builds the theme for the SDK page. It adds a "other login methods" text overlay, a looping
     * loading view and a custom toast for the unticked privacy box.
     */
    private fun UIConfig(): ShanYanUIConfig {

        val mPopupView = TextView(this)
        mPopupView.text = "其他登录方式"
        mPopupView.setTextColor(resources.getColor(R.color.white))
        mPopupView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        val popWindowParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        // The overlay sits 306dp above the parent bottom, converted to pixels for the current
        // screen, and is centred horizontally.
        popWindowParams.setMargins(0, 0, 0, AppUtils.dip2px(this, 306f))
        popWindowParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        popWindowParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        mPopupView.layoutParams = popWindowParams



        //loading loadingView
        val loadingLayoutParams= FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        // Inflated without a parent, so the layout params have to be set by hand on the next line.
        val loadingView = LayoutInflater.from(this).inflate(R.layout.layout_one_key_loading, null) as FrameLayout
        loadingView.layoutParams = loadingLayoutParams
        val progressView = loadingView.findViewById<ImageView>(com.dalsanor.withbiz.R.id.progress_view)
        progressView.setImageResource(com.dalsanor.withbiz.R.drawable.loading_animation)
        val drawable = progressView.drawable as AnimationDrawable
        // Set to loop, and started now even though the view starts out hidden with GONE.
        drawable.isOneShot = false
        drawable.start()
        loadingView.visibility = View.GONE


        // Passed to setPrivacyCustomToast and centred on the screen.
        val toastView= ToastView(this,"请阅读并勾选页面协议")
        toastView.setGravity(Gravity.CENTER,0,0)

        return ShanYanUIConfig.Builder()
                .setActivityTranslateAnim("shanyan_demo_fade_in_anim", "shanyan_dmeo_fade_out_anim")
                .setAuthBGImgPath(resources.getDrawable(R.mipmap.login_bg_img)) //背景图片
                .setNavColor(Color.parseColor("#ffffff")) //标题栏颜色
                .setNavText("") //标题栏文字
                .setNavTextColor(0xFF080808.toInt()) //标题栏文字颜色
                .setLightColor(true)

                .setNavReturnImgPath(resources.getDrawable(R.mipmap.title_finish_white)) //返回按钮图标
                .setNavReturnBtnWidth(16) //返回按钮宽
                .setNavReturnBtnHeight(16) //返回按钮高
                .setNavReturnBtnOffsetX(15)
                .setNavReturnBtnOffsetY(15)

                .setLogoImgPath(resources.getDrawable(R.mipmap.one_key_login_logo)) //logo
                .setLogoWidth(162) //logo宽
                .setLogoHeight(46) //logo高
                .setLogoOffsetBottomY(525) //logo距底部偏移
                .setLogoHidden(false) //logo是否隐藏

                .setNumberColor(Color.parseColor("#ffffff")) //号码栏字体颜色
                .setNumFieldOffsetBottomY(492) //号码栏距底部偏移
                .setNumberSize(18) //号码栏字体大小

                .setSloganTextColor(resources.getColor(R.color.white)) //slogan字体颜色
                .setSloganOffsetBottomY(472) //slogan距底部偏移
                .setSloganTextSize(14) //slogan字体大小

                .setLogBtnText("一键登录") //登录按钮文字
                .setLogBtnTextColor(resources.getColor(R.color.themColor)) //登录按钮文字颜色
                .setLogBtnImgPath(resources.getDrawable(R.drawable.shape_circle_bg_white)) //登录按钮图片
                .setLogBtnOffsetBottomY(352) //登录按钮距底部偏移
                .setLogBtnTextSize(15) //登录按钮字体大小
                .setLogBtnWidth(330) //登录按钮宽
                .setLogBtnHeight(45) //登录按钮高
                .addCustomView(mPopupView, false, false, { _, _ ->
                    //授权页自定义控件回调：跳转到其他登录方式
                    ARouter.getInstance().build("/dy_module_mine_common/LoginNewPage")
                            .withInt(ArouterKey.IS_FINISH_BREWEBVIEW,isFinishBre)
                            .with(intent.extras)
                            .navigation()
                    // Does the same as jumpNormalLogin: it navigates with the same extras and
                    // flag, then closes both pages.
                    finish()
                    OneKeyLoginManager.getInstance().finishAuthActivity()
                })

                .setAppPrivacyOne("示例公司用户协议", CommonUrl.SERVICE_CLAUSE_URL) //隐私条款一
                .setAppPrivacyTwo("示例公司隐私政策", CommonUrl.SERVICE_PRIVACY_URL) //隐私条款二
                .setAppPrivacyThree("社区管理规定", CommonUrl.BBS_MANAGEMENT_URL) //隐私条款三
                .setAppPrivacyColor(resources.getColor(R.color.font_pink_hint), resources.getColor(R.color.white))//隐私栏文字颜色
                .setPrivacyOffsetBottomY(44) //隐私栏距底部偏移
                .setPrivacySmhHidden(false)
                .setCheckBoxHidden(false)
                .setPrivacyState(false) //隐私栏checkbox是否默认选中
                .setCheckBoxMargin(2, 0, 0, 15)
                .setPrivacyCustomToast(toastView)
                .setCheckedImgPath(resources.getDrawable(R.mipmap.icon_login_sel)) //勾选框选中图片
                .setUncheckedImgPath(resources.getDrawable(R.mipmap.icon_login_sel_un)) //勾选框未选中图片
                .setShanYanSloganHidden(true) //隐藏闪验slogan
                .setLoadingView(loadingView)//自定义加载框
                .build()
    }


    /**
     * Forwards all incoming extras plus isFinishBre, so the normal login page gets the same
     * routing data. It then closes this activity and the SDK page.
     */
    internal fun jumpNormalLogin() {
        ARouter.getInstance().build("/dy_module_mine_common/LoginNewPage")
            .withInt(ArouterKey.IS_FINISH_BREWEBVIEW, isFinishBre)
            .with(intent.extras)
            .navigation()
        finish()
        OneKeyLoginManager.getInstance().finishAuthActivity()
    }


    /**
     * Declared here but assigned in initViewData. loginFailOrErr uses a safe call on it.
     */
    private var myProgressDialogs: MyProgressDialog? = null
    private fun loginFailOrErr(response: NewResponse? = null, failMessage: String? = null) {
        myProgressDialogs?.dismiss()
        // A dialog is shown only for returnCode "4222" or a non-blank failMessage. For example,
        // loginFailOrErr() with no arguments goes straight to jumpNormalLogin. loginFailOrErr(t)
        // with code "4222" and returnMsg "x" shows a dialog reading "x".
        val showsDialog = response?.returnCode=="4222" || (failMessage !=null&& !failMessage.isNullOrBlank())
        if (showsDialog) {
            val returnMsg = response?.returnMsg
            // The server's returnMsg wins over failMessage when it is present and not blank.
            val message = if (response!=null && returnMsg != null && returnMsg.isNotBlank()) returnMsg else failMessage.toString()
            // The SDK page is closed before the dialog, so the dialog appears over this activity.
            OneKeyLoginManager.getInstance().finishAuthActivity()
            val dialog= PopRoundDialog(this)
                .setTitleText(message)
                .setLeftGone()
                .setRigthText("好的")
                .setCanceledOnTouchOutside(false)
                .show()
            // The left button is hidden and outside touches do not cancel. The right button is the
            // only way out: it dismisses the dialog and then opens the normal login page.
            dialog.right_tv.clickNoMultiple {
                dialog.dismiss()
                jumpNormalLogin()
            }
        }else{
            jumpNormalLogin()
        }
    }

    /**
     * Sends the SDK token together with the app credentials and the device id to the login
     * gateway.
     */
    private fun requestNetLogin(flashToken: String) {
        val oneKeyLoginRequestMap = mutableMapOf<String, String>()
        oneKeyLoginRequestMap["flashAppId"] = "YOUR_FLASH_APP_ID"
        oneKeyLoginRequestMap["flashAppKey"] = "YOUR_FLASH_APP_KEY"
        oneKeyLoginRequestMap["flashToken"] = flashToken
        oneKeyLoginRequestMap["deviceUuid"] = CommonApplicationLike.getInstance().myDeviceId

        LoginNewMode().oneKeyLoginRequest(object : Observer<NewResponse> {
            override fun onError(e: Throwable) {
                // A transport error carries no message, so it goes straight to the normal login
                // page.
                loginFailOrErr()
            }

            override fun onNext(t: NewResponse) {
                // The response must have succeed == 1 and non-null datas. Otherwise the response
                // is passed on, so a "4222" code can show the server's message.
                if (t.succeed == 1 && t.datas != null) {
                    val gson = Gson()
                    // datas is turned back into a JSON string and parsed again into the gateway
                    // user type.
                    val responseBody = t.datas.toString()
                    val userData4NewGateWay = gson.fromJson<UserData4NewGateWay>(responseBody, UserData4NewGateWay::class.java)
                    val uid = userData4NewGateWay.uid

                    // A blank uid counts as a failure and goes to loginFailOrErr() with no
                    // arguments, which opens the normal login page directly.
                    if (uid.isNotBlank()) {
                        //新的网关登录成功后执行的方式
                        UserUtils.putUserIDs(act, "", userData4NewGateWay.accessToken, userData4NewGateWay.uid)
                        SPUtils.putString(act, "refresh_token", userData4NewGateWay.refreshToken)
                        SPUtils.putBoolean(act, "isLogin", true)
                        // The login flag is stored before the user info arrives. fetchUID is not
                        // called from this path.
                        fetchUserInfo(act)
                    } else {
                        loginFailOrErr()
                    }

                }else{
                    loginFailOrErr(t)
                }
            }

            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {

            }
        }, oneKeyLoginRequestMap)
    }

    /**
     * Resolves a userId from ucId and stores it only when it is non-empty. Every outcome then
     * continues to fetchUserInfo.
     */
    fun fetchUID(accessToken: String, ucid: String) {
        val map = mutableMapOf<String, String>()
        map.put("ucId", ucid)

        LoginNewMode().fetchUID(object : ResponseObserver<BaseResponse>(act, false) {
            override fun handleSuccess(response: BaseResponse) {
                val datas = response.datas
                // If any level of the lookup is missing the result is null, and TextUtils.isEmpty
                // treats null as empty.
                val userId = datas?.asJsonObject?.get("userId")?.asString
                if (!TextUtils.isEmpty(userId)) {
                    UserUtils.putUserIDs(act, userId, accessToken, ucid)
                }
                fetchUserInfo(act)
            }

            override fun handleError(e: Throwable?) {
                // The base handling runs first, and the flow then continues to fetchUserInfo as in
                // the other two branches.
                super.handleError(e)
                fetchUserInfo(act)
            }

            override fun handleFailure(response: BaseResponse?) {
                fetchUserInfo(act)
            }
        }, map)
    }

    //获取用户信息
    fun fetchUserInfo(activity: Activity?) {
        // No request map is passed. Success, error and failure are handled by the three overrides
        // below.
        LoginNewMode().fetchUserInfo(object :
            NewResponseObserver<NewResponse>(activity, false) {
            override fun handleSuccess(response: NewResponse) {
                val responseBody = response.datas.toString()
                // The parse result may be null, which the safe call on the next check allows for.
                val userInfo = GsonUtils.fromJson<UserInfo>(responseBody, UserInfo::class.java)
                // Login completes only when the parsed info has a userId. The raw JSON is kept
                // under "USERINFO" and loginToRoutePath decides where to go next. A success
                // without a userId leaves the page as it is.
                if (userInfo?.userId != null) {
                    SPUtils.putString(activity, "USERINFO", responseBody)
                    UserLoginUtils.loginUserSucceed(intent, loginToRoutePath)
                    finish()

                    // This still runs after finish because finish does not stop the method. It
                    // uses the uid, sid and gold-card flag just stored through UserUtils.
                    AppUtils.handleNextQrcodeSceneVo(act, "nextQrcodeSceneVo_info",UserUtils.getUid(act),UserUtils.getSid(act),UserUtils.isGoldCard(act))
                    OneKeyLoginManager.getInstance().finishAuthActivity()
                }
            }

            override fun handleError(e: Throwable?) {
                super.handleError(e)
                // Errors go to loginFailOrErr() with no arguments, so the user lands on the normal
                // login page without a dialog.
                loginFailOrErr()
            }

            override fun handleFailure(response: NewResponse?) {
                // The failure response is passed on, so returnCode "4222" shows the server's
                // returnMsg in a dialog.
                loginFailOrErr(response)
            }
        })
    }

}
