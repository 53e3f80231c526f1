/*
 * Runs a two-step password change screen on one layout. In verify mode (verPwdFlag equal to
 * PWD_FLAG) the user types the old login password, which the presenter checks; verificateSuccess
 * then turns the same views into new-password mode. In new-password mode the title bar's right
 * button checks both fields and sends the new password through the presenter, with the verified
 * old password if there is one, or else with the SMS code from the intent. The presenter answers
 * through verificateSuccess and verificateFail, which branch on verPwdFlag, so the flag must match
 * the current step when a result arrives.
 */
package com.sysavan.settingsmodule

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavan.settingsmodule.contract.SettingPassContract
import com.sysavan.settingsmodule.databinding.ActivitySettingChangepassBinding
import com.sysavan.settingsmodule.model.SettingChangePassModle
import com.sysavan.settingsmodule.presenter.SettingChangePassPresent
import com.sysavan.settingsmodule.utils.UserUtils
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.customview.SendVerificationCodeDialog
import com.dalsanor.withbiz.customview.TitleBuilder
import com.dalsanor.withbiz.utils.AppUtils
import com.gyf.immersionbar.ImmersionBar
import com.torvomex.utils.ToastUtil
import kotlin.jvm.JvmField

/**
 * Registered with ARouter under this path; callers can pass the Int extra "verPwdFlag" and the
 * String extra "code", which initView reads.
 */
@Route(path = "/dy_module_mine_common/SettingChangePassPage")
class SettingChangePassActivity : BaseActivity(), SettingPassContract.View {

    private lateinit var binding: ActivitySettingChangepassBinding
    var builder: TitleBuilder? = null
    /**
     * Holds PWD_FLAG while the old password is being verified and 0 otherwise; the click handler
     * and both presenter callbacks branch on it.
     */
    var verPwdFlag = 0
    /**
     * True while the first field shows plain text; change_pass_show flips it and isShow1 does the
     * same for the confirm field.
     */
    var isShow: Boolean = false
    var isShow1: Boolean = false
    var settingChangePassPresent: SettingChangePassPresent? = null
    /**
     * Set only after a verify request is sent; a non-empty value later picks changePass over
     * changePassBySMS.
     */
    var oldString = ""
    /**
     * SMS code from the intent, used only when no old password was verified; it is "" when the
     * extra is absent.
     */
    var code = ""

    override fun onBackPressed() {
        finish()
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun showMessage(message: String?) {
        ToastUtil.toastShow(this, message)
    }

    override fun getDayiContext(): Activity {
        return this
    }

    override fun killMyself() {
        finish()
    }

    /**
     * In verify mode a success swaps the layout to new-password entry. In any other mode it means
     * the password was changed, so the screen closes.
     */
    override fun verificateSuccess(result: String?) {
        if (verPwdFlag == PWD_FLAG) {
            binding.relayout.visibility = View.VISIBLE
            builder!!.setRightText("下一步")
            binding.loginTitle.text = "设置新密码"
            binding.changePass.text = "设置新密码"
            binding.changePassShow.text = "显示"
            binding.changePass1.text = "确认新密码"
            binding.changeEditPass.setText("")
            setEditHint()
            binding.changePassVerification.visibility = View.GONE
            // Resetting the flag here makes the next click and the next presenter result take the
            // new-password branches.
            verPwdFlag = 0
            // Setting isShow to true before the toggle leaves the first field masked, with isShow
            // false and the label reading "显示".
            isShow = true
            change_pass_show()
        } else {
            ToastUtil.toastShow(this, "密码修改成功")
            finish()
        }
    }

    /**
     * During verification the presenter's message is replaced by a fixed wrong-password dialog;
     * otherwise the result text is shown as is.
     */
    override fun verificateFail(result: String?) {
        if (verPwdFlag == PWD_FLAG) {
            AppUtils.showDialog("原登录密码错误", this)
        } else {
            AppUtils.showDialog(result, this)
        }
    }

    private fun initView() {

        //白色沉浸式
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.white)
                .autoNavigationBarDarkModeEnable(true, 0.2.toFloat())
                .init()
        // The presenter is created before the title bar listener is attached, because the listener
        // dereferences it with !!.
        settingChangePassPresent = SettingChangePassPresent(SettingChangePassModle(), this)
        // Missing extras default to 0, which starts the screen in new-password mode.
        verPwdFlag = intent.extras?.getInt("verPwdFlag", 0)?:0
        code = intent.extras?.getString("code")?:""
        builder = TitleBuilder(this).setTitleLevel(1)
                .setTitleText(" ")
                .setLeftImage(R.mipmap.title_back_gray)
                .setRightTextColor(R.color.black)
                .setRightText("下一步")
                .setLeftOnClickListener { finish() }
                .setRightOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // Trimming drops leading and trailing characters up to and including
                        // space, so " abc123 " is handled as "abc123".
                        val trim = binding.changeEditPass.text.toString().trim { it <= ' ' }
                        if (TextUtils.isEmpty(trim)) {
                            if (verPwdFlag == PWD_FLAG) {
                                AppUtils.showDialog("请输入原登录密码", this@SettingChangePassActivity)
                                return
                            } else {
                                if (TextUtils.isEmpty(binding.changeEditPass1.text.toString().trim({ it <= ' ' }))
                                        || TextUtils.isEmpty(trim)) {
                                    AppUtils.showDialog("请输入密码", this@SettingChangePassActivity)
                                    return
                                }
                            }
                        } else {
                            if (verPwdFlag == PWD_FLAG) {
                                // The old password is kept before the request so the later change
                                // step can send it along with the new one.
                                oldString = trim
                                settingChangePassPresent!!.verificatePass(trim)
                                return
                            } else {
                                if (TextUtils.isEmpty(binding.changeEditPass1.text.toString().trim({ it <= ' ' }))
                                        || TextUtils.isEmpty(trim)) {
                                    AppUtils.showDialog("请输入密码", this@SettingChangePassActivity)
                                    return
                                } else {
                                    // Checks run in this order: the two fields match, then length
                                    // is at least 6, then AppUtils.ispsd; for example, a matching
                                    // "abc12" stops at the length check.
                                    if (trim != binding.changeEditPass1.text.toString().trim { it <= ' ' }) {
                                        AppUtils.showDialog("输入密码不一致，请重新输入", this@SettingChangePassActivity)
                                        return
                                    }
                                    if (trim.length < 6) {
                                        AppUtils.showDialog("密码长度不能低于6位", this@SettingChangePassActivity)
                                        return
                                    }
                                    if (!AppUtils.ispsd(trim)) {
                                        AppUtils.showDialog("密码必须是6-16位的数字字母组合", this@SettingChangePassActivity)
                                        return
                                    }
                                    // A verified old password routes through changePass; without
                                    // one the SMS code from the intent authorises the change.
                                    if (!TextUtils.isEmpty(oldString)){
                                        settingChangePassPresent!!.changePass(oldString, trim, this@SettingChangePassActivity)
                                    } else {
                                        settingChangePassPresent!!.changePassBySMS(code, trim)
                                    }
                                }
                            }
                        }
                    }
                })

        // Verify mode hides the second input row and leaves the verification-code link visible;
        // new-password mode shows both fields and hides the link.
        if (verPwdFlag == PWD_FLAG) {
            binding.relayout.visibility = View.GONE
            binding.changePass.text = "输入原登录密码"
            binding.loginTitle.text = "原登录密码校验"
        } else {
            binding.relayout.visibility = View.VISIBLE
            binding.changePass.text = "设置新密码"
            binding.changePass1.text = "确认新密码"
            builder?.setRightText("下一步")
            binding.loginTitle.text = "设置新密码"
            binding.changeEditPass.setText("")
            setEditHint()
            binding.changePassVerification.visibility = View.GONE
        }
        binding.changeEditPass.requestFocus()
        // The keyboard request runs 200 ms after the first field takes focus.
        mHandler.postDelayed(object : Runnable {
            override fun run() {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.changeEditPass, InputMethodManager.SHOW_IMPLICIT)
            }
        }, 200)
        binding.changePassShow.setOnClickListener { change_pass_show() }
        binding.changePassShow1.setOnClickListener { change_pass_show1() }
        // The link can only be tapped in verify mode, since every switch to new-password mode sets
        // it to GONE.
        binding.changePassVerification.setOnClickListener { change_pass_verification() }
    }

    private fun setEditHint() {
        binding.changeEditPass.setHint("输入新密码")
        binding.changeEditPass1.setHint("再次输入")
        binding.changeEditPass.setHintTextColor(ContextCompat.getColor(this, R.color.pwd_hint))
        binding.changeEditPass1.setHintTextColor(ContextCompat.getColor(this, R.color.pwd_hint))
    }

    /**
     * 显示/隐藏密码
     */
    fun change_pass_show() {
        if (isShow) {
            binding.changePassShow.text = "显示"
            binding.changeEditPass.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            isShow = false
        } else {
            binding.changePassShow.text = "隐藏"
            binding.changeEditPass.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD//显示密码
            isShow = true
        }
        val input = binding.changeEditPass
        val text = binding.changeEditPass.text
        // The cursor goes to the trimmed length, so for "abc12  " it sits at 5, before the
        // trailing spaces; this index never goes past the text.
        val charSequence = text.toString().trim { it <= ' ' }
        val t = charSequence.length
        input.setSelection(t)
    }

    /**
     * 显示/隐藏密码
     */
    fun change_pass_show1() {
        if (isShow1) {
            binding.changePassShow1.text = "显示"
            binding.changeEditPass1.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            isShow1 = false
        } else {
            binding.changePassShow1.text = "隐藏"
            binding.changeEditPass1.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            isShow1 = true
        }
        val input = binding.changeEditPass1
        val text = binding.changeEditPass1.text
        val charSequence = text.toString().trim { it <= ' ' }
        val t = charSequence.length
        input.setSelection(t)
    }

    /**
     * 获取验证码
     */
    fun change_pass_verification() {
        // Opens the code-sending dialog for the stored mobile number with the stored uid and sid.
        // A successful send closes this screen and ignores the response, phone and code.
        val sendVerificationCodeDialog = SendVerificationCodeDialog(this, 2, UserUtils.getMobile(this), UserUtils.getUid(this), UserUtils.getSid(this))
        sendVerificationCodeDialog
                .setOnSendSuccessListener { response, phone, code -> finish() }.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingChangepassBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    companion object {

        /**
         * Stored as a mutable static field; a verPwdFlag of 100 selects verify mode.
         */
        @JvmField
        var PWD_FLAG = 100
    }
}
