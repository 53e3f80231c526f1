/*
 * Runs a pay-password screen as a small state machine, where submitFlag decides what the submit
 * button does. The WHERE extra picks the start: the two setting sources go straight to entering a
 * new password, and any other value starts by verifying the current one. Each stage swaps the
 * listener on the input view, sets the labels and decides whether the button is enabled. The
 * presenter is given this activity as its view and reports back through checkResult and
 * settingsResult. A matching second entry ends the screen with RESULT_OK.
 */
package com.sysavan.settingsmodule

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager

import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavan.settingsmodule.api.bean.UserInfo
import com.sysavan.settingsmodule.contract.InputPayPasswordContract
import com.sysavan.settingsmodule.databinding.ActivityInputPayPwdBinding
import com.sysavan.settingsmodule.model.InputPayPwdModel
import com.sysavan.settingsmodule.presenter.InputPayPwdPresenter
import com.sysavan.settingsmodule.utils.UserUtils
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.customview.CommonDialog
import com.dalsanor.withbiz.customview.SendVerificationCodeDialog
import com.dalsanor.withbiz.utils.AppUtils
import com.gyf.immersionbar.ImmersionBar
import com.torvomex.utils.GsonUtils
import com.torvomex.utils.SPUtils
import com.torvomex.utils.ToastUtil

@Route(path = "/dy_module_mine_common/InputPayPwdPage")
class InputPayPwdActivity : BaseActivity(), InputPayPasswordContract.View {
    /**
     * Both lateinit fields are assigned in onCreate/initView before any listener can fire.
     */
    private lateinit var binding: ActivityInputPayPwdBinding
    private lateinit var inputPayPwdPresenter: InputPayPwdPresenter

    //页面标识  从哪里来的页面
    private var where: String? = null
    /**
     * Read from the HINT_FLAG_NAME extra; it only chooses the success toast text.
     */
    private var hintFlag: String? = null

    /**
     * 设置密码流程  均为6位数密码提交
     * 首次提交后再次输入一遍进行确认  一致可成功
     * 第一次密码
     * 第二次确认密码
     */
    private var passwordFirst: String? = null
    private var passwordAgain: String? = null
    private val FLOW_AGAIN = 1
    private val FLOW_FINISH = 2
    private val FLOW_CHECK = 3//验证密码
    /**
     * Starts as FLOW_AGAIN but is always overwritten in initView by settingPassword or
     * modifyPassword.
     */
    private var submitFlag = FLOW_AGAIN//密码流程
    /**
     * Comes from the stored user JSON and can be null when nothing usable is stored.
     */
    private var mobile: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInputPayPwdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)   //有导航栏的情况下，解决顶部与布局重叠问题  true：防止界面被压缩
            .navigationBarColor(R.color.white)
            .autoNavigationBarDarkModeEnable(true,0.2f)   //自动变色
            .init()
        // Must run after binding is inflated, because it resizes the input view's layout params.
        initInputViewHeight()
        inputPayPwdPresenter = InputPayPwdPresenter(InputPayPwdModel(), this)
        binding.ppivPayPassword.showSoftInput()
        where = intent.getStringExtra(WHERE)
        hintFlag = intent.getStringExtra(HINT_FLAG_NAME)
        val userInfo = GsonUtils.fromJson(SPUtils.getString(applicationContext, "USERINFO", ""), UserInfo::class.java)
        mobile = userInfo?.mobile
        // Only these two WHERE values skip verification, and a null or unknown WHERE falls through
        // to modifyPassword.
        if (!TextUtils.isEmpty(where) && where == WHERE_SETTING_PAY_PASSWORD) {
            settingPassword()
        } else if (!TextUtils.isEmpty(where) && where == WHERE_SETTING_OPEN_NO_PWD_PAY) {
            settingPassword()
        } else {
            modifyPassword()
        }
        binding.btnSubmit.setOnClickListener {
            // Dispatches on the current stage: FLOW_AGAIN moves to the confirm entry, FLOW_FINISH
            // compares both entries before saving, and FLOW_CHECK asks the presenter to verify the
            // old password.
            if (submitFlag == FLOW_AGAIN) {
                againPassword()
            } else if (submitFlag == FLOW_FINISH) {
                if (passwordFirst == passwordAgain) {
                    // The saved value is the text currently in the view, which is the confirm
                    // entry and equals passwordFirst here.
                    inputPayPwdPresenter.settingsPwd(binding.ppivPayPassword.pwdText)
                } else {
                    showToastForHuawei()
                }
            } else if (submitFlag == FLOW_CHECK) {
                inputPayPwdPresenter.checkoutPwd(binding.ppivPayPassword.pwdText)
            }
        }
        binding.tvQuit.setOnClickListener {
            hideSoftInput()
            finish()
        }
    }

    private fun modifyPassword() {
        // In this verification stage the input listener stores into passwordAgain, which
        // againPassword later overwrites with the confirm entry.
        submitFlag = FLOW_CHECK
        binding.tvPageTitle.text = "更改支付密码"
        binding.tvPageHint.text = "请输入密码以验证身份"
        binding.btnSubmit.text = "下一步"
        binding.ppivPayPassword.clearText()
        binding.ppivPayPassword.setOnInputChangedListener {
            // The button turns green and clickable once six or more characters are entered, and
            // grey and unclickable below that.
            if (it.length >= 6) {
                passwordAgain = it
                binding.btnSubmit.isClickable = true
                binding.btnSubmit.background = resources.getDrawable(R.drawable.shape_gree_btn_circle)
            } else {
                binding.btnSubmit.isClickable = false
                binding.btnSubmit.background = resources.getDrawable(R.drawable.shape_gray_btn_circle)
            }
        }
    }

    override fun showMessage(message: String?) {
        ToastUtil.toastShow(this, message)
    }

    /**
     * Presenter callback for FLOW_CHECK: on success it moves to new-password entry, otherwise it
     * offers a forgot-password path or a retry.
     */
    override fun checkResult(result: Boolean, message: String?) {
        //验证密码错误弹框
        if (result) {
            settingPassword()
        } else {
            CommonDialog(this)
                .setContent("\n支付密码错误，请重试\n")
                .setContentColor(R.color.black)
                .isShowTitle(false)
                .setConfirmName("忘记密码")
                .setConfirmClickListener { dialog ->
                    dialog.dismiss()
                    //发送验证码，成功后关闭当前页
                    showSendCodeDialog()
                }
                .setCancelClickListener { dialog ->
                    dialog.dismiss()
                    // Retry keeps the FLOW_CHECK stage and only reopens the keyboard and empties
                    // the view.
                    binding.ppivPayPassword.showSoftInput()
                    binding.ppivPayPassword.clearText()
                }
                .show()
        }
    }

    /**
     * Only a true result acts: it closes the keyboard, opens the no-password-pay page for that
     * source, shows a toast chosen by hintFlag, and returns RESULT_OK. A false result changes
     * nothing here.
     */
    override fun settingsResult(result: Boolean, message: String?) {
        if (result) {
            hideSoftInput()
            //免密支付入口
            if (!TextUtils.isEmpty(where) && where == WHERE_SETTING_OPEN_NO_PWD_PAY) {
                startActivity(OpenNoPwdPayActivity::class.java)
            }
            if (!TextUtils.isEmpty(hintFlag) && hintFlag == HINT_FLAG_NEW_SETTING) {
                ToastUtil.toastShow(this, "设置成功")
            } else {
                ToastUtil.toastShow(this, "更改成功")
            }
            setResult(RESULT_OK)
            finish()
        }
    }

    private fun showSendCodeDialog() {
        // Once the code is sent, this page finishes without setting a result.
        val dialog = SendVerificationCodeDialog(this, 5, UserUtils.getMobile(this), UserUtils.getUid(this), UserUtils.getSid(this))
            .setOnSendSuccessListener { _, _, _ ->
                finish()  //销毁当前页
            }
        dialog.show()
    }

    /**
     * 显示支付密码不一致并重新输入
     */
    private fun showToastForHuawei() {
        hideSoftInput()
        ToastUtil.toastShow(this, "支付密码不一致，请重新输入")
        //获取手机厂商
        val type = Build.MANUFACTURER
        //判断是否是华为手机
        val timeDelay = if (type.equals("HUAWEI", ignoreCase = true) || type.equals("HONOR", ignoreCase = true)) 700L else 0L
        // The reset is posted on the button, with 700 ms delay when Build.MANUFACTURER is HUAWEI
        // or HONOR ignoring case and 0 otherwise. The whole entry then restarts from the first
        // password.
        binding.btnSubmit.postDelayed({
            settingPassword()
        }, timeDelay)
    }

    private fun hideSoftInput() {
        try {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // currentFocus may be null, and any exception thrown here is printed and swallowed so
            // closing the page still goes on.
            imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置再次输入密码
     */
    private fun againPassword() {
        // The next submit compares passwordFirst with passwordAgain, the value this stage's
        // listener fills in.
        submitFlag = FLOW_FINISH
        binding.tvPageTitle.text = "设置新的支付密码"
        binding.tvPageHint.text = "请再次填写以确认"
        binding.btnSubmit.text = "完成"
        binding.ppivPayPassword.clearText()
        binding.ppivPayPassword.setOnInputChangedListener {
            if (it.length >= 6) {
                passwordAgain = it
                binding.btnSubmit.isClickable = true
                binding.btnSubmit.background = resources.getDrawable(R.drawable.shape_gree_btn_circle)
            } else {
                binding.btnSubmit.isClickable = false
                binding.btnSubmit.background = resources.getDrawable(R.drawable.shape_gray_btn_circle)
            }
        }
    }

    /**
     * 设置新密码  输入密码
     */
    private fun settingPassword() {
        // Also used to restart after a mismatch, so it clears the view and reopens the keyboard.
        submitFlag = FLOW_AGAIN
        binding.ppivPayPassword.clearText()
        binding.ppivPayPassword.showSoftInput()
        binding.tvPageTitle.text = "设置新的支付密码"
        binding.tvPageHint.text = "请输入支付密码，用于受益券支付验证"
        binding.btnSubmit.text = "下一步"
        binding.ppivPayPassword.setOnInputChangedListener {
            if (it.length >= 6) {
                passwordFirst = it
                binding.btnSubmit.isClickable = true
                binding.btnSubmit.background = resources.getDrawable(R.drawable.shape_gree_btn_circle)
            } else {
                binding.btnSubmit.isClickable = false
                binding.btnSubmit.background = resources.getDrawable(R.drawable.shape_gray_btn_circle)
            }
        }
    }

    /**
     * 初始化输入框高度
     */
    private fun initInputViewHeight() {
        val layoutParams = binding.ppivPayPassword.layoutParams as ConstraintLayout.LayoutParams
        // Screen width minus padding on both sides minus seven 0.4dp gaps. With mScreenWidth 1080,
        // paddingStart 40 and dip2px returning 1, that gives 1080 - 80 - 7 = 993.
        val width = mScreenWidth - binding.ppivPayPassword.paddingStart * 2 - AppUtils.dip2px(this, 0.4f) * 7
        // Integer division gives each of the six cells a height equal to its width, so 993 / 6 =
        // 165.
        val height = width / 6
        layoutParams.height = height
        binding.ppivPayPassword.layoutParams = layoutParams
    }

    companion object {
        const val WHERE = "WHERE" //来源页面参数名

        //修改密码使用的参数
        /** 区分是否修改之前的密码  标识  （在修改密码时需要进行密码验证）  */
        const val WHERE_MODIFY_PAY_PASSWORD = "WHERE_MODIFY_PAY_PASSWORD"

        /** 设置密码使用参数标识   */
        const val WHERE_SETTING_PAY_PASSWORD = "WHERE_SETTING_PAY_PASSWORD"
        //开通免密支付设置密码标识
        /** 开通免密支付设置密码标识  */
        const val WHERE_SETTING_OPEN_NO_PWD_PAY = "WHERE_SETTING_OPEN_NO_PWD_PAY"

        //HINT_FLAG_NAME HINT_FLAG_NEW_SETTING  是用于区分设置新的密码标识
        /** 是用于区分设置新的密码标识  */
        const val HINT_FLAG_NAME = "hintFlagName"
        const val HINT_FLAG_NEW_SETTING = "NEW_SETTING"
        /**
         * Key for an amount extra, which this class itself never reads.
         */
        const val MO_PWD_PAY_MONEY = "MO_PWD_PAY_MONEY" //金额字段
    }
}
