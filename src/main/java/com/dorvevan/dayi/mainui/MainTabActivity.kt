/*
 * Hosts the app's bottom-tab screen: a RadioGroup picks one of five module fragments, each created
 * through ARouter on first use, added once to fl_container and then switched by hiding all others
 * and showing it. Launch and new intents steer the screen through a tab name or index in the
 * from_where extra, a "Notify" origin that routes to a limited-offer goods page, a push payload in
 * "para", and a deep-link URI read on resume. Each resume asks the upgrade presenter to check; its
 * View callbacks showUpgradeDialog and activityMessage2View either show the download dialog or go
 * on to the clipboard-driven activity dialog. RxBus codes carry messages in and out, and the back
 * key needs two presses within three seconds to exit.
 */
package com.dorvevan.dayi.mainui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.RadioGroup

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.sysavan.settingsmodule.fragment.MineFragment
import com.dalsanor.withbiz.alioss.OssManager
import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.zaldenor.dyfindmodule.api.bean.LocationBean
import com.dalsanor.withbiz.customview.ActivityDialog
import com.dalsanor.withbiz.customview.CommonDialog
import com.dalsanor.withbiz.mvp.contract.UpgradeContract
import com.dalsanor.withbiz.mvp.model.UpgradeModel
import com.dalsanor.withbiz.mvp.presenter.UpgradePresenter
import com.dalsanor.withbiz.pushService.GeTuiPushBean
import com.dalsanor.withbiz.pushService.PushStartActivityUtils
import com.dalsanor.withbiz.upgrade.UdateDialog
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.doubleClick
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.toImageUrl
import com.igexin.sdk.PushManager
import com.dorvevan.dayi.R
import com.dorvevan.dayi.databinding.ActivityMainBinding
import com.zaldenor.dy_module_teamoments.fragment.TeaMomentsFragment
import com.zaldenor.dyfindmodule.fragment.FindFragment
import com.zaldenor.yigou.YiGouFragment
import com.zaldenor.yigou.fragment.CategoryFragment
import com.torvomex.RxBus.RxBus
import com.torvomex.RxBus.RxSubscribe
import com.torvomex.base.CommonApplicationLike
import com.torvomex.constants.AppConstants
import com.torvomex.debug.DebugMessageListActivity
import com.torvomex.glideConfig.GlideApp
import com.torvomex.utils.CommonAppUtils
import com.torvomex.utils.DownloadUtil
import com.torvomex.utils.GsonUtils
import com.torvomex.utils.LogUtil
import com.torvomex.utils.SPUtils
import com.torvomex.utils.ToastUtil

import app.analytics2.AnalyticsController

import java.io.File
import java.io.IOException
import java.util.Arrays

import okhttp3.Request

@Route(path = "/dy_module_main/MainTabPage")
class MainTabActivity : AppCompatActivity(), View.OnClickListener, RadioGroup.OnCheckedChangeListener,
    UpgradeContract.View {

    private val fragmentManager = supportFragmentManager
    /**
     * Fragments this activity has added, in the order they were first added; showFragment hides
     * only entries of this list, so a fragment missing from it is never hidden.
     */
    private var fragments: MutableList<Fragment> = ArrayList()
    private var yiGouFragment: Fragment? = null
    private var findFragment: Fragment? = null
    private var categoryF: Fragment? = null
    private var mineFragment: Fragment? = null
    private var teaMomentsFragment: Fragment? = null

    private var upgradePresenter: UpgradePresenter? = null


    /**
     * True for three seconds after a first back press; the handler below clears it when the
     * delayed message arrives.
     */
    private var mIsExit = false
    private var handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            mIsExit = false
        }
    }
    private lateinit var binding: ActivityMainBinding
    private var geTuiPushBean: GeTuiPushBean? = null
    /**
     * Category preset taken from the latest onNewIntent; passed to the category fragment as
     * arguments when that tab is selected, and cleared by categoryBridgeData.
     */
    var mainId: String? = null
    var subId: String? = null

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before inflation so the inflated views take this theme.
        setTheme(R.style.MainTheme)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The @RxSubscribe methods below pair with this registration; onDestroy removes it.
        if (!RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().register(this)
        }
        if (AppConstants.ISLOGDEBUG && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            // With the debug flag on and API 25 or later, removes the dynamic shortcut whose id
            // matches the one addShortcut creates.
            getSystemService(ShortcutManager::class.java).removeDynamicShortcuts(listOf("shortcut_id_debug"))
        }
        OssManager.getManagerInstance().fetchOssTokenAsync()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        upgradePresenter = UpgradePresenter(UpgradeModel(), this)
        initView()
        initFragment()
        // 个推展示
        if (SPUtils.getBoolean(this, "push_msg", true)) {
            // The push SDK is switched on or off on every creation to follow the stored "push_msg"
            // preference, which counts as on when never set.
            PushManager.getInstance().turnOnPush(this)
        } else {
            PushManager.getInstance().turnOffPush(this)
        }
        // Only the "Notify" origin is acted on here: it routes to the limited-offer goods details
        // with the goodId, ruleId and productId extras, any of which may be null.
        fromWhere = intent.getStringExtra(FROM_WHERE)
        // 获取是否通知栏跳转
        if (fromWhere != null && fromWhere == "Notify") {
            val mGoodId = intent.getStringExtra("goodId")
            val mRuleId = intent.getStringExtra("ruleId")
            val mProductId = intent.getStringExtra("productId")
            ARouter.getInstance().build("/dy_module_yigou/GoodsDetails4LimitedPage")
                .withString("goodId", mGoodId)
                .withString("ruleId", mRuleId)
                .withString("productId", mProductId)
                .navigation()
        }
        // 个推跳转逻辑
        geTuiPush()
    }

    /**
     * On API 25 or later installs one dynamic shortcut that opens DebugMessageListActivity;
     * assigning dynamicShortcuts replaces all existing dynamic shortcuts instead of adding to
     * them.
     */
    private fun addShortcut() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val mDebugShortcutInfo = ShortcutInfo.Builder(this, "shortcut_id_debug")
                .setShortLabel(getString(R.string.app_debug)).setLongLabel(getString(R.string.app_debug))
                .setIcon(Icon.createWithResource(this, R.mipmap.app_debug))
                .setIntent(Intent(Intent.ACTION_VIEW).setClass(this, DebugMessageListActivity::class.java))
                .build()
            getSystemService(ShortcutManager::class.java).dynamicShortcuts = Arrays.asList(mDebugShortcutInfo)
        }
    }

    private fun initView() {
        binding.rgTab.setOnCheckedChangeListener(this@MainTabActivity)
        // The notification check runs at most once per stored preferences: only when it has not
        // been recorded yet and the first-start flag is already false, so the very first launch
        // skips it; the flag is then set whatever the user chooses.
        val isCheckedNotificationEnabled = SPUtils.getBoolean(this, "IS_CHECKED_NOTIFICATION_ENABLED", false)
        val isFirstStartNewLocation = SPUtils.getBoolean(this, "first_start_4_new_location", true)
        if (!isCheckedNotificationEnabled && !isFirstStartNewLocation) {
            checkNotificationEnabled() // 通知权限检测处理
            SPUtils.putBoolean(this, "IS_CHECKED_NOTIFICATION_ENABLED", true)
        }
    }

    private fun initFragment() {
        // Calls the listener directly so the shopping tab is added and shown at startup; the
        // RadioGroup's checked button is not changed by this call.
        onCheckedChanged(binding.rgTab, R.id.rb_yi_gou)
        registerDoubleClick()
    }

    // 判断通知是否打开
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private fun checkNotificationEnabled() {
        val enabled = isNotificationEnabled(this)
        Log.i("个推", "通知权限状态: $enabled")
        if (!enabled) {
            CommonDialog(this).isShowTitle(false).setContent("检测到您的通知权限已关闭，暂无法接收通知消息，请前往开启。")
                .setConfirmName("去开启")
                .setCancelName("暂不开启").setConfirmClickListener { bean: CommonDialog ->
                    val mIntent = Intent()
                    // On API 26 or later the package goes in EXTRA_APP_PACKAGE; the else branch
                    // supplies the "app_package" and "app_uid" extras instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        mIntent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                        mIntent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                    } else {
                        mIntent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                        mIntent.putExtra("app_package", packageName)
                        mIntent.putExtra("app_uid", applicationInfo.uid)
                    }
                    // NEW_TASK lets the settings screen open as its own task.
                    mIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(mIntent)
                    bean.dismiss()
                }.show()
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    fun isNotificationEnabled(context: Context?): Boolean {
        // A null context throws here; the result is the app-wide notification switch.
        val manager = NotificationManagerCompat.from(context!!)
        return manager.areNotificationsEnabled()
    }

    private fun geTuiPush() {
        //个推-厂商参数
        val pushJson = intent.getStringExtra("para")
        Log.i("个推-厂商参数", "pushJson= $pushJson")
        if (!TextUtils.isEmpty(pushJson)) {
            geTuiPushBean = GsonUtils.fromJson(pushJson, GeTuiPushBean::class.java)
        }
        if (geTuiPushBean != null) {
            Log.i("个推-厂商", "跳转")
            // The no-argument Handler posts to the current thread's looper, the main one here,
            // since this runs from onCreate and onNewIntent; after 200 ms it logs the click with
            // messageId and taskId, then routes.
            Handler().postDelayed({
                // 添加埋点
                DYAgentUtils.sendData(this@MainTabActivity, "noti_push_click") {
                    it.put("messageId", geTuiPushBean?.messageId)
                    it.put("taskId", geTuiPushBean?.taskId)
                }
                // pointType and pointValue choose the destination page.
                PushStartActivityUtils.toStartActivity(
                    this@MainTabActivity,
                    geTuiPushBean!!.pointType,
                    geTuiPushBean!!.pointValue
                )
                // Cleared so the same payload is not routed again on a later call that brings no
                // new one.
                geTuiPushBean = null
            }, 200)
        }
    }

    private fun registerDoubleClick() {
        for (i in 0 until binding.rgTab.childCount) {
            val radioView = binding.rgTab.getChildAt(i)
            radioView.doubleClick {
                when (it.id) {
                    R.id.rb_category -> {
                        val fg = categoryF
                    }
                    R.id.rb_tea_moments -> {
                        val fg = teaMomentsFragment
                    }
                    R.id.rb_yi_gou -> {
                        val fg = yiGouFragment
                    }
                    R.id.rb_find -> {
                        val fg = findFragment
                    }
                }
            }
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
        //不调用super，不保存状态
    }

    override fun onNewIntent(intent: Intent) {
        // Set first so later reads of intent, in geTuiPush and in onResume's deep-link handling,
        // see this new intent.
        setIntent(intent)
        fromWhere = intent.getStringExtra(FROM_WHERE)
        val bundleExtras = intent.extras
        // The from_where extra may hold an Int tab index or a String tab name; getStringExtra
        // above yields null for an Int, so fromWhere is set again in the String branch.
        val tabIndex = bundleExtras?.get(FROM_WHERE)
        mainId = intent.getStringExtra("mainId")
        subId = intent.getStringExtra("subId")
        when (tabIndex) {
            is Int -> {
                // Only indices 0 to 3 of rgTab's children are accepted; e.g. 2 checks the third
                // radio button, which fires onCheckedChanged. Any other Int is ignored.
                if (tabIndex in 0..3) {
                    val radioButton = binding.rgTab.getChildAt(tabIndex)
                    binding.rgTab.check(radioButton.id)
                }
            }

            is String -> {
                fromWhere = tabIndex
                when (fromWhere) {
                    "HomeFragment", "YiGouFragment" -> {
                        binding.rgTab.check(R.id.rb_yi_gou)
                    }
                    "Notify" -> {
                        val mGoodId = intent.getStringExtra("goodId")
                        val mRuleId = intent.getStringExtra("ruleId")
                        val mProductId = intent.getStringExtra("productId")
                        ARouter.getInstance().build("/dy_module_yigou/GoodsDetails4LimitedPage")
                            .withString("goodId", mGoodId)
                            .withString("ruleId", mRuleId)
                            .withString("productId", mProductId)
                            .navigation()
                    }
                    "TabCategory" -> {
                        binding.rgTab.check(R.id.rb_category)
                    }
                    "TeaMomentsFragment" -> {
                        binding.rgTab.check(R.id.rb_tea_moments)
                    }
                    "MineFragment" -> {
                        binding.rgTab.check(R.id.rb_mine)
                    }
                    "TabDiscover" -> {
                        binding.rgTab.check(R.id.rb_find)
                    }
                    "MineFragment_Login" -> {
                        // The current mine fragment is removed from both the manager and the list,
                        // so showFragment no longer touches it, and a fresh instance is routed,
                        // added and shown.
                        mineFragment?.let {
                            fragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
                            fragments.remove(it)
                        }
                        mineFragment = null
                        mineFragment = ARouter.getInstance().build("/dy_module_mine_address/MineFragment").navigation() as Fragment
                        binding.imageView.visibility = View.GONE
                        binding.textView.visibility = View.GONE
                        addFragment(mineFragment)
                        // Shown directly without rgTab.check, so the checked button stays where it
                        // was.
                        showFragment(mineFragment)
                    }
                }
            }
        }

        super.onNewIntent(intent)
        // 个推逻辑
        geTuiPush()
    }

    override fun getResources(): Resources {
        // Every call resets the configuration to defaults, for example font scale 1.0, so the
        // user's font-size setting does not scale this activity's text.
        val res = super.getResources()
        val config = Configuration()
        config.setToDefaults()
        res.updateConfiguration(config, res.displayMetrics)
        return res
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tea_house -> {
                ARouter.getInstance().build("/dy_module_find/TeaHousePage").withTransition(
                    com.zaldenor.home.R.anim.push_buttom_in,
                    com.zaldenor.home.R.anim.push_buttom_out
                ).navigation(this)
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected override fun onDestroy() {
        super.onDestroy()
        if (RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().unRegister(this)
        }
        // Deletes the upgrade package at this cache path, if present, when the activity is
        // destroyed.
        val mApkFile = File(application.cacheDir.toString() + "/Yiyouhui/download/yiyouhui.apk")
        if (mApkFile.exists()) {
            LogUtil.output("apkFileapkFileapkFile11111")
            mApkFile.delete()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Example: first press sets mIsExit, shows the toast, posts message 0 for 3000 ms and
        // consumes the key; a second press within 3 s calls finish and passes the key to super;
        // after 3 s the handler resets the flag, so the next press counts as a first one again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!mIsExit) {
                mIsExit = true
                ToastUtil.toastShow(applicationContext, "再按一次退出")
                handler.sendEmptyMessageDelayed(0, 3000)
                return true
            }
            finish()
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun showTeaTicketPop(text: String?) {
        // Null or empty text hides both the ticket image and its label; otherwise both are shown
        // with the text.
        if (TextUtils.isEmpty(text)) {
            binding.imageView.visibility = View.GONE
            binding.textView.visibility = View.GONE
        } else {
            binding.imageView.visibility = View.VISIBLE
            binding.textView.visibility = View.VISIBLE
            binding.textView.text = text
        }
    }

    /**
     * RxBus code 10006 delivers the ticket text.
     */
    @RxSubscribe(code = 10006)
    fun onMessageEvent(text: String) {
        showTeaTicketPop(text)
    }

    private fun showMyDialog(
        version_id: Int, version: String, description: String, url: String, apk_version: String, version_desc: String,
        is_update: Boolean
    ) {
        val upgradeVersion = SPUtils.getString(this@MainTabActivity, "upgrade_version", "")
        // The skip key is apk_version joined to version_id, e.g. "2.1.0" and 2 give "2.1.02"; it
        // matches only after the user pressed "no upgrade" for that pair, and then the dialog is
        // skipped and the clipboard flow runs instead.
        if (apk_version + version_id == upgradeVersion) {
            val clipText = AppUtils.getClipText()
            // Non-empty clipboard text posts OPEN_ACTIVITY_DIALOG and asks the presenter for
            // activity details, which arrive in activityMessage2View; empty text posts 10007.
            if (!TextUtils.isEmpty(clipText))
            {
                RxBus.getRxBus().post(RXBusCodeConstants.OPEN_ACTIVITY_DIALOG)
                //获取活动详情数据
                upgradePresenter!!.fetchActivityDetailData(clipText, LocationBean())
            } else {
                RxBus.getRxBus().post(10007)
            }
            return
        }
        // One dialog instance is reused across calls; its button listeners are set again each
        // time.
        if (null == myDialog) {
            myDialog = UdateDialog(this)
        }
        myDialog!!.setDialogMessage(version_desc, "v$apk_version", version, description)
        myDialog!!.setIsForce(is_update)
        myDialog!!.show()
        // Set after show; neither outside touches nor the back key dismiss it, so the user must
        // press a button.
        myDialog!!.mDialog.setCanceledOnTouchOutside(false)
        myDialog!!.mDialog.setCancelable(false)
        myDialog!!.upgrade_bt.setOnClickListener {
            myDialog!!.setProgressBarTrue(is_update)
            myDialog!!.setProgress(0)
            // Downloads into the cache download folder; every callback below works on the same
            // dialog.
            DownloadUtil.downloadFile(url, CommonApplicationLike.getInstance().cacheDir.toString() + "/Yiyouhui/download", object : DownloadUtil.ResultCallback<String?>() {
                override fun onError(request: Request, e: Exception) {
                    // On failure the dialog is dismissed and shown again with the same text, so
                    // the user can retry.
                    myDialog!!.dismiss()
                    myDialog!!.setDialogMessage(version_desc, "v$apk_version", version, description)
                    myDialog!!.setIsForce(is_update)
                    myDialog!!.show()
                    ToastUtil.toastShow(this@MainTabActivity, "下载失败")
                }

                override fun onProgress(total: Double, current: Double) {
                    // Example: 3.49 MB of 10 MB gives 34.9, which toInt truncates to 34.
                    val progressRate = (current * 100 / total).toInt()
                    myDialog!!.setProgress(progressRate)
                }

                override fun onResponse(path: String?) {
                    apkFile = File(path)
                    val commandLine = "chmod 644 " + path
                    val cachePath = CommonApplicationLike.getInstance().cacheDir.path
                    // Every directory from the file's parent up to the cache dir is made
                    // executable for all users, e.g. cache/Yiyouhui/download, then cache/Yiyouhui,
                    // then cache; the loop stops at the first parent outside cachePath. With chmod
                    // 644 on the file, processes other than the app can reach and read it.
                    var dir = apkFile!!.parentFile
                    while (dir != null && dir.path.startsWith(cachePath)) {
                        dir.setExecutable(true, false)
                        dir = dir.parentFile
                    }
                    try {
                        Runtime.getRuntime().exec(commandLine)
                    } catch (e: IOException) {
                        // A failed chmod is only printed; installation is still attempted.
                        e.printStackTrace()
                    }
                    myDialog!!.dismiss()
                    ToastUtil.toastShow(this@MainTabActivity, "下载完成")
                    CommonAppUtils.installProcess(this@MainTabActivity, apkFile!!)
                }
            })
        }
        // "No upgrade" stores the skip key so this version and type pair is not offered again,
        // then runs the same clipboard flow.
        myDialog!!.no_upgrade_bt!!.setOnClickListener {
            myDialog!!.dismiss()
            SPUtils.putString(this@MainTabActivity, "upgrade_version", apk_version + version_id)
            val clipText = AppUtils.getClipText()
            if (!TextUtils.isEmpty(clipText))
            {
                RxBus.getRxBus().post(RXBusCodeConstants.OPEN_ACTIVITY_DIALOG)
                //获取活动详情数据
                upgradePresenter!!.fetchActivityDetailData(clipText, LocationBean())
            } else {
                RxBus.getRxBus().post(10007)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Posted on every resume, before the upgrade check.
        RxBus.getRxBus().post(RXBusCodeConstants.MAINTAB_ONRESUME_CODE)
        upgradePresenter?.handleUpgrade()
        val routerUri = intent.data
        // type=1 opens tea book details with id as proId, type=2 opens article details with id as
        // articleId; any other type does nothing.
        if (routerUri != null) //ARouter路由相关处理
        {
            //type=1 跳转茶书详情页
            //type=2 跳转文章详情页
            val type = routerUri.getQueryParameter("type")
            if (type == "1") {
                val aritle_id = routerUri.getQueryParameter("id")
                ARouter.getInstance().build("/dy_module_find/TeaBookDetailPage").withString("proId", aritle_id).navigation()
            } else if (type == "2") {
                val aritle_id = routerUri.getQueryParameter("id")
                ARouter.getInstance().build("/dy_module_find/ArticleDetailPage").withString("articleId", aritle_id).navigation()
            }
            // Clearing the URI makes each link act once instead of on every later resume.
            intent.data = null
        }
        // Paired with the leave event in onPause, both keyed by this class name.
        AnalyticsController.sendEnterEvent(componentName.className)
    }

    override fun onPause() {
        super.onPause()
        AnalyticsController.sendLeaveEvent(componentName.className)
    }

    override fun activityMessage2View(activityId: String?, image: String?) {
        // An empty or null activity id posts 10007 and shows no dialog.
        if (TextUtils.isEmpty(activityId)) {
            RxBus.getRxBus().post(10007)
            return
        }
        var finalImageUrl = ""
        if (!TextUtils.isEmpty(image)) {
            // The image path is converted to its webp form, then to a full image URL.
            finalImageUrl = AppUtils.convertImg2Webp(image).toImageUrl()
        }
        val url = finalImageUrl
        // The dialog opens only from onResourceReady, once the image has loaded; onLoadFailed is
        // not overridden, so a failed load shows nothing.
        GlideApp.with(this).load(finalImageUrl).into(object : SimpleTarget<Drawable>() {
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                val mActivityDialog = ActivityDialog.getInstance(dayiContext)
                mActivityDialog.show()
                mActivityDialog.setData(activityId, url)
            }
        })
    }

    @RxSubscribe(code = RXBusCodeConstants.CATEGORY_BRIDGE_DATA)
    fun categoryBridgeData() {
        // Clears the preset so later category selections open without arguments.
        mainId = null
        subId = null
    }

    override fun showLoading() {}

    override fun hideLoading() {}

    override fun showMessage(message: String?) {}

    override fun killMyself() {}

    /**
     * Hands this activity to the presenter and dialogs as their context.
     */
    override fun getDayiContext(): Activity {
        return this
    }

    override fun showUpgradeDialog(
        type: Int,
        title: String,
        body: String,
        url: String,
        version: String,
        typeDesc: String
    ) {
        // Type 2 is an optional upgrade; type 3 is forced and first clears the skip key so an
        // earlier "no upgrade" cannot hide it; any other type skips the dialog and runs the
        // clipboard flow. The type is passed as version_id, so it becomes part of the skip key.
        when (type) {
            2 -> {
                showMyDialog(type, title, body, url, version, typeDesc, is_update = false)
            }
            3 -> {
                SPUtils.putString(this@MainTabActivity, "upgrade_version", "")
                showMyDialog(type, title, body, url, version, typeDesc, is_update = true)
            }
            else -> {
                val clipText = AppUtils.getClipText()
                if (!TextUtils.isEmpty(clipText)) {
                    RxBus.getRxBus().post(RXBusCodeConstants.OPEN_ACTIVITY_DIALOG)
                    upgradePresenter!!.fetchActivityDetailData(clipText, LocationBean())
                } else {
                    RxBus.getRxBus().post(10007)
                }
            }
        }
    }

    override fun onAttachFragment(fragment: Fragment) {
        // Each field adopts an attached fragment of its type only while still null, so the first
        // instance of each type wins and routed instances are not replaced.
        if (yiGouFragment == null && fragment is YiGouFragment) {
            yiGouFragment = fragment
        }
        if (categoryF == null && fragment is CategoryFragment) {
            categoryF = fragment
        }
        if (findFragment == null && fragment is FindFragment) {
            findFragment = fragment
        }

        if (mineFragment == null && fragment is MineFragment) {
            mineFragment = fragment
        }
        if (teaMomentsFragment == null && fragment is TeaMomentsFragment) {
            teaMomentsFragment = fragment
        }
    }

    /**
     * 将fragment隐藏，显示需要的fragment
     */
    private fun showFragment(fragment: Fragment?) {
        // Each hide is its own commitAllowingStateLoss transaction, which is accepted even after
        // state is saved; the non-null assertion below throws before show if fragment is null.
        for (i in fragments) {
            if (i !== fragment) {
                fragmentManager.beginTransaction().hide(i).commitAllowingStateLoss()
            }
        }
        fragment!!
        fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss()
    }

    private fun addToList(fg: Fragment?) {
        fg?.let { fragments.add(fg) }
    }

    private fun addFragment(fragment: Fragment?) {
        fragment!!
        // Checking both isAdded and list membership keeps a fragment from being added or listed
        // twice.
        if (!fragment.isAdded && !fragments.contains(fragment)) {
            fragmentManager.beginTransaction().add(R.id.fl_container, fragment).commitAllowingStateLoss()
            fragments.add(fragment)
        }
    }

    override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
        // Each branch routes its fragment into existence on first selection, adds it once, shows
        // it alone and sends a bottom-tab analytics event.
        when (checkedId) {
            R.id.rb_yi_gou -> { //益购
                if (yiGouFragment == null) {
                    yiGouFragment = ARouter.getInstance().build("/dy_module_yigou/YiGouFragment").navigation() as Fragment
                }
                addFragment(yiGouFragment)
                showFragment(yiGouFragment)
                DYAgentUtils.sendData(this, "bottom_sc")
            }
            R.id.rb_category -> { //分类
                if (categoryF == null) {
                    categoryF = ARouter.getInstance().build("/dy_module_yigou/CategoryFragment").navigation() as Fragment
                }
                // A non-empty mainId passes mainId and subId as arguments; otherwise the arguments
                // are cleared so an earlier preset does not linger.
                if(!TextUtils.isEmpty(mainId)){
                    val bundle = Bundle()
                    bundle.putString("mainId", mainId)
                    bundle.putString("subId", subId)
                    categoryF?.arguments = bundle
                }else{
                    categoryF?.arguments = null
                }
                addFragment(categoryF)
                showFragment(categoryF)
                DYAgentUtils.sendData(this, "bottom_fl")
            }
            R.id.rb_tea_moments -> { //匠茶时刻
                if (teaMomentsFragment == null) {
                    teaMomentsFragment = ARouter.getInstance().build("/dy_module_tea_moments/TeaMomentsFragment").navigation() as Fragment
                }
                addFragment(teaMomentsFragment)
                showFragment(teaMomentsFragment)
                DYAgentUtils.sendData(this, "bottom_cy")
            }
            R.id.rb_find -> { //发现
                if (findFragment == null) {
                    findFragment = ARouter.getInstance().build("/dy_module_find/FindFragment").navigation() as Fragment
                }
                addFragment(findFragment)
                showFragment(findFragment)
                DYAgentUtils.sendData(this, "bottom_fx")
            }
            R.id.rb_mine -> { //我的
                if (mineFragment == null) {
                    mineFragment = ARouter.getInstance().build("/dy_module_mine_address/MineFragment").navigation() as Fragment
                }
                // The mine tab hides the ticket pop views.
                binding.imageView.visibility = View.GONE
                binding.textView.visibility = View.GONE
                addFragment(mineFragment)
                showFragment(mineFragment)
                DYAgentUtils.sendData(this, "bottom_me")
            }
        }
    }

    companion object {
        private const val FINDFRAGMENT_KEY = "FINDFRAGMENT_KEY"
        private const val HOMEFRAGMENT_KEY = "HOMEFRAGMENT_KEY"
        private const val YIGOUFRAGMENT_KEY = "YIGOUFRAGMENT_KEY"
        private const val MINEFRAGMENT_KEY = "MINEFRAGMENT_KEY"

        /**
         * The extra key for both String origin names and Int tab indices read in onNewIntent.
         */
        const val FROM_WHERE = "from_where"
    }

    private var fromWhere: String? = null
    /**
     * Set when a download finishes, then passed to installProcess.
     */
    var apkFile: File? = null
    /**
     * Created once on first use and reused by later showMyDialog calls.
     */
    var myDialog: UdateDialog? = null
}
