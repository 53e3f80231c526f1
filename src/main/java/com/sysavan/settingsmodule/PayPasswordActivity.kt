/*
 * Gives two paths for an existing pay password: changing it or recovering it when forgotten. The
 * modify entry opens InputPayPwdActivity with a WHERE extra that names the flow. The forget entry
 * shows a verification-code dialog built from the stored user details.
 */
package com.sysavan.settingsmodule

import android.content.Intent
import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavan.settingsmodule.databinding.ActivityPayPasswordBinding
import com.sysavan.settingsmodule.utils.UserUtils
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.customview.SendVerificationCodeDialog
import com.gyf.immersionbar.ImmersionBar

/**
 * 支付密码
 */
@Route(path = "/dy_module_mine_common/PayPasswordPage")
class PayPasswordActivity : BaseActivity() {

    private lateinit var binding: ActivityPayPasswordBinding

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
        titleBuilder?.setTitleText("支付密码")

        binding.tvModifyPayPassword.setOnClickListener {
            tv_modifyPayPassword()
        }

        binding.tvForgetPayPassword.setOnClickListener {
            tv_forgetPayPassword()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPayPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    fun tv_modifyPayPassword() {
        // The WHERE value chooses the modify flow; PaySettingsActivity uses the same key with
        // other values.
        val intent = Intent(this, InputPayPwdActivity::class.java)
        intent.putExtra("WHERE", "WHERE_MODIFY_PAY_PASSWORD")
        startActivity(intent)
    }

    fun tv_forgetPayPassword() {
        // Reads the mobile, uid and sid from UserUtils on each tap and passes them to the dialog
        // together with the fixed value 5.
        val sendVerificationCodeDialog = SendVerificationCodeDialog(
            this, 5, UserUtils.getMobile(this)
            , UserUtils.getUid(this),
            UserUtils.getSid(this)
        )
        sendVerificationCodeDialog.show()
    }
}
