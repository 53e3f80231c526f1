/*
 * Runs the settings screen: initView reads saved switch states from SPUtils preferences, wires
 * every row and switch, and creates the SettingPresenter that talks to the server. The presenter
 * reports back through the SettingContract.View overrides (requestSuccess, requestFail,
 * requestRealNameResult, recommentClose2View, showMessage). For a logged-in user, the two message
 * switches stay inert until getMessageSettingInfo answers and sets ableSetting. Cache clearing
 * spans rl_clearCache, clearCache and deleteFiles: rl_clearCache installs a Handler that a
 * background Glide disk-clear thread signals when done. onResume runs after onCreate, so isLogin
 * and settingPresenter are already set when it refreshes real-name and notification state.
 */
package com.sysavan.settingsmodule

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.sysavan.settingsmodule.bean.AuthGetResultBean
import com.sysavan.settingsmodule.bean.GetPaySettingsBean
import com.sysavan.settingsmodule.contract.SettingContract
import com.sysavan.settingsmodule.databinding.ActivitySettingsBinding
import com.sysavan.settingsmodule.model.SettingModel
import com.sysavan.settingsmodule.presenter.SettingPresenter
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.base.CommonUrl
import com.dalsanor.withbiz.constants.UserAppConst
import com.dalsanor.withbiz.customview.MyProgressDialog
import com.dalsanor.withbiz.customview.TitleBuilder
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.DialogBuilder
import com.dalsanor.withbiz.utils.GlideCatchUtil
import com.dalsanor.withbiz.utils.UserLoginUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.igexin.sdk.PushManager
import com.qiyukf.unicorn.api.Unicorn
import com.torvomex.utils.CommonAppUtils
import com.torvomex.utils.SPUtils
import com.torvomex.utils.ToastUtil
import java.io.File

/**
 * ARouter opens this activity through this path.
 */
@Route(path = "/dy_module_mine_common/SettingPage")
class SettingActivity : BaseActivity(), SettingContract.View {
    private lateinit var binding: ActivitySettingsBinding

    /**
     * Stays false until the server's message settings arrive, so isChecked changes made by
     * setMessageSetting during startup return early in the guanfang and hudong listeners instead
     * of sending requests.
     */
    private var ableSetting = false//是否可设置消息开关
    /**
     * Mirrors the push_msg preference, which defaults to true; true shows the push switch checked
     * and labelled 已开启.
     */
    var pushIsClose = false//个推推送是否打开
    var videoAutoPlayClose = false//视频是否自动播放
    /**
     * Set from preferences in initView and again in checkLogin; it gates the real-name refresh in
     * onResume and the server fetch of message settings.
     */
    var isLogin = false
    var mProgressDialog: MyProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the progress dialog shown by rl_clearCache so it does not outlive the
        // activity.
        myProgressDialog?.dismiss()
        myProgressDialog = null
    }

    override fun killMyself() {
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Passes gotoAuth false, so requestRealNameResult only updates the status label and does
        // not navigate.
        if (isLogin) {
            settingPresenter?.getRealNameAuth(false)
        }
        //判断是否开启了系统通知
        if (isNotificationEnabled(this)) {
            binding.tvIsEnable.text = "已开启"
        } else {
            binding.tvIsEnable.text = "未开启"
        }
    }

    override fun getDayiContext(): Activity {
        return this
    }

    /**
     * A null argument leaves that row alone, which lets one switch's success callback refresh only
     * its own row. Setting isChecked fires the switch listeners, which ableSetting guards. A
     * CompoundButton set to the value it already has does not fire its listener.
     */
    fun setMessageSetting(guanfang: Boolean?, hudong: Boolean?) {
        if (hudong != null) {
            binding.hudongMsg.isChecked = hudong
            if (hudong) {
                binding.hudongText.text = "已开启"
            } else {
                binding.hudongText.text = "已关闭"
            }
        }
        if (guanfang != null) {
            binding.guanfangMsg.isChecked = guanfang
            if (guanfang) {
                binding.guanfangText.text = "已开启"
            } else {
                binding.guanfangText.text = "已关闭"
            }
        }
    }

    override fun showLoading() {}
    override fun hideLoading() {}
    /**
     * The code is ignored and the message is shown as a toast.
     */
    override fun requestFail(code: Int, message: String?) {
        ToastUtil.toastShow(this, message)
    }

    /**
     * Only PAY_SETTINGS (100) is handled. Its message is JSON that Gson parses into
     * GetPaySettingsBean, and any other code is ignored.
     */
    override fun requestSuccess(code: Int, message: String?) {
        when (code) {
            PAY_SETTINGS -> {
                val getPaySettingsBean = Gson().fromJson(
                    message,
                    GetPaySettingsBean::class.java
                )
                // Gson returns null for a null message, and nothing opens unless datas is present.
                // The data is passed as a Serializable under SETTINGS_DATA.
                if (getPaySettingsBean != null && getPaySettingsBean.datas != null) {
                    val data = getPaySettingsBean.datas
                    val bundle = Bundle()
                    bundle.putSerializable("SETTINGS_DATA", data)
                    startActivity(PaySettingsActivity::class.java, bundle)
                }
            }
            else -> {
            }
        }
    }

    private fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .navigationBarColor(R.color.white)
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()

        TitleBuilder(this)
            .setLeftImage(R.mipmap.title_back_gray)
            .setTitleText("设置")
            .setTitleTextColor(R.color.feed_back_title)
            .setLeftOnClickListener { finish() }

        //获取消息开关配置
        val hudong = SPUtils.getBoolean(this, "hudong_msg", true)
        val guanfang = SPUtils.getBoolean(this, "guanfang_msg", true)
        setMessageSetting(guanfang, hudong)
        pushIsClose = SPUtils.getBoolean(this, "push_msg", true)
        isLogin = SPUtils.getBoolean(this, "isLogin", false)
        // Set before the push listener is attached at the bottom of initView, so this initial
        // value does not call turnOnPush or turnOffPush.
        binding.pushGuanfangMsg.isChecked = pushIsClose
        if (pushIsClose) {
            binding.pushGuanfangText.text = "已开启"
        } else {
            binding.pushGuanfangText.text = "已关闭"
        }

        // A logged-out user always sees this switch checked; the stored recomment_close value is
        // read only when logged in.
        binding.recommentClose.isChecked = if (isLogin) {
            SPUtils.getBoolean(this, "recomment_close", true)
        } else {
            true
        }

        /** 视频自动播放开关  */
        videoAutoPlayClose = SPUtils.getBoolean(this, "video_auto_play", true)
        // Set before the listener below exists, so restoring the saved value does not rewrite the
        // preference.
        binding.switchVideoPlay.isChecked = videoAutoPlayClose
        if (videoAutoPlayClose) {
            binding.tvVideoAutoPlayOpen.text = "已开启"
        } else {
            binding.tvVideoAutoPlayOpen.text = "已关闭"
        }
        // Autoplay is local only: each change updates the label and saves video_auto_play, with no
        // server call.
        binding.switchVideoPlay.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.tvVideoAutoPlayOpen.text = "已开启"
            } else {
                binding.tvVideoAutoPlayOpen.text = "已关闭"
            }
            SPUtils.putBoolean(
                this, "video_auto_play",
                isChecked
            )
        }
        // The row click does not toggle the switch itself. If handleLoginStatus returns true the
        // click stops; otherwise the presenter's setRecommentClose leads to recommentClose2View,
        // which toggles the switch.
        binding.recommentCloseView.setOnClickListener {
            if (UserLoginUtils.handleLoginStatus()) return@setOnClickListener

            settingPresenter?.setRecommentClose()
        }
        // Saves every change, including the toggle done by recommentClose2View.
        binding.recommentClose.setOnCheckedChangeListener { buttonView, isChecked ->
            SPUtils.putBoolean(
                this, "recomment_close",
                isChecked
            )
        }
        // Sends type 1 to the presenter (the hudong switch sends 2), with 1 or 0 as the new state.
        // The preference and label change only when the callback reports success.
        binding.guanfangMsg.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!ableSetting) return@setOnCheckedChangeListener
            DYAgentUtils.sendData(this, "wd_wdzy_sz_gftz") { op ->
                op.put("turn", if (isChecked) "1" else "0")
            }
            settingPresenter?.setMessageSetting(
                if (isChecked) 1 else 0,
                1,
                block = { successed ->
                    if (successed) {
                        SPUtils.putBoolean(this, "guanfang_msg", isChecked)
                        setMessageSetting(isChecked, null)
                    }
                })
        }
        // Same flow as the official switch, but sends type 2 and updates only the hudong row on
        // success.
        binding.hudongMsg.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!ableSetting) return@setOnCheckedChangeListener
            DYAgentUtils.sendData(this, "wd_wdzy_sz_hdxxtz") { op ->
                op.put("turn", if (isChecked) "1" else "0")
            }
            settingPresenter?.setMessageSetting(
                if (isChecked) 1 else 0,
                2
            ) { successed ->
                if (successed) {
                    SPUtils.putBoolean(this, "hudong_msg", isChecked)
                    setMessageSetting(null, isChecked)
                }
            }
        }
        // This switch has no ableSetting guard and no server call. It turns the PushManager push
        // on or off right away and saves push_msg.
        binding.pushGuanfangMsg.setOnCheckedChangeListener { buttonView, isChecked ->
            DYAgentUtils.sendData(this, "wd_wdzy_sz_tstz") { op ->
                op.put("turn", if (isChecked) "1" else "0")
            }
            if (isChecked) {
                binding.pushGuanfangText.text = "已开启"
                PushManager.getInstance().turnOnPush(this)
            } else {
                binding.pushGuanfangText.text = "已关闭"
                PushManager.getInstance().turnOffPush(this)
            }
            SPUtils.putBoolean(this, "push_msg", isChecked)
        }
        // The size text comes from GlideCatchUtil; if getInstance() yields null, the text is set
        // to null.
        binding.cachesize.text = GlideCatchUtil.getInstance()?.getCacheSize(this)
        // Re-reads isLogin and shows or hides the login-only rows before the presenter is built.
        checkLogin()

        // The listeners above read settingPresenter only when clicked, so it is set before they
        // can run.
        settingPresenter = SettingPresenter(SettingModel(), this)
        if (isLogin) {//登陆
            // Only when both values are present is 1 mapped to on for each switch; ableSetting
            // becomes true even if either value is null, enabling the listeners.
            settingPresenter!!.getMessageSettingInfo(block = { guanfang: Int?, hudong: Int? ->
                if (guanfang != null && hudong != null) {
                    setMessageSetting(guanfang == 1, hudong == 1)
                }
                ableSetting = true
            })
        }
        //个人信息
        binding.tvUserInfo.setOnClickListener { tv_userInfo() }
        //账户与安全跳转
        binding.tvAccountSecurity.setOnClickListener { tv_AccountSecurity() }
        //实名认证
        binding.tvRealName.setOnClickListener { tv_realName() }
        //支付设置点击
        binding.tvPaySettings.setOnClickListener { tv_paySettings() }
        //地址管理
        binding.tvAddress.setOnClickListener { tv_address() }
        //发票管理
        binding.tvInvoiceList.setOnClickListener { tv_invoiceList() }
        //清除缓存
        binding.rlClearCache.clickNoMultiple {
            rl_clearCache()
        }
        //帮助与反馈
        binding.tvHelp.setOnClickListener { tv_help() }
        //意见反馈
        binding.tvFeedback.setOnClickListener { tv_feedback() }
        //关于我们
        binding.tvSettingAboutUs.setOnClickListener { tv_settingAboutUs() }
        //隐私政策链接
        binding.tvPrivacyLink.setOnClickListener { tv_privacy_link() }
        //App权限管理链接
        binding.tvAppPermissionLink.setOnClickListener { tv_app_permission_link() }
        //个人信息
        binding.tvPersonalInfo.setOnClickListener { tv_personal_info() }
        //个人信息共享清单
        binding.tvPersonalShareInfo.setOnClickListener { tv_personal_share_info() }
        //主动退出登录
        binding.quitLogin.setOnClickListener { showLoginOutDialog() }
        //去开启系统通知
        binding.rlSystemNotify.setOnClickListener { CommonAppUtils.goToNotifySettings(this) }
        //跳转 管理论坛
        binding.bbsManagement.setOnClickListener {
            // Web pages open through the bridge web view route, with the target URL passed as
            // weburl.
            ARouter.getInstance()
                .build("/dy_module_mine_address/BridgeWebViewWithUserPage")
                .withString("weburl", CommonUrl.BBS_MANAGEMENT_URL)
                .navigation()
        }

        binding.tvForbidEnter.clickNoMultiple {
            ARouter.getInstance().build("/dy_module_tea_moments/Hide")
                .navigation()
        }

        binding.tvOrderRecovery.clickNoMultiple {
            ARouter.getInstance().build("/dy_module_yigou/OrderRecoveryListPage")
                .navigation()
        }
    }

    /**
     * The presenter calls this after setRecommentClose. toggle() flips the switch, the listener
     * saves recomment_close, and the event then reports the new checked state as turn 1 or 0.
     */
    override fun recommentClose2View() {
        binding.recommentClose.toggle()
        DYAgentUtils.sendData(this, "wd_wdzy_sz_gxhxxfw") { op ->
            op.put(
                "turn",
                if (binding.recommentClose.isChecked) "1" else "0"
            )
        }
    }

    private fun handleLogout() {
        // Runs only in the presenter's logout callback: it clears the local user, opens the main
        // tab with from_where set, then finishes.
        settingPresenter?.logout {
            UserLoginUtils.logoutUser()
            ARouter.getInstance().build("/dy_module_main/MainTabPage").withString(
                "from_where",
                "MineFragment_Login"
            ).navigation()
            finish()
        }
    }

    override fun showMessage(message: String?) {
        ToastUtil.toastShow(this, message)
    }

    /**
     * gotoAuth true comes from tv_realName and opens the auth page with the bean. false comes from
     * onResume and only shows the status label.
     */
    override fun requestRealNameResult(bean: AuthGetResultBean?, gotoAuth: Boolean) {
        if (gotoAuth) {
            ARouter.getInstance().build("/dy_module_mine_realname/RealNameAuthPage")
                .withInt("CERTIFICATION_SOURCE", RealNameAuthActivity.MINE)
                .withSerializable("CERTIFICATION_BEAN", bean)
                .withInt("CERTIFICATION_SOURCE", RealNameAuthActivity.MINE)
                .navigation()
        } else {
            //实名认证可用
            binding.tvRealNameState.visibility = View.VISIBLE
            //已认证
            if (bean != null && bean.authInfo != null && bean.authInfo?.verify == 2) {
                binding.tvRealNameState.text = "已完成"
            } else {
                binding.tvRealNameState.text = "点击认证"
            }
        }
    }

    /**
     * 检查用户登录状态，未登录则不显示 退出登录按钮
     */
    private fun checkLogin() {
        // The preference is read again here, so the visibility always follows the stored login
        // flag.
        isLogin = SPUtils.getBoolean(this, "isLogin", false)
        if (isLogin) {
            binding.llIsLoginView.setVisibility(View.VISIBLE)
            binding.quitLogin.setVisibility(View.VISIBLE)
            binding.tvForbidEnter.setVisibility(View.VISIBLE)
            //已登录，显示互动消息开关和官方消息开关
            binding.hudongLayout.setVisibility(View.VISIBLE)
            binding.guanfangLayout.setVisibility(View.VISIBLE)
        } else {
            binding.llIsLoginView.setVisibility(View.GONE)
            binding.quitLogin.setVisibility(View.GONE)
            binding.hudongLayout.setVisibility(View.GONE)
            binding.hudongLayoutLine.setVisibility(View.GONE)
            binding.tvForbidEnter.setVisibility(View.GONE)
            binding.hudongLayout.setVisibility(View.GONE)
            binding.guanfangLayout.setVisibility(View.GONE)
        }
    }

    override fun deleteFile(name: String): Boolean {
        return super.deleteFile(name)
    }

    /**
     * Deletes files in the external cache, UserAppConst.FILEPATH and the internal cache, then
     * clears the Unicorn cache and Glide. Glide's clearMemory needs the main thread and
     * clearDiskCache a background one, so the branch depends on the current looper.
     */
    private fun clearCache() {
        deleteFiles(externalCacheDir)
        deleteFiles(File(UserAppConst.FILEPATH))
        deleteFiles(File(cacheDir.toString() + "/"))
        Unicorn.clearCache() //清除七鱼
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Glide.get(this).clearMemory()
            // The disk clear runs on a new thread. Message 0 to the handler then updates the size
            // label, shows the toast and dismisses the dialog on the main looper.
            Thread {
                Glide.get(this).clearDiskCache()
                handler?.sendEmptyMessage(0)
            }.start()
        } else {
            //非主线程
            Glide.get(this).clearDiskCache()
            binding.cachesize.text = GlideCatchUtil.getInstance()?.getCacheSize(this)
            ToastUtil.toastShow(getDayiContext(), "已清除")
            if (null != myProgressDialog) {
                myProgressDialog?.dismiss()
            }
        }
    }

    /**
     * Recurses into subdirectories and deletes only files, so the directories stay. listFiles()
     * returns null for a non-directory or an unreadable path, and that entry is then skipped.
     */
    private fun deleteFiles(file: File?) {
        if (file != null) {
            (file.listFiles()?.let { files ->
                for (y in files) {
                    // Logs each entry's path with the number of entries in its directory.
                    Log.i("缓存目录文件数", y.path + "—→" + files.size)
                    if (!y.isDirectory) {
                        if (y.delete()) {
                            Log.i("清除缓存目录", y.absolutePath + "-" + "删除成功")
                        } else {
                            Log.i("清除缓存目录", y.absolutePath + "-" + "删除失败")
                        }
                    } else {
                        deleteFiles(y)
                    }
                }
            })
        }
    }

    /**
     * Assigned in rl_clearCache before clearCache runs, so the background thread's
     * sendEmptyMessage reaches it.
     */
    var handler: Handler? = null

    var settingPresenter: SettingPresenter? = null


    /**
     * The progress dialog is created once and reused on later clicks. An exception from clearCache
     * shows 清除失败 and dismisses the dialog.
     */
    fun rl_clearCache() {
        if (myProgressDialog == null) {
            myProgressDialog = MyProgressDialog(this, "")
        }
        myProgressDialog?.show()

        // The no-argument Handler binds to the looper of the thread that creates it; here that is
        // the click thread, so handleMessage can update views.
        handler = object : Handler() {
            override fun handleMessage(msg: Message) {
                binding.cachesize.text = GlideCatchUtil.getInstance()?.getCacheSize(this@SettingActivity)
                ToastUtil.toastShow(getDayiContext(), "已清除")
                if (null != myProgressDialog) {
                    myProgressDialog?.dismiss()
                }
            }
        }

        try {
            clearCache()
        } catch (e: Exception) {
            ToastUtil.toastShow(getDayiContext(), "清除失败")
            if (null != myProgressDialog) {
                myProgressDialog?.dismiss()
            }
            e.printStackTrace()
        }

    }

    fun tv_userInfo() {
        DYAgentUtils.sendData(this, "wd_wdzy_sz_yhxx")
        ARouter.getInstance().build("/dy_module_mine_personal/EditPersonalPage").navigation()
    }

    fun tv_AccountSecurity() {
        DYAgentUtils.sendData(this, "wd_wdzy_sz_zhyaq")
        ARouter.getInstance().build("/dy_module_mine_common/AccountSecurityPage").navigation()
    }

    //实名认证
    fun tv_realName() {
        DYAgentUtils.sendData(this, "wd_wdzy_sz_smrz")
        // gotoAuth true makes requestRealNameResult navigate to the real-name auth page.
        settingPresenter?.getRealNameAuth(true)
    }

    //支付设置
    fun tv_paySettings() {
        DYAgentUtils.sendData(this, "wd_wdzy_sz_zfsz")
        // Opens the page directly by route; the PAY_SETTINGS branch in requestSuccess is the other
        // way to reach pay settings.
        ARouter.getInstance().build("/dy_module_mine_common/PaySettingsPage").navigation()
    }

    //地址管理
    fun tv_address() {
        DYAgentUtils.sendData(this, "wd_wdzy_sz_shdz")
        ARouter.getInstance().build("/dy_module_mine_address/ChangeAddressListPage")
            .withString("FROM_WHERE", "MINE")
            .navigation()
    }

    //发票管理
    fun tv_invoiceList() {
        DYAgentUtils.sendData(this, "wd_wdzy_sz_fpgl")
        ARouter.getInstance().build("/dy_module_mine_address/InvoiceListPage").navigation()
    }

    //帮助与反馈
    fun tv_help() {
        ARouter.getInstance()
            .build("/dy_module_mine_address/BridgeWebViewWithUserPage")
            .withString("weburl", CommonUrl.HELP_URL)
            .navigation()
    }

    //意见反馈
    fun tv_feedback() {
        ARouter.getInstance().build("/dy_module_mine_common/FeedBackPage").navigation()
    }

    //关于我们
    fun tv_settingAboutUs() {
        ARouter.getInstance().build("/dy_module_mine_common/AboutPage").navigation()
    }

    //隐私政策链接
    fun tv_privacy_link() {
        ARouter.getInstance()
            .build("/dy_module_mine_address/BridgeWebViewWithUserPage")
            .withString("weburl", CommonUrl.SERVICE_PRIVACY_URL)
            .navigation()
    }

    //App权限管理链接
    fun tv_app_permission_link() {
        ARouter.getInstance()
            .build("/dy_module_mine_address/BridgeWebViewWithUserPage")
            .withString("weburl", CommonUrl.SERVICE_PERMISSION_URL)
            .navigation()
    }

    //个人信息
    fun tv_personal_info() {
        ARouter.getInstance()
            .build("/dy_module_mine_address/BridgeWebViewWithUserPage")
            .withString("weburl", CommonUrl.SERVICE_PERSONAL_INFO_URL)
            .navigation()
    }

    //个人信息共享清单
    fun tv_personal_share_info() {
        ARouter.getInstance()
            .build("/dy_module_mine_address/BridgeWebViewWithUserPage")
            .withString("weburl", CommonUrl.SERVICE_SHARE_URL)
            .navigation()
    }

    fun showLoginOutDialog() {
        DYAgentUtils.sendData(this, "wd_wdzy_sz_tudl")
        // The builder is kept in a local so both listeners can dismiss the same dialog.
        val builder = DialogBuilder.Builder(this)
        builder.create(R.layout.dialog_layout, this)
            .setmMessgeColor(ContextCompat.getColor(this, R.color.find_tea_person))
            .setmMessge("退出登录？")
            .setIcon(R.mipmap.icon_error)
            .setYesBtnText("确认")
            .setDismissBtnColor(ContextCompat.getColor(this, R.color.color_6f6f6f))
            .setYesBtnColor(ContextCompat.getColor(this, R.color.themColor))
            .setVisiblly(true)
            .setNoListener {
                builder.dismiss()
            }
            .setYesListener {
                // The dialog closes right after logout starts, without waiting for the server;
                // navigation and finish happen later in handleLogout's callback.
                handleLogout()
                builder.dismiss()
            }
            .show()
    }


    /**
     * PAY_SETTINGS is the code that requestSuccess matches.
     */
    companion object {
        //关于我们
        const val ABOUT_ME = "关于我们"

        //查询支付设置
        private const val PAY_SETTINGS = 100
    }

    //判断是否开启了通知权限
    private fun isNotificationEnabled(context: Context): Boolean {
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        // Reflects whether notifications are enabled for the whole app, not for any single
        // channel.
        return notificationManagerCompat.areNotificationsEnabled()
    }
}
