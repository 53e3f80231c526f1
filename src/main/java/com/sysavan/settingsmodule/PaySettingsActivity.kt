/*
 * Shows whether a pay password is set and whether password-free payment is on, and sends each row
 * to the right next screen. The status is fetched again through the presenter on every onResume,
 * so coming back from a sub-screen refreshes it. successResult stores the bean and fills in the
 * labels. Both row handlers return early while dataBean is null. Each handler checks
 * havePayPassword first, and without a password it sends the user to set one, with a WHERE value
 * naming the intended goal.
 */
package com.sysavan.settingsmodule

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavan.settingsmodule.bean.PaySettingsBean
import com.sysavan.settingsmodule.contract.PaySettingsContract
import com.sysavan.settingsmodule.databinding.ActivityPaySettingsBinding
import com.sysavan.settingsmodule.model.PaySettingsModel
import com.sysavan.settingsmodule.presenter.PaySettingsPresenter
import com.dalsanor.withbiz.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.torvomex.utils.ToastUtil

/**
 * 支付设置
 */
@Route(path = "/dy_module_mine_common/PaySettingsPage")
class PaySettingsActivity : BaseActivity(), PaySettingsContract.View {

    companion object {
        // 支付设置
        const val SETTINGS_DATA = "SETTINGS_DATA"
    }

    private lateinit var binding: ActivityPaySettingsBinding

    /**
     * Holds the last status from the presenter; it is null until the first successful load and
     * becomes null again if a load returns null.
     */
    private var dataBean: PaySettingsBean? = null

    private var paySettingsPresenter: PaySettingsPresenter? = null

    private fun initView() {
        //沉浸式
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .navigationBarColor(R.color.white)
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()
        initTitleBar()
        titleBuilder?.setTitleText("支付设置")
        binding.tvPayPassword.isClickable = false
        binding.tvNoPasswordPay.isClickable = false
        paySettingsPresenter =
            PaySettingsPresenter(PaySettingsModel(), this)

        binding.tvPayPassword.setOnClickListener {
            tv_payPassword()
        }

        binding.tvNoPasswordPay.setOnClickListener {
            tv_noPasswordPay()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Also runs on the first resume after onCreate. initView has already created the presenter
        // by then, so the assertion holds.
        paySettingsPresenter!!.getPaySettingsInfo()
    }


    fun tv_payPassword() {
        // settings not loaded yet
        if (dataBean == null) {
            return
        }
        // For example, havePayPassword 0 opens InputPayPwdActivity with WHERE_SETTING_PAY_PASSWORD
        // and hintFlagName NEW_SETTING, while any other value opens PayPasswordActivity.
        if (dataBean!!.havePayPassword == 0) {
            val intent = Intent(this, InputPayPwdActivity::class.java)
            intent.putExtra("WHERE", "WHERE_SETTING_PAY_PASSWORD")
            intent.putExtra("hintFlagName", "NEW_SETTING")
            startActivity(intent)
        } else {
            startActivity(Intent(this, PayPasswordActivity::class.java))
        }
    }

    fun tv_noPasswordPay() {
        // settings not loaded yet
        if (dataBean == null) {
            return
        }
        // With no password yet, the user must set one first, and WHERE tells InputPayPwdActivity
        // that the goal is opening password-free payment.
        if (dataBean!!.havePayPassword == 0) {
            val intent = Intent(this, InputPayPwdActivity::class.java)
            intent.putExtra("WHERE", "WHERE_SETTING_OPEN_NO_PWD_PAY")
            startActivity(intent)
        } else {
            // Once a password exists, the value 1 leads to the close screen and any other value
            // leads to the open screen.
            if (dataBean!!.isEnableWithoutPassword == 1) {
                //关闭免密支付
                startActivity(CloseNoPwdPayActivity::class.java)
            } else {
                //开通免密支付
                startActivity(OpenNoPwdPayActivity::class.java)
            }
        }
    }

    override fun successResult(data: PaySettingsBean?) {
        // The result is stored before the null check, so a null result also clears old data and
        // makes both row handlers ignore taps.
        dataBean = data
        if (dataBean == null) {
            return
        }
        // The label is made visible only once data exists.
        binding.tvIsOpenPayPassword.setVisibility(View.VISIBLE)
        binding.tvPayPassword.isClickable = true
        binding.tvNoPasswordPay.isClickable = true
        // Only the exact value 1 counts as set or on, so 0 or any other number shows the not-set
        // or not-on text.
        if (dataBean!!.havePayPassword == 1) {
            binding.tvIsOpenPayPassword.text = "已设置"
        } else {
            binding.tvIsOpenPayPassword.text = "未设置"
        }
        if (dataBean!!.isEnableWithoutPassword == 1) {
            binding.tvIsOpenNoPasswordPay.text = "已开启"
        } else {
            binding.tvIsOpenNoPasswordPay.text = "未开启"
        }
    }

    override fun showMessage(msg: String?) {
        ToastUtil.toastShow(this, msg)
    }

    override fun getDayiContext(): Activity {
        return this
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    /**
     * Lets the presenter close this screen.
     */
    override fun killMyself() {
        finish()
    }

}
