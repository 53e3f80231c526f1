/*
 * Collects a new phone number for the change-phone flow and asks the presenter to send that number
 * a verification code of type 4. The old number arrives in the "phone" extra and is kept in
 * phoned, so entering the same number is rejected before any request is made. The typed number
 * stays in phone until the presenter calls back. On verificateSuccess the screen passes phone
 * under the key "phoned", with type 4, to SettingInputVerificationActivity and closes itself;
 * verificateFail shows the message in a dialog.
 */
package com.sysavan.settingsmodule

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavan.settingsmodule.contract.SettingChangePhoneContract
import com.sysavan.settingsmodule.databinding.ActivitySettingChangephoneBinding
import com.sysavan.settingsmodule.model.SettingChangePhoneModel
import com.sysavan.settingsmodule.presenter.SettingChangePhonePresent
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.customview.TitleBuilder
import com.dalsanor.withbiz.utils.AppUtils
import com.gyf.immersionbar.ImmersionBar
import com.torvomex.utils.ToastUtil

@Route(path = "/dy_module_mine_common/SettingChangePhonePage")
class SettingChangePhoneActivity : BaseActivity(),SettingChangePhoneContract.View {

    private lateinit var binding: ActivitySettingChangephoneBinding

    var settingChangePhonePresent: SettingChangePhonePresent? = null
    var phoned: String? = null
    var phone: String? = null
    var builder: TitleBuilder? = null

 private   fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.white)
            .fitsSystemWindows(true).navigationBarColor(R.color.white)
            .autoNavigationBarDarkModeEnable(true, 0.2f).init()

        val model: SettingChangePhoneModel = SettingChangePhoneModel()
        settingChangePhonePresent = SettingChangePhonePresent(model, this)
        val bundle = intent.extras
        // This is null when the intent has no extras and "" when the extras lack the key; neither
        // can equal a non-empty entry, so the duplicate check only fires when the numbers truly
        // match.
        phoned = bundle?.getString("phone", "")
        builder = TitleBuilder(this)
            .setTitleLevel(1)
            .setTitleText(" ")
            .setRightText("下一步")
            .setLeftImage(R.mipmap.title_back_gray)
            .setRightTextColor(R.color.black)
            .setLeftOnClickListener {
                finish()
            }
            .setRightOnClickListener {
                // Trimming with it <= ' ' strips spaces and control characters from both ends, so
                // " 138 " becomes "138" before the empty and duplicate checks.
                phone = binding.loginPhone.getText().toString().trim { it <= ' ' }
                if (TextUtils.isEmpty(phone)) {
                    AppUtils.showDialog("请输入手机号", this)
                } else if (phoned == phone) {
                    AppUtils.showDialog("该手机号已注册示例俱乐部", this)
                } else {
                    // Type 4 is the new-number code type; the verification screen sends a code
                    // entered under type 4 to changePhone.
                    settingChangePhonePresent!!.sendVerificationCode(phone, 4, this)
                }
            }


        binding.loginTitle.setText("新认证手机号")
        binding.loginPhone.requestFocus()
        // The keyboard is shown 200 ms after the focus request instead of at once.
        mHandler.postDelayed({
            val manager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            manager.showSoftInput(binding.loginPhone, InputMethodManager.SHOW_IMPLICIT)
        }, 200)

    }

    override fun killMyself() {
        finish()
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingChangephoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }
    override fun getDayiContext(): Activity = this
    //展示loading
    override fun showLoading() {
    }

    //隐藏loading
    override fun hideLoading() {}
    //显示提示
    override fun showMessage(message: String?) {
        ToastUtil.toastShow(this, message)
    }
    override fun verificateFail(msg: String?) {
        AppUtils.showDialog(msg, this)
    }

    override fun verificateSuccess(msg: String?) {
        ToastUtil.toastShow(this, msg)
        val intent = Intent(this@SettingChangePhoneActivity, SettingInputVerificationActivity::class.java)
        val bundle = Bundle()
        // This key differs from the incoming "phone": the verification screen reads "phoned". When
        // that screen reopens this one after checking the old number, it passes that number back
        // as "phone".
        bundle.putString("phoned", phone)
        bundle.putInt("type", 4)
        intent.putExtras(bundle)
        startActivity(intent)
        finish()
    }



}
