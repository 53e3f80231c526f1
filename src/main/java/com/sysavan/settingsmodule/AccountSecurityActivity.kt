/*
 * Shows the account and security screen. onCreate binds the layout, and initView then styles the
 * system bars, sets the title and wires three entries. The phone and password entries each open a
 * SendVerificationCodeDialog that is built from the mobile, uid and sid read through UserUtils;
 * the two differ only in the integer type they pass. The third entry opens SecurityCenterActivity.
 */
package com.sysavan.settingsmodule

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavan.settingsmodule.databinding.ActivityAccountSecurityBinding
import com.sysavan.settingsmodule.utils.UserUtils
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.customview.SendVerificationCodeDialog
import com.gyf.immersionbar.ImmersionBar

@Route(path = "/dy_module_mine_common/AccountSecurityPage")
class AccountSecurityActivity : BaseActivity() {

    private lateinit var binding: ActivityAccountSecurityBinding



    private fun initView() {

        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .navigationBarColor(R.color.white)
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()

        // initTitleBar runs before the inherited titleBuilder is read; if titleBuilder is still
        // null, the safe call skips setting the title.
        initTitleBar()


        val titleBuilder = titleBuilder
        titleBuilder?.setTitleText("账户与安全")

        binding.settingChangePhone.setOnClickListener {
            // The phone change passes type 3 and sets its own title and content, while the
            // password dialog below passes type 2 and sets neither. The user values are read at
            // click time, so the values stored at that moment are used.
            SendVerificationCodeDialog(
                this,
                3,
                UserUtils.getMobile(this),
                UserUtils.getUid(this),
                UserUtils.getSid(this)
            )
                .setTitle("是否确认修改手机号")
                .setContent("我们将发送验证码至您的认证手机")
                .show()
        }

        binding.settingChangePass.setOnClickListener {

            SendVerificationCodeDialog(
                this,
                2,
                UserUtils.getMobile(this),
                UserUtils.getUid(this),
                UserUtils.getSid(this)
            ).show()
        }

        binding.tvSecurityCenter.setOnClickListener {
            startActivity(SecurityCenterActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountSecurityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
    }



}
