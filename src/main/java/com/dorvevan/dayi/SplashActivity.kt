/*
 * Runs the app's launch screen. It reads launch flags from SPUtils, may show a privacy dialog,
 * starts background data and push setup, then asks CityDataPresenter for a start advert sized to
 * the real screen. The presenter answers through showStartAdv or handleResponse: on a first start
 * both play a bundled intro video with an alpha fade; otherwise an advert with a count-down is
 * shown, or the main tab page opens at once. Count-down and fade values are produced on Timer
 * threads and posted to Handlers that update the views, while playFlag, advBean and
 * splashAlphaCount are shared with onResume, which replays the launch decision. Each place that
 * finishes the activity first navigates through ARouter.
 */
package com.dorvevan.dayi

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.DisplayMetrics
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.dalsanor.withbiz.base.BaseApplicationLike
import com.dalsanor.withbiz.upgrade.PrivacyPolicyDialog
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.ArouterKey
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.gyf.immersionbar.ImmersionBar
import com.igexin.sdk.PushManager
import com.lihang.ShadowLayout
import com.dorvevan.dayi.contract.CityContract
import com.dorvevan.dayi.customview.CustomVideoView
import com.dorvevan.dayi.mvpmodel.CityModel
import com.zaldenor.home.api.bean.StartAdvBean
import com.torvomex.base.CommonApplicationLike
import com.torvomex.base.NewResponse
import com.torvomex.glideConfig.GlideApp
import com.torvomex.utils.SPUtils
import com.torvomex.utils.TimeServiceManager
import app.citydata.CityDataPresenter
import java.util.Timer
import java.util.TimerTask

/**
 * Implements CityContract.View so CityDataPresenter can call back into it; showLoading,
 * hideLoading, killMyself and showMessage have empty bodies, so only showStartAdv, handleResponse
 * and getDayiContext have any effect.
 */
class SplashActivity : AppCompatActivity(), CityContract.View {

    private lateinit var countDownLayout: ShadowLayout
    private lateinit var checkAdLayout: ShadowLayout
    private lateinit var markLayout: ShadowLayout
    private var versionText: TextView? = null
    private var presenter: CityDataPresenter? = null
    private var rootView: View? = null
    private var videoView: CustomVideoView? = null
    private var logoImage: ImageView? = null
    private var context: Context? = null
    /**
     * True until the intro video has been started once, because playIntroVideo writes
     * IS_FIRST_START as false.
     */
    var isFirstStart = false
    /**
     * True while the new privacy policy has not been accepted; in onCreate it chooses between
     * showing PrivacyPolicyDialog and running initData.
     */
    var isFirst = false
    /**
     * Set once the presenter has answered; onResume checks it to replay showStartAdv, so it is
     * still false on the first onResume after onCreate.
     */
    var playFlag = false
    private var alphaHandler: Handler? = null
    /**
     * Alpha value posted by the fade timer, lowered by one every 6 ms from 255 and reset to 255 in
     * onResume.
     */
    var splashAlphaCount = 255
    var haveAdv = false
    private var adImage: ImageView? = null
    private var secondImage: ImageView? = null
    private var countDownText: TextView? = null
    private var skipText: TextView? = null
    /**
     * Value posted each second by the count-down task; the handler leaves the screen when a posted
     * value is 0 or less.
     */
    private var countDown = 3
    private var countDownHandler: Handler? = null
    private var advBean: StartAdvBean? = null
    /**
     * Shared by every count-down task and cancelled in skipToMain, onAdClick, the count-down
     * handler and onDestroy; a java.util.Timer accepts no new tasks after cancel.
     */
    private val timer: Timer = Timer()
    private var countDownTask: TimerTask? = null

    /**
     * 清理过期的抢购缓存
     */
    private fun clearExpiredRushCache() {
        // 每次启动都进行一次超时检测 将对象上次更新时间与当前服务时间作差
        val currentTime = TimeServiceManager.getInstance().serviceTime
        val lastUpdateTime: Long = SPUtils.getLong(this, "LAST_RUSH_TIME", 0)
        // Uses the service time rather than the device clock. 86400000 ms is 24 hours: a stored
        // time of 1,000,000 and a service time of 90,000,000 give an age of 89,000,000 ms, so the
        // six rush keys are removed. A missing timestamp reads as 0 and also clears them.
        if (lastUpdateTime == 0L || currentTime - lastUpdateTime > 86400000) {
            // 超过24小时,无论缓存对象,均清理了
            SPUtils.remove(this, "goodsName")
            SPUtils.remove(this, "goodsPrice")
            SPUtils.remove(this, "goodsUnit")
            SPUtils.remove(this, "firstRushImagePath")
            SPUtils.remove(this, "coinValue")
            SPUtils.remove(this, "goodsPackage")
        }
    }


    /**
     * 初始化个推别名
     */
    private fun initLoginPush() {
        // Alias work runs only for a logged-in user and is keyed by the UCID stored in
        // preferences.
        if (SPUtils.getBoolean(CommonApplicationLike.instance.application, "isLogin", false)) {
            val uCode: String = SPUtils.getString(this, "UCID", "")
            // 先解绑,再绑定
            Handler().postDelayed({ unbindPushAlias(uCode) }, 1000)
            // The 1 s and 3 s delays on main-thread Handlers order the calls, so the alias is
            // unbound before the same UCID is bound again.
            Handler().postDelayed({ bindPushAlias(uCode) }, 3000)
        }
        // 预取号
        OneKeyLoginManager.getInstance()
            .getPhoneInfo { code, result ->
                savePhoneCode(
                    code,
                    result
                )
            }
    }

    // 保存预取号结果码
    private fun savePhoneCode(code: Int, result: String) {
        Log.w("VVV", "预取号： code==$code   result==$result")
        // Only the result code is stored; the result text goes to the log.
        SPUtils.putInt(this, "ONE_KEY_LOGIN_GET_PHONE_CODE", code)
    }

    //发送屏幕的宽和高
    private fun sendScreenMetrics() {
        val wm = windowManager
        val outMetrics = DisplayMetrics()
        // getRealMetrics reports the full display size, including system bar areas; the presenter
        // receives the height first, then the width.
        wm.defaultDisplay.getRealMetrics(outMetrics)
        val screenWidth = outMetrics.widthPixels
        val screenHeight = outMetrics.heightPixels
        presenter?.fetchAdvert(screenHeight, screenWidth)
    }

    //设置启动页显示
    private fun setAdViewsVisible(visible: Boolean) {
        // Passing false changes nothing; only the true branch switches the screen to the static
        // advert with its count-down, check-ad and mark layouts.
        if (visible) {
            adImage!!.setImageAlpha(255)
            adImage!!.setVisibility(View.VISIBLE)
            videoView?.setVisibility(View.GONE)
            logoImage!!.setVisibility(View.GONE)
            secondImage!!.setVisibility(View.GONE)
            skipText?.setVisibility(View.GONE)
            countDownLayout.setVisibility(View.VISIBLE)
            checkAdLayout.setVisibility(View.VISIBLE)
            markLayout.setVisibility(View.VISIBLE)
        }
    }

    private fun setupAdClicks(bean: StartAdvBean?) {
        // For a bizType 8 advert, the presenter preloads subscribe static resources while the
        // advert is on screen.
        if (bean != null && bean.result != null && bean.result!!.bizType == 8) {
            //预加载静态资源
            presenter?.fetchSubscribeStaticResource(this)
        }
        // The count-down layout acts as the skip control, and the check-ad layout opens the advert
        // target.
        clickNoMultiple(countDownLayout) { skipToMain() }
        clickNoMultiple(checkAdLayout) { onAdClick() }
        // Handler() binds to the looper of the calling thread; TimerTask.run executes on the Timer
        // thread, so values are posted here and the view changes happen on the handler's thread.
        countDownHandler =
            object : Handler() {
                override fun handleMessage(msg: Message) {
                    super.handleMessage(msg)
                    // With countDown at 3, the task posts 3, 2 and 1 at 0 s, 1 s and 2 s, then 0
                    // at 3 s, which opens the main page, stops the timer and finishes.
                    if (msg.what <= 0) {
                        val mainPath: String = "/dy_module_main/MainTabPage"
                        ARouter.getInstance().build(mainPath).withTransition(R.anim.c, R.anim.d)
                            .greenChannel().navigation(this@SplashActivity)
                        timer.cancel()
                        finish()
                    } else {
                        countDownText?.setText(msg.what.toString())
                    }
                }
            }

        // Cancelling the previous task keeps a replay from onResume from running two count-downs
        // at once; countDown is not reset, so it goes on from its current value.
        countDownTask?.cancel()
        countDownTask = object : TimerTask() {
            override fun run() {
                countDownHandler?.sendEmptyMessage(countDown)
                countDown--
            }
        }
        timer.schedule(countDownTask!!, 0, 1000)

    }

    //设置播放效果
    private fun playIntroVideo() {
        // Clearing IS_FIRST_START here makes later launches skip the video path.
        SPUtils.putBoolean(this, "IS_FIRST_START", false)
        videoView?.setVisibility(View.VISIBLE)
        adImage!!.visibility = View.GONE
        secondImage!!.visibility = View.GONE
        // The video is the raw resource R.raw.a, played through an android.resource URI built from
        // the package name.
        videoView?.setVideoURI(
            Uri.parse(
                "android.resource://"
                        + packageName + "/" + R.raw.a
            )
        )
        videoView?.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {

            override fun onPrepared(player: MediaPlayer) {
                // The view's background stays until MEDIA_INFO_VIDEO_RENDERING_START, then becomes
                // transparent; returning true reports every info event as handled.
                player.setOnInfoListener { mp, what, extra ->
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        videoView?.setBackgroundColor(Color.TRANSPARENT)
                    }
                    true
                }
            }
        })
        videoView?.start()
        playFlag = true
        //开始广告loading
        startAlphaFade()
    }

    /**
     * Fades adImage and secondImage from alpha 255 downwards on a Timer local to this call, then
     * switches to the advert image if one has arrived.
     */
    private fun startAlphaFade() {
        val fadeTimer = Timer()
        alphaHandler = object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // Posting 255 down to 0 takes 256 ticks, about 1.5 s at 6 ms each; the first
                // negative value cancels the fade timer.
                if (msg.what >= 0) {
                    adImage!!.imageAlpha = msg.what
                    secondImage!!.imageAlpha = msg.what
                } else {
                    fadeTimer.cancel()
                    // With an advert result, haveAdv is set, secondImage is hidden and the
                    // material is loaded into adImage; with no result, the fade just ends.
                    if (advBean != null && advBean!!.result != null) {
                        haveAdv = true
                        secondImage!!.visibility = View.GONE
                        GlideApp.with(CommonApplicationLike.instance).load(advBean!!.result!!.materialUrl).
                        centerCrop().
                        dontAnimate().
                        into(adImage!!)
                    }
                }
            }
        }
        //每6毫秒执行一次
        fadeTimer.schedule(object : TimerTask() {
            override fun run() {
                alphaHandler?.sendEmptyMessage(splashAlphaCount)
                splashAlphaCount--
            }
        }, 0, 6)
    }


    /**
     * Runs only when the privacy dialog is not shown. The 1.0 to 1.0 alpha animation leaves the
     * view unchanged, and its end callback is what requests the advert through sendScreenMetrics.
     */
    private fun initData() {
        val alphaAnimation = AlphaAnimation(1.0f, 1.0f)//透明度的变化过程
        alphaAnimation.setDuration(200) //该动画的持续时间
        rootView!!.setAnimation(alphaAnimation) //设置要播放的动画
        alphaAnimation.setFillAfter(true) //动画执行完后是否停留在执行完的状态
        alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                sendScreenMetrics()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })

    }

    /**
     * Consent is saved and the Unicorn and GeTui SDKs are set up before any data request or alias
     * work runs. sendScreenMetrics is then called directly, so the advert request follows consent
     * without going through initData.
     */
    private fun onPolicyAgreed(dialog: PrivacyPolicyDialog, activity: Activity, v1: View) {
        // 点击了同意隐私政策,允许接下来的操作
        dialog.dismiss()
        //保存已经同意协议的状态
        SPUtils.putBoolean(application, "IS_ALREADY_AGREEN", true)
        BaseApplicationLike.options = AppUtils.ysfOptions()
        AppUtils.initUniCorn(BaseApplicationLike.options)

        //初始化个推
        AppUtils.initGeTui()
        //之后启动不再显示隐私政策弹窗
        SPUtils.putBoolean(application, "FIRST_START_NEW_POLICY", false)

        // Repeats the requests that onCreate makes for users who agreed earlier, so a first-time
        // user gets the same start-up data.
        presenter!!.fetchCities()
        // 基础数据请求
        presenter!!.requestBaseData()
        //初始化个推
        initLoginPush()
        sendScreenMetrics()
    }

    /**
     * Stops the count-down, starts the main tab page and records a click event, then opens the
     * advert target after it and finishes.
     */
    fun onAdClick() {
        //取消倒计时
        timer.cancel()
        var targetPath = "/dy_module_main/MainTabPage"
        ARouter.getInstance().build(targetPath)
            .greenChannel().withTransition(R.anim.c, R.anim.d)
            .navigation(this)
        DYAgentUtils.sendData(this, "apptg_qdtg_dj") { hashMap ->
            hashMap["bizId"] = advBean?.result?.bizId
            hashMap["bizType"] = advBean?.result?.bizType
        }
        val result = advBean?.result
        // jumpType 1 routes by bizType to a native page fed with bizId, or with jumpUrl for type
        // 6, and unknown types are only logged. jumpType 2 opens jumpUrl in a web page, and any
        // other jumpType leaves only the main page.
        if (advBean != null && result != null && result.jumpType == 1) {
            when (result.bizType) {
                1 -> ARouter.getInstance().build("/dy_module_yigou/GoodsDetailsPage")
                    .withString("goodId", result.bizId).navigation()
                2 -> {
                    DYAgentUtils.sendData(this, "cy_wzxqy_wzxq") { hashMap ->
                        hashMap["articleId"] = advBean?.result?.bizId
                        hashMap["source"] = 11
                        hashMap["association"] = ""
                    }
                    ARouter.getInstance().build("/dy_module_find/ArticleDetailPage")
                        .withString("articleId", result.bizId)
                        .navigation()
                }
                6 -> ARouter.getInstance().build("/dy_module_yigou/GoodsDetails4SubscribePage")
                    .withString(
                        "rush_h5Url",
                        result.jumpUrl
                    )
                    .withTransition(R.anim.scale_in_4_subscribe, R.anim.scale_out_4_subscribe)
                    .navigation()
                7 -> ARouter.getInstance().build("/dy_module_yigou/SubscribeDetailPage")
                    .withString("activityId", result.bizId).navigation()
                10 -> ARouter.getInstance().build("/dy_module_find/TeaBookDetailPage")
                    .withString("proId", result.bizId)
                    .withInt(ArouterKey.CHADIAN_DETAIL_FROM_PAGE, 14)
                    .navigation()
                else -> Log.w("未知的业务类型数据", "bizType=" + result.bizType)
            }
        } else if (advBean != null && advBean?.result != null && advBean?.result?.jumpType == 2) {
            ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage")
                .withString("weburl", advBean?.result?.jumpUrl).navigation()
        }
        finish()
    }

    /**
     * Bound to the count-down layout's click; it goes to the main page without waiting for the
     * count-down to end.
     */
    fun skipToMain() {
        timer.cancel()
        ARouter.getInstance().build("/dy_module_main/MainTabPage")
            .greenChannel().withTransition(R.anim.c, R.anim.d)
            .navigation(this)
        finish()
    }

    override fun getDayiContext(): Activity {
        return this
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }


    override fun killMyself() {


    }

    /**
     * Returns false without calling super, so the base Activity's onKeyDown handling is skipped
     * for every key.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return false
    }

    /**
     * Can run more than once: first from the presenter, then from onResume with the stored bean.
     * haveAdv is set only for a non-empty bizId and is never cleared here.
     */
    override fun showStartAdv(bean: StartAdvBean?) {
        this.advBean = bean
        this.playFlag = true
        if (advBean?.result?.bizId?.isNotEmpty() == true) {
            this.haveAdv = true
        }
        // On a first start the intro video wins over any advert, and its completion listener opens
        // the main page.
        if (isFirstStart) {
            playIntroVideo()
            videoView?.setOnCompletionListener {
                val mainPath: String = "/dy_module_main/MainTabPage"
                ARouter.getInstance().build(mainPath).withTransition(R.anim.c, R.anim.d)
                    .greenChannel().navigation(this)
                finish()
            }
        } else {
            if (this.haveAdv) { //启动图显示逻辑
                // Shows the advert material full-screen, then turns on its layouts and starts the
                // count-down.
                GlideApp.with(this)
                    .load(advBean?.result?.materialUrl)
                    .centerCrop()
                    .dontAnimate()
                    .into(adImage!!)
                setAdViewsVisible(true)
                setupAdClicks(advBean)
            } else { //首页
                ARouter.getInstance().build("/dy_module_main/MainTabPage")
                    .withTransition(R.anim.c, R.anim.d)
                    .greenChannel().navigation(this)
                finish()
            }
        }
    }

    /**
     * Presenter callback that carries no advert: it takes the same first-start video path as
     * showStartAdv and otherwise goes straight to the main page.
     */
    override fun handleResponse(response: NewResponse?) {
        playFlag = true
        if (isFirstStart) {
            playIntroVideo()
            videoView?.setOnCompletionListener {
                val mainPath: String = "/dy_module_main/MainTabPage"
                ARouter.getInstance().build(mainPath).withTransition(R.anim.c, R.anim.d)
                    .greenChannel().navigation(this)
                finish()
            }
        } else {
            ARouter.getInstance().build("/dy_module_main/MainTabPage")
                .withTransition(R.anim.c, R.anim.d)
                .greenChannel().navigation(this)
            finish()
        }
    }

    override fun showMessage(s: String?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated into rootView, so initData can attach its animation and later
        // view lookups go through it.
        rootView = View.inflate(this, R.layout.b, null);
        setContentView(rootView)
        context = this
        // Both flags default to true, so a fresh install shows the privacy dialog and also takes
        // the intro video path.
        isFirst = SPUtils.getBoolean(application, "FIRST_START_NEW_POLICY", true)
        isFirstStart = SPUtils.getBoolean(this, "IS_FIRST_START", true)
        //沉浸式
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .fullScreen(true)
            .transparentStatusBar()
            .transparentNavigationBar()
            .init()

        //版本信息
        versionText = findViewById(R.id.r)
        videoView = rootView!!.findViewById(R.id.b)
        logoImage = rootView!!.findViewById(R.id.g)
        adImage = rootView!!.findViewById(R.id.d)
        secondImage = rootView!!.findViewById(R.id.e)
        countDownText = rootView!!.findViewById(R.id.t)
        countDownLayout = rootView!!.findViewById(R.id.p)
        checkAdLayout = rootView!!.findViewById(R.id.o)
        markLayout = rootView!!.findViewById(R.id.q)
        // skipText looks up R.id.r, the same id as versionText, so both fields refer to one view.
        skipText = rootView!!.findViewById(R.id.r)
        //MVP presenter
        presenter = CityDataPresenter(CityModel(), this)
        //清理过期的抢购缓存
        clearExpiredRushCache()

        versionText!!.text = AppUtils.getAppVersionName(this)
        // Users who agreed earlier start data requests and push setup at once; new users wait for
        // onPolicyAgreed.
        if (SPUtils.getBoolean(application, "IS_ALREADY_AGREEN", false)) {
            presenter!!.fetchCities()
            presenter!!.requestBaseData()
            initLoginPush()
        }
        if (isFirst) {
            // The dialog's privacy_yes view is the agree button; its click runs onPolicyAgreed,
            // which also requests the advert.
            PrivacyPolicyDialog(this).apply {
                show()
                //同意
                privacy_yes?.setOnClickListener { view -> onPolicyAgreed(this, this@SplashActivity, view) }

            }
        } else {
            initData()
        }


    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        // Cancelling the count-down Timer stops its task from posting to the handler after the
        // activity is destroyed.
        timer.cancel()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Later resumes hide both images, set the logo alpha to 0, reset the fade counter and
        // replay showStartAdv with the stored bean.
        if (playFlag) {
            adImage?.setVisibility(View.INVISIBLE)
            secondImage?.setVisibility(View.INVISIBLE)
            logoImage?.imageAlpha = 0
            splashAlphaCount = 255
            showStartAdv(advBean)
        }
    }

    companion object {

        /**
         * 解绑别名
         */
        private fun unbindPushAlias(pushAlias: String) {
            // Unbinds through the application context; the boolean result only chooses the log
            // message.
            val result = PushManager.getInstance().unBindAlias(
                CommonApplicationLike.instance.application,
                pushAlias,
                false
            )
            Log.i(
                "个推别名-SplashActivity",
                if (result) "解绑成功 $pushAlias" else "解绑失败"
            )
        }

        /**
         * 绑定别名
         */
        private fun bindPushAlias(uCode: String) {
            // Binds the UCID as the alias; a failed bind is only logged and not retried.
            val result = PushManager.getInstance().bindAlias(
                CommonApplicationLike.instance.application, uCode
            )
            Log.i(
                "个推别名-SplashActivity",
                if (result) "别名绑定成功 $uCode" else "别名绑定失败"
            )
        }
    }
}
