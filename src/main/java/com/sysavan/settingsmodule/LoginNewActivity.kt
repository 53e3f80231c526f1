/*
 * Runs the login screen, which has two modes: SMS verification code (the default) and password,
 * switched by a link. Text watchers format the phone number and refresh the login button's state.
 * Tapping login checks the phone number and, if needed, asks for agreement consent in a dialog. It
 * then calls the presenter's verPhoneNum or pwdLogin. The presenter answers through requestSuccess
 * or requestFail: code 2 opens the verification input page, and code 4 completes the login and
 * continues any QR scene stored by intentData at startup.
 */
package com.sysavan.settingsmodule

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavan.settingsmodule.contract.LoginNewContract
import com.sysavan.settingsmodule.databinding.ActivityLoginNewBinding
import com.sysavan.settingsmodule.model.LoginNewMode
import com.sysavan.settingsmodule.presenter.LoginNewPresenter
import com.sysavan.settingsmodule.utils.UserUtils
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.base.CommonUrl
import com.dalsanor.withbiz.bean.QrcodeSceneBean
import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.dalsanor.withbiz.customview.CommonDialog
import com.dalsanor.withbiz.customview.TitleBuilder
import com.dalsanor.withbiz.qy.QYUtils
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.ArouterKey
import com.dalsanor.withbiz.utils.PhoneNumberUtil
import com.dalsanor.withbiz.utils.SaveObjUtils
import com.dalsanor.withbiz.utils.UserLoginUtils
import com.gyf.immersionbar.ImmersionBar
import com.torvomex.RxBus.RxBus
import com.torvomex.utils.SPUtils
import java.util.Timer
import java.util.TimerTask

@Route(path = "/dy_module_mine_common/LoginNewPage")
class LoginNewActivity : BaseActivity(), LoginNewContract.View {

    /**
     * Assigned in onCreate before initView runs; every view access, including the loginBtn getter,
     * depends on that having happened first.
     */
    private lateinit var binding: ActivityLoginNewBinding

    //为1时关闭页面会发送 RxBus 事件 10059
    private var isFinishBre = 0
    /**
     * Digits-only phone number captured by btn_login; requestSuccess code 2 reuses it when it
     * forwards to the verification page.
     */
    var phone: String? = null
    /**
     * Raw password text, taken without trimming, so leading or trailing spaces count toward the
     * six-character minimum in btn_login.
     */
    var pwd: String? = null
    /**
     * Whether the password field currently shows plain text; the show/hide toggle flips it.
     */
    var isShow = false
    /**
     * Created in initView; every login request goes through it, and its results come back through
     * requestSuccess and requestFail.
     */
    var loginNewPresenter: LoginNewPresenter?=null
    /**
     * Read from the LOGIN_TO_ROUTE_PATH extra and passed to UserLoginUtils.loginUserSucceed when
     * requestSuccess gets code 4.
     */
    private var loginToRoutePath: String? = null
    companion object{
        /**
         * Used both as the intent extra key and as the storage key that
         * AppUtils.handleNextQrcodeSceneVo is given after login.
         */
        const val NEXTQRCODESCENEVO_INFO = "nextQrcodeSceneVo_info"
        /**
         * Used both as the launch extra key and as the SPUtils key that intentData writes.
         */
        const val QRCODEID ="qrcodeid"

        /**
         * 从设置页面跳转应用设置页面的请求码
         */
        private const val REQUST_SETTING_STORAGE_CODE = 3012
        /**
         * Put in front of the package name in startAppSettings to build the package URI for the
         * system settings page.
         */
        private const val PACKAGE_URL_SCHEME = "package:" //调用第三方应用的url scheme头

    }

    /**
     * Reads the binding, so accessing it before onCreate assigns binding throws.
     */
    override val loginBtn: Button?
        get() = binding.btnLogin

    /**
     * Follows the same close path as the title bar's back image: hide the keyboard, post the event
     * only when isFinishBre is 1, then finish.
     */
    override fun onBackPressed() {
        dismissSoftKeyboard(this)
        if (isFinishBre == 1) {
            RxBus.getRxBus().post(RXBusCodeConstants.WEBVIEW_FINISH)
        }
        finish()
    }

    /**
     * 是否为验证码登录 or 密码登录
     */
    var loginModeChangeMark = true

    /**
     * Enables the login button only when the required fields hold text: in code mode just the
     * phone, in password mode both phone and password. Example: phone "138 1234 5678" with an
     * empty password enables the button in code mode and disables it in password mode. The
     * background and text color change together with the enabled state.
     */
    private fun btnLoginState() {
        val phone = binding.etPhone.text.toString().trim { it <= ' ' }
        val pwd = binding.etPwd.text.toString().trim { it <= ' ' }
        // Removes the formatting spaces that textWatcher_phone inserts, so only the digits are
        // tested.
        val mobile = phone.replace("\\s".toRegex(), "")
        if (loginModeChangeMark) {
            if (TextUtils.isEmpty(mobile)) {
                loginBtn!!.isEnabled = false
                loginBtn!!.setBackgroundResource(R.drawable.shape)
                loginBtn!!.setTextColor(ContextCompat.getColor(this, R.color.unable))
            } else {
                loginBtn!!.isEnabled = true
                loginBtn!!.setBackgroundResource(R.drawable.shape_enable)
                loginBtn!!.setTextColor(ContextCompat.getColor(this, R.color.themColor))
            }

        } else {
            if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(mobile)) {
                loginBtn!!.isEnabled = false
                loginBtn!!.setBackgroundResource(R.drawable.shape)
                loginBtn!!.setTextColor(ContextCompat.getColor(this, R.color.unable))
            } else {
                loginBtn!!.isEnabled = true
                loginBtn!!.setBackgroundResource(R.drawable.shape_enable)
                loginBtn!!.setTextColor(ContextCompat.getColor(this, R.color.themColor))
            }
        }
    }

    /**
     * Strips all whitespace from the phone number and checks it with isWeakMobile before anything
     * else. In code mode, the user must accept the agreement (or already have the box ticked) and
     * then confirm the target number before verPhoneNum is called. In password mode, pwdLogin runs
     * only when the password has at least six characters, after the same consent dialog if the box
     * is unticked.
     */
    private fun btn_login() {
        dismissSoftKeyboard()
        try {
            // Pauses 200 ms on the calling thread after asking the keyboard to hide, before any
            // dialog is built.
            Thread.sleep(200)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        phone = binding.etPhone.text.toString().trim { it <= ' ' }.replace("\\s".toRegex(), "")
        if(!PhoneNumberUtil.isWeakMobile(phone)){
            AppUtils.showDialog("手机号码格式有误，请重新输入", this)
            return
        }
        pwd = binding.etPwd.text.toString()
        if (loginModeChangeMark) {
            if (!binding.cbReadPrivacy.isChecked) {
                CommonDialog(this)
                    .setTitle("服务协议及隐私保护")
                    .setTitleSize(17)
                    .setContentTextViewListener { v ->
                        privacyDialogContentTxtConfig(v)
                    }
                    .setContentGravity(Gravity.LEFT)
                    .setCancelName("不同意")
                    .setConfirmName("同意")
                    .setConfirmClickListener {
                        // Accepting in the dialog ticks the checkbox, so the next attempt skips
                        // the consent dialog.
                        binding.cbReadPrivacy.isChecked = true
                        // The confirmation shows the field text with its formatting spaces, while
                        // verPhoneNum receives the digits-only number.
                        CommonDialog(this).isShowTitle(false).setContent(
                            """
                                我们将发送验证码到
                                ${binding.etPhone.text}
                                """.trimIndent()
                        ).setConfirmClickListener {
                            loginNewPresenter!!.verPhoneNum(phone)
                        }.show()
                    }
                    .show()
            } else {
                CommonDialog(this)
                    .isShowTitle(false)
                    .setContent(
                        """
                        我们将发送验证码到
                        ${binding.etPhone.text}
                        """.trimIndent()
                    )
                    .setConfirmClickListener {
                        loginNewPresenter!!.verPhoneNum(phone)
                    }
                    .show()
            }
        } else {
            // The phone number already passed isWeakMobile above, so only the password length
            // decides here.
            if (PhoneNumberUtil.isWeakMobile(phone) && pwd!!.length >= 6) {
                if(!binding.cbReadPrivacy.isChecked) {
                    CommonDialog(this)
                        .setTitle("服务协议及隐私保护")
                        .setTitleSize(17)
                        .setContentTextViewListener { v ->
                            privacyDialogContentTxtConfig(v)
                        }
                        .setContentGravity(Gravity.LEFT)
                        .setCancelName("不同意")
                        .setConfirmName("同意")
                        .setConfirmClickListener {
                            binding.cbReadPrivacy.isChecked = true
                            loginNewPresenter!!.pwdLogin( phone,  pwd)
                        }
                        .show()
                }else{
                    loginNewPresenter!!.pwdLogin( phone,  pwd)
                }
            } else if (pwd!!.length < 6) {
                AppUtils.showDialog("密码长度不能低于6位", dayiContext)
            }
        }
    }

    /**
     * Hides the keyboard attached to the focused view's window; with no focused view the token is
     * null. Any exception is printed and then ignored.
     */
    private fun dismissSoftKeyboard() {
        try {
            val systemService = getSystemService(INPUT_METHOD_SERVICE)
            val localInputMethodManager = systemService as InputMethodManager
            val view = currentFocus
            localInputMethodManager.hideSoftInputFromWindow(view?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        } catch (localException: Exception) {
            localException.printStackTrace()
        }

    }

    /**
     * Runs its steps in the order later calls depend on: titleBuilder exists before
     * verOrRegisterLoginUI sets its right text, the presenter exists before any click can reach
     * it, and the button state is set once before the watchers begin updating it.
     */
    private fun initView() {

        //设置页面内不使用系统自带的状态栏高度处理，全屏
        val immersionBar = ImmersionBar.with(this)
            .statusBarDarkFont(false).fullScreen(true)

        // Makes the status bar transparent and uses statusView in its place, so the layout runs
        // full screen under it.
        immersionBar.statusBarView(binding.statusView).transparentStatusBar().transparentNavigationBar().init()
        titleBuilder = TitleBuilder(this)
        titleBuilder.setLeftImage(R.mipmap.title_finish_white)
            .setLeftOnClickListener { view ->
                dismissSoftKeyboard(this)
                if (isFinishBre == 1) {
                    RxBus.getRxBus().post(RXBusCodeConstants.WEBVIEW_FINISH)
                }
                finish()
            }
        loginNewPresenter = LoginNewPresenter(LoginNewMode(), this)
        intentData()
        // The screen always opens in verification-code mode, which matches the initial true value
        // of loginModeChangeMark.
        verOrRegisterLoginUI()
        btnLoginState()
        binding.etPhone.addTextChangedListener(textWatcher_phone)
        binding.etPwd.addTextChangedListener(textWatcher_pwd)

        binding.btnLogin.setOnClickListener { view -> btn_login() }

        // Switches the UI based on the old mode and then flips the flag, so the btnLoginState call
        // that follows sees the new mode.
        binding.tvLoginModeChange.setOnClickListener { view ->
            if (loginModeChangeMark) {
                pwdLoginUI()
            } else {
                verOrRegisterLoginUI()
            }
            loginModeChangeMark = !loginModeChangeMark
            btnLoginState()
        }

        // 检测并改变密码显示状态
        binding.tvPwdShowOrHide.setOnClickListener{ view ->
            if (isShow) {
                binding.tvPwdShowOrHide.setText("显示")
                // Changing the input type moves the cursor, which is why setSelection runs after
                // either branch.
                binding.etPwd.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                isShow = false
            } else {
                binding.tvPwdShowOrHide.setText("隐藏")
                binding.etPwd.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                isShow = true
            }
            // Puts the cursor at the length of the trimmed text, which is the end of the field
            // unless the text ends in spaces.
            binding.etPwd.setSelection(binding.etPwd.text.toString().trim{ it <= ' ' }.length)
        }

        // -1 is opaque white as an ARGB color, so the three agreement links draw in white on this
        // checkbox.
        val agreementBuilder = setCommonSpan(
            "同意《益友科技用户协议》、《益友科技隐私政策》、《社区管理规定》",
            -1
        )
        // LinkMovementMethod is needed for taps on ClickableSpan to fire; the transparent
        // highlight hides the color shown when a link is pressed.
        binding.cbAgreeTerms.movementMethod = LinkMovementMethod.getInstance()
        binding.cbAgreeTerms.highlightColor = ContextCompat.getColor(dayiContext, R.color.transparent)
        binding.cbAgreeTerms.setText(agreementBuilder, TextView.BufferType.SPANNABLE)
    }

    /**
     * Copies the launch extras into storage. On every launch it writes both values, the id or an
     * empty string and the scene object or null, so nothing from an earlier launch is left behind.
     * It also reads isFinishBre (default 0) and loginToRoutePath.
     */
    private fun intentData() {
        val qrcodeid = intent.getStringExtra(QRCODEID)
        isFinishBre = intent.getIntExtra(ArouterKey.IS_FINISH_BREWEBVIEW, 0)
        if (!TextUtils.isEmpty(qrcodeid)) {
            // 记录场景的ID
            SPUtils.putString(this, QRCODEID, qrcodeid)
        } else {
            SPUtils.putString(this, QRCODEID, "")
        }
        var nextQrcodeSceneBean:QrcodeSceneBean? = null
        if(intent.getSerializableExtra(NEXTQRCODESCENEVO_INFO)!=null){
            nextQrcodeSceneBean = intent.getSerializableExtra(NEXTQRCODESCENEVO_INFO) as QrcodeSceneBean
        }
        if (nextQrcodeSceneBean != null) {
            SaveObjUtils.setObjectToSP(this, nextQrcodeSceneBean, NEXTQRCODESCENEVO_INFO)
        } else {
            SaveObjUtils.setObjectToSP(this, null, NEXTQRCODESCENEVO_INFO)
        }
        loginToRoutePath = intent.getStringExtra("LOGIN_TO_ROUTE_PATH")
    }

    /**
     * Keeps the phone field in a 3-4-4 layout such as "138 1234 5678" and refreshes the button
     * state after each change.
     */
    private val textWatcher_phone: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Empty text needs no formatting, so the loop is skipped.
            if (s.isEmpty()) return
            val sb = StringBuilder()
            //去空格
            for (i in 0 until s.length) {
                // Spaces are kept only at indexes 3 and 8; any other space is dropped.
                if (i != 3 && i != 8 && s[i] == ' ') {
                    continue
                } else {
                    sb.append(s[i])
                    // When the builder reaches length 4 or 9 and its last character is not a
                    // space, a space goes in before that character. Example "13812": after "1381"
                    // the builder becomes "138 1", and then "138 12".
                    if (sb.length == 4 || sb.length == 9) {
                        val c = sb[sb.length - 1]
                        if (c != ' ') {
                            sb.insert(sb.length - 1, ' ')
                        }
                    }
                }
            }
            // Rewrites the field only when the formatting changed something. setText runs this
            // watcher again, and on that pass the text already matches, so the recursion stops.
            if (sb.toString() != s.toString()) {
                // The cursor starts just after the edited character. If the new text has a space
                // at start, typing moves the cursor past it and deleting moves it before it;
                // otherwise a one-character delete moves it back one. Example: typing "1" after
                // "138" gives start 3 and before 0; sb is "138 1" with a space at 3, so index
                // becomes 5, the end.
                var index = start + 1
                if (start < sb.length && sb[start] == ' ') {
                    if (before == 0) {
                        index++
                    } else {
                        index--
                    }
                } else {
                    if (before == 1) {
                        index--
                    }
                }
                binding.etPhone.setText(sb.toString())
                // Clamped so the cursor never falls outside the new text.
                binding.etPhone.setSelection(index.coerceIn(0, sb.length))
            }
        }

        override fun afterTextChanged(s: Editable) {
            btnLoginState()
        }
    }

    /**
     * Only refreshes the button state; the password field gets no formatting.
     */
    private val textWatcher_pwd: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            btnLoginState()
        }
    }

    /**
     * the shared method of clickableSpan
     * 最后一位 注意要给对应
     */
    private fun setCommonSpan(text: String, spanColor: Int): SpannableStringBuilder {
        // Wraps the text and marks three consecutive clickable ranges. Each range opens
        // BridgeWebViewWithUserPage through ARouter with a different weburl and is drawn in
        // spanColor without an underline.
        val style = SpannableStringBuilder()
        style.append(text)
        //设置指定位置textView的点击事件
        // 三段可点击文字依次为《益友科技用户协议》、《益友科技隐私政策》、《社区管理规定》，长度分别为 11、11、8
        val startIndex = text.indexOf("《")
        style.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage")
                    .withString("weburl", CommonUrl.SERVICE_CLAUSE_URL)
                    .navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                // super applies the default link color and underline, and the next two lines then
                // override both.
                super.updateDrawState(ds)
                ds.color = spanColor
                ds.isUnderlineText = false
            }
        }, startIndex, startIndex + 11, 0)

        style.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage")
                    .withString("weburl", CommonUrl.SERVICE_PRIVACY_URL)
                    .navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = spanColor
                ds.isUnderlineText = false
            }
        }, startIndex + 11, startIndex + 22, 0)

        style.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage")
                    .withString("weburl", CommonUrl.BBS_MANAGEMENT_URL)
                    .navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = spanColor
                ds.isUnderlineText = false
            }
        }, startIndex + 22, startIndex + 30, 0)
        return style
    }

    /**
     * Styles the consent dialog's content view as 13 sp gray text and fills it with agreement text
     * whose links use the theme color; CommonDialog calls it with its content TextView.
     */
    private fun privacyDialogContentTxtConfig(contentView: TextView) {
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13F)
        contentView.setTextColor(Color.parseColor("#6C6C6C"))
        val agreementBuilder = setCommonSpan(
            "为了更好地保障您的合法权益，请您阅读并同意以下协议《益友科技用户协议》、《益友科技隐私政策》、《社区管理规定》，未注册的手机号将自动完成账户注册",
            resources.getColor(R.color.themColor)
        )
        contentView.movementMethod = LinkMovementMethod.getInstance()
        contentView.setHighlightColor(ContextCompat.getColor(dayiContext, R.color.transparent))
        contentView.setText(agreementBuilder, TextView.BufferType.SPANNABLE)
    }

    /**
     * Switches to password mode: hides the unregistered-number hint, shows the password row, sets
     * the title's right action to call QYUtils.consultService, relabels the mode link and the
     * button, then focuses the phone field.
     */
    private fun pwdLoginUI() {
        binding.tvUnRegisterTxt.visibility = View.GONE
        binding.rlPwd.visibility = View.VISIBLE
        titleBuilder!!.setRightText("忘记密码")
            .setRightOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    QYUtils.consultService(this@LoginNewActivity, "", "", null)
                }
            })
        binding.tvLoginModeChange.text = "验证码登录"
        loginBtn!!.text = "登录"
        binding.etPhone.requestFocus()
        // Shows the keyboard 500 ms later from the Timer's thread; the timer cancels itself after
        // firing once.
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                val inputManager: InputMethodManager =
                    binding.etPhone.getContext().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.showSoftInput(binding.etPhone, 0)
                timer.cancel()
            }
        }, 500)
    }

    private fun verOrRegisterLoginUI() {
        binding.tvUnRegisterTxt.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the password row's space, so the layout does not shift
        // in code mode.
        binding.rlPwd.visibility = View.INVISIBLE
        titleBuilder!!.setRightText("")
        binding.tvLoginModeChange.text = "密码登录"
        loginBtn!!.text = "获取短信验证码"
        binding.etPhone.requestFocus()
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                val inputManager: InputMethodManager =
                    binding.etPhone.getContext().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.showSoftInput(binding.etPhone, 0)
                timer.cancel()
            }
        }, 500)
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding ViewBinding
        binding = ActivityLoginNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // 初始化视图
        initView()
    }

    /**
     * Every failed request shows msg in a title-less dialog with only a confirm button; the
     * request code is not used.
     */
    override fun requestFail(requsetCode: Int, msg: String?) {
        CommonDialog(this)
            .setContent(msg)
            .isShowTitle(false)
            .isShowCancel(false)
            .show()
    }

    override fun requestSuccess(requestCode: Int, result: String?) {
        // Codes other than 2 and 4 are ignored.
        when (requestCode) {
            // 注册账户 跳转
            2 -> {
                // Forwards this activity's own launch extras plus skipkey 1 and the digits-only
                // phone number; if the activity was launched without extras, bundleEntry is null
                // and nothing is added.
                val bundleEntry = intent.extras
                bundleEntry?.putInt("skipkey", 1)
                bundleEntry?.putString("phone", phone!!.replace("\\s".toRegex(), ""))
                ARouter.getInstance().build("/dy_module_mine_common/InputVerificationPage").with(bundleEntry)
                    .navigation()
            }
            4 ->{
                val intent = intent
                // finish is called before handleNextQrcodeSceneVo, which is given the storage key
                // that intentData wrote the next scene under.
                UserLoginUtils.loginUserSucceed(intent,loginToRoutePath)
                finish()
                //登录成功之后查询是否有下一个跳转路径
                AppUtils.handleNextQrcodeSceneVo(
                    this,
                    NEXTQRCODESCENEVO_INFO,
                    UserUtils.getUid(this),
                    UserUtils.getSid(this),
                    UserUtils.isGoldCard(this)
                )
            }
        }
    }

    /**
     * 启动应用的设置
     *
     */
    fun startAppSettings(requestCode:Int) {
        // Opens the system details page for this app; the result returns to onActivityResult under
        // the given requestCode.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.parse(PACKAGE_URL_SCHEME + dayiContext.packageName)
        startActivityForResult(intent, requestCode)
    }



}
