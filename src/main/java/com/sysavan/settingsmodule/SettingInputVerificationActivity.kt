/*
 * Takes the code sent to a phone and submits it in one of several verification flows, chosen by
 * the integer "type" extra; the number comes in "phoned". When the code view reports a finished
 * entry, finishToVerifyCode picks the presenter call for that type. The presenter answers through
 * verificateSuccess, closeAccountVerifySucces or verificateFail. verificateSuccess continues the
 * flow by type: it opens the pay-password or change-phone screen, stores the new mobile number in
 * the saved user info, or reopens the change-password screen with the returned value. A countdown
 * on the resend button and a one-shot keyboard timer start in initView and are cancelled in
 * onDestroy.
 */
package com.sysavan.settingsmodule

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavan.settingsmodule.api.bean.UserInfo
import com.sysavan.settingsmodule.contract.SettingInputVerificationContract
import com.sysavan.settingsmodule.databinding.ActivitySettingInputverificationBinding
import com.sysavan.settingsmodule.model.SettingInputVerificationModel
import com.sysavan.settingsmodule.presenter.SettingInputVerificationPresenter
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.constants.UserAppConst
import com.dalsanor.withbiz.customview.CommonDialog
import com.dalsanor.withbiz.customview.TimeCount
import com.dalsanor.withbiz.customview.TitleBuilder
import com.dalsanor.withbiz.qy.QYUtils
import com.dalsanor.withbiz.utils.AppUtils
import com.gyf.immersionbar.ImmersionBar
import com.torvomex.base.CommonApplicationLike
import com.torvomex.utils.GsonUtils
import com.torvomex.utils.SPUtils
import com.torvomex.utils.ToastUtil

import java.util.Timer
import java.util.TimerTask

@Route(path = "/dy_module_mine_common/SettingInputVerificationPage")
class SettingInputVerificationActivity : BaseActivity(), SettingInputVerificationContract.View {

    private lateinit var binding: ActivitySettingInputverificationBinding
    var phone: String? = null
    private var time: TimeCount? = null
    private var keyboardTimer: Timer? = null

    var type = 0
    var presenter: SettingInputVerificationPresenter? = null

    /**按验证类型提交验证码
     * 2  修改密码
     * 3、5  校验验证码
     * 4  更换手机号
     * 8  注销账号
     * @param code
     */
    private fun finishToVerifyCode(code: String) {
        // Any other type, including the default 0 when no extra is given, submits nothing. Type 8
        // sends only the code, and type 2 sends no phone number.
        when (type) {
            4 -> presenter!!.changePhone(phone, code, 4)
            8 ->presenter!!.closeAccountVerificateCode(code)
            3 -> presenter!!.verificateCode(phone, code, 3)

            2 -> presenter!!.verificateCode4ChangePwd(code, 2)
            5 -> presenter!!.verificateCode(phone, code, 5)
            else -> {
            }
        }
    }

    private fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white)
            .fitsSystemWindows(true).navigationBarColor(R.color.white)
            .autoNavigationBarDarkModeEnable(true, 0.2f).init()

        val model = SettingInputVerificationModel()
        presenter = SettingInputVerificationPresenter(model, this)
        val bundle: Bundle? = intent.extras
        phone = bundle?.getString("phoned", "")
        // Falls back to 0 both when the extras are missing and when the key is absent.
        type = bundle?.getInt("type", 0)?:0
        val spaceAt4 = AppUtils.spaceAt4(phone)
        binding.inputSendVerification.setText("验证码已发送至 $spaceAt4")
        // Only the change-password flow (type 2) shows this button, which opens
        // SettingChangePassActivity with PWD_FLAG instead of taking a code.
        if (type == 2) {
            binding.loginBtnYanzhengma.setVisibility(View.VISIBLE)
        } else {
            binding.loginBtnYanzhengma.setVisibility(View.GONE)

        }

        TitleBuilder(this)
            .setTitleLevel(1)
            .setRightTextColor(R.color.black)
            .setLeftImage(R.mipmap.title_back_gray)
            .setTitleText(" ")
            .setLeftOnClickListener {
                dismissSoftKeyboard(this)
                finish()
            }

        binding.underline.setOnFinishListener { text: String ->
            val code = text.trim { it <= ' ' }.replace("\\s".toRegex(), "")
            finishToVerifyCode(code)
        }
        binding.underline.setBlackTextColor()
        time = TimeCount(
            this,
            UserAppConst.COUNT_DOWN,
            UserAppConst.COUNT_DOWN_INTERVAL,
            binding.inputBottomBtn
        )
        time!!.setColor(ContextCompat.getColor(this, R.color.home_item_teacher_des))
        time!!.setSecondColor(ContextCompat.getColor(this, R.color.color_4A4A4A))
        // The countdown starts as soon as the screen opens, to match the code the previous screen
        // already requested; input_bottom_btn restarts it on each resend.
        time!!.start()


        binding.underline.requestFocus()
        keyboardTimer = Timer()
        keyboardTimer!!.schedule(object : TimerTask() {
            override fun run() {
                val imm =
                binding.underline.getContext().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.underline, 0)
                // The timer cancels itself after its single run; onDestroy also cancels it in case
                // the screen closes within 500 ms.
                keyboardTimer?.cancel()
            }
        }, 500)

        binding.inputBottomBtn.setOnClickListener {
            input_bottom_btn()
        }

        binding.loginBtnYanzhengma.setOnClickListener {
            login_btn_yanzhengma()
        }
    }

    /**
     * 验证码验证成功返回
     * @param msg
     */
    override fun closeAccountVerifySucces(msg:String?) {
        // Back is intercepted and there is no cancel button, so the only way out is to confirm.
        // Confirming closes the listed settings screens and then this one.
        CommonDialog(this)
            .setTitle("提交成功")
            .setContent(msg)
            .setConfirmName("好的")
            .isShowCancel(false)
            .isInterceptBackKay(true)
            .setConfirmClickListener {
                CommonApplicationLike.finishActivity(BridgeWebViewActivity4Unsubscribe::class.java)
                CommonApplicationLike.finishActivity(SecurityCenterActivity::class.java)
                CommonApplicationLike.finishActivity(AccountSecurityActivity::class.java)
                CommonApplicationLike.finishActivity(SettingActivity::class.java)

                finish()
            }.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingInputverificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    override fun getDayiContext(): Activity = this



    //显示提示
    override fun showMessage(message: String?) {
        ToastUtil.toastShow(this, message)
    }

    //展示loading
    override fun showLoading() {
    }

    //隐藏loading
    override fun hideLoading() {}

    override fun killMyself() {
        finish()
    }

    override fun verificateFail(message: String?) {
        // Clears the entered digits so the code can be typed again after a failure.
        binding.underline.clear()
        AppUtils.showDialog(message, this)
    }

    /**
     * @Param [msg, verificationType]   验证码类型
     *
    2忘记密码
    3更换手机号认证老手机
    4更换新手机号
    5设置支付密码
     */
    override fun verificateSuccess(msg: String?, verificationType: Int) {

        val imm = binding.underline.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS.
        imm.hideSoftInputFromWindow(currentFocus?.windowToken, 2)
        when (verificationType) {
            5 -> {
                val intent = Intent(this, InputPayPwdActivity::class.java)
                intent.putExtra("WHERE", "WHERE_SETTING_PAY_PASSWORD")
                startActivity(intent)
                finish()
            }
            // Once the old number is verified, this opens SettingChangePhoneActivity with that
            // number under "phone", where it is used to reject the same number. That screen then
            // returns here with type 4.
            3 -> {
                val intent =
                    Intent(this@SettingInputVerificationActivity, SettingChangePhoneActivity::class.java)
                val bundle = Bundle()
                bundle.putString("phone", phone)
                intent.putExtras(bundle)
                startActivity(intent)
                finish()
            }
            4 -> {
                ToastUtil.toastShow(this, msg)
                // Reads the saved user-info JSON, sets mobile to the new number when the JSON
                // parses, and writes the result back under the same key.
                val fromJson: UserInfo? =  GsonUtils.fromJson(
                    SPUtils.getString(
                        applicationContext, "USERINFO", ""
                    ), UserInfo::class.java
                )
                if (fromJson != null) {
                    fromJson.mobile = phone
                }
                SPUtils.putString(applicationContext, "USERINFO", GsonUtils.toJson(fromJson))
                QYUtils.quitQYAndSendUserInfo()
                finish()
            }
            2 -> {
                // Closes any open SettingChangePassActivity first, so the new one, which carries
                // msg as "code", is not stacked on an older instance.
                CommonApplicationLike.finishActivity(SettingChangePassActivity::class.java)
                val changePassIntent =
                    Intent(this@SettingInputVerificationActivity, SettingChangePassActivity::class.java)
                val extras = Bundle()
                extras.putString("code", msg)
                changePassIntent.putExtras(extras)
                startActivity(changePassIntent)
                finish()
            }
            else -> {
            }
        }
    }

    /**
     * 2忘记密码
     */
    fun login_btn_yanzhengma() {
        val intent = Intent(this, SettingChangePassActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("verPwdFlag", SettingChangePassActivity.PWD_FLAG)
        intent.putExtras(bundle)
        startActivity(intent)
        finish()
    }

    //重新发送验证码
    fun input_bottom_btn() {
        // Resends with the same type as the original request, restarts the countdown and clears
        // any partial entry.
        presenter!!.sendVerificationCode(phone, type, this)
        time!!.start()
        binding.underline.clear()
    }



    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // time is set in initView, which onCreate always runs, so it is non-null here.
        time!!.cancel()
        keyboardTimer?.cancel()
    }

}
