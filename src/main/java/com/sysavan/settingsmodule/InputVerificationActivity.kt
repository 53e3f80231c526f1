/*
 * Shows the screen where the user types the verification code sent to the phone number passed in
 * the intent, and completes login once the code is accepted. onCreate inflates the binding, then
 * initView reads the intent extras, builds the presenter over a new InputVerificationModel, starts
 * the countdown on the bottom button and schedules the keyboard to open. When the underline view
 * reports a finished entry, the presenter's noPassLogin is called, and the presenter answers
 * through verificateSuccess or verificateFail; sendCode answers come back through sendSuccess or
 * sendFail. The whoskip value picks which steps act, and only 1 and 2 lead to any action.
 */
package com.sysavan.settingsmodule

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavan.settingsmodule.contract.InputVerificationContract
import com.sysavan.settingsmodule.databinding.ActivityInputverificationBinding
import com.sysavan.settingsmodule.model.InputVerificationModel
import com.sysavan.settingsmodule.presenter.InputVerificationPresenter
import com.sysavan.settingsmodule.utils.UserUtils
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.constants.UserAppConst
import com.dalsanor.withbiz.customview.CommonDialog
import com.dalsanor.withbiz.customview.TimeCount
import com.dalsanor.withbiz.customview.TitleBuilder
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.UserLoginUtils
import com.gyf.immersionbar.ImmersionBar
import com.torvomex.base.CommonApplicationLike

import java.util.Timer
import java.util.TimerTask

@Route(path = "/dy_module_mine_common/InputVerificationPage") class InputVerificationActivity : BaseActivity(), InputVerificationContract.View{

    /**
     * Countdown drawn on inputBottomBtn; started in initView, restarted on each resend and
     * cancelled in onDestroy.
     */
    private var time: TimeCount? = null
    var presenter: InputVerificationPresenter? = null
    /**
     * Read from the "skipkey" extra, falling back to 0 when the extra or the whole extras bundle
     * is missing.
     */
    var whoskip = 0
    var phoneNum: String? = null
    /**
     * Route handed to UserLoginUtils.loginUserSucceed after a successful check; null when the
     * intent lacks this extra.
     */
    private var loginToRoutePath: String? = null
    /**
     * Kept so onDestroy can cancel the keyboard task if the screen closes before the delay runs
     * out.
     */
    private var keyboardTimer: Timer? = null

    private lateinit var binding: ActivityInputverificationBinding

    private fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(false).fullScreen(true).statusBarView(binding.statusView).transparentStatusBar().transparentNavigationBar().init()
        val model = InputVerificationModel()
        presenter = InputVerificationPresenter(model, this)
        whoskip = intent.extras?.getInt("skipkey", 0) ?: 0
        // phoneNum stays null when the intent has no extras at all.
        phoneNum = intent.extras?.getString("phone", "")
        loginToRoutePath = intent.getStringExtra("LOGIN_TO_ROUTE_PATH")
        binding.inputSendVerification.text = "验证码已发送至 " + AppUtils.spaceAt4(phoneNum)
        // The back arrow also closes any open SlidingButtonActivity, so leaving here does not fall
        // back to that screen.
        TitleBuilder(this).setTitleLevel(1).setLeftImage(R.mipmap.title_back_white).setTitleText(" ").setLeftOnClickListener {
            CommonApplicationLike.finishActivity(SlidingButtonActivity::class.java)
            finish()
        }
        // UserAppConst.COUNT_DOWN and COUNT_DOWN_INTERVAL give the total length and the tick
        // length of the countdown.
        time = TimeCount(this, UserAppConst.COUNT_DOWN.toLong(), UserAppConst.COUNT_DOWN_INTERVAL.toLong(), binding.inputBottomBtn)
        time!!.setColor(ContextCompat.getColor(this, R.color.white))
        time!!.start()
        // s is the code handed over by the underline view once entry is complete; it reaches the
        // presenter with phoneNum only for whoskip 1 or 2.
        binding.underline.setOnFinishListener { s -> if (whoskip == 1 || whoskip == 2) presenter!!.noPassLogin(phoneNum, s) }
        binding.underline.requestFocus()
        // The keyboard is requested 500 ms later on a Timer thread rather than at once, after
        // requestFocus above has taken effect.
        keyboardTimer = Timer()
        keyboardTimer!!.schedule(object : TimerTask(){
            override fun run() {
                val imm = binding.underline.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.underline, 0)
            }
        }, 500)


        binding.inputBottomBtn.setOnClickListener { input_bottom_btn() }
    }


    /**
     * 重新发送验证码
     */
    fun input_bottom_btn() {
        // whoskip 1 asks for a new code with 0 as the second argument and restarts the countdown;
        // whoskip 2 closes the screen instead; other values do nothing.
        if (whoskip == 1) {
            presenter!!.sendCode(phoneNum, 0)
            time!!.start()
        } else if (whoskip == 2) {
            finish()
        }
    }


    /**
     * After the default back handling, SlidingButtonActivity is closed too, matching the title's
     * back arrow.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        CommonApplicationLike.finishActivity(SlidingButtonActivity::class.java)
        finish()
    }

    override fun getDayiContext(): Activity {
        return this
    }

    override fun sendSuccess(msg: String?) {

    }

    override fun sendFail(msg: String?) {
        AppUtils.showDialog(msg, this)
    }

    /**
     * Shows the message in a dialog without title or cancel button and clears the entered code so
     * a new one can be typed.
     */
    override fun verificateFail(msg: String?) {
        CommonDialog(this).setContent(msg).isShowTitle(false).isShowCancel(false).show()
        binding.underline.clear()
    }

    /**
     * Acts only for whoskip 1 or 2: records the login with the saved route, hides the keyboard,
     * closes this screen with LoginNewActivity and SlidingButtonActivity, then passes the stored
     * uid, sid and gold card flag from UserUtils to AppUtils.handleNextQrcodeSceneVo.
     */
    override fun verificateSuccess(sid: String?) {
        if (whoskip == 1 || whoskip == 2) {
            val intent = intent
            UserLoginUtils.loginUserSucceed(intent, loginToRoutePath)
            val imm = binding.underline.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            //隐藏软键盘
            imm.hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            finish()// 关闭当前界面(正常的)
            CommonApplicationLike.finishActivity(LoginNewActivity::class.java)//结束登录界面
            CommonApplicationLike.finishActivity(SlidingButtonActivity::class.java)

            AppUtils.handleNextQrcodeSceneVo(this, "nextQrcodeSceneVo_info", UserUtils.getUid(this), UserUtils.getSid(this), UserUtils.isGoldCard(this))
        }
    }


    /**
     * The binding must exist before initView, which reads statusView, underline and inputBottomBtn
     * from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInputverificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    /**
     * Stops the countdown and any pending keyboard task so neither touches the views after the
     * activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        time!!.cancel()
        keyboardTimer?.cancel()
    }



    override fun showMessage(str: String?) {

    }

    override fun showLoading() {

    }

    override fun hideLoading() {
    }

    override fun killMyself() {
    }

}
