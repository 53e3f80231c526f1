/*
 * Shows a security-center screen titled "安全中心" with an account-closing entry. onCreate inflates
 * the binding, sets it as the content, and calls initView. initView styles the system bars, sets
 * the title, and wires the close-account tap. That tap opens a bridge web-view page through
 * ARouter, passing the close-account URL as a string extra.
 */
package com.sysavan.settingsmodule

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavan.settingsmodule.databinding.ActivitySecurityCenterBinding
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.base.CommonUrl
import com.gyf.immersionbar.ImmersionBar

@Route(path = "/dy_module_mine_common/SecurityCenterPage")
class SecurityCenterActivity : BaseActivity() {

    private lateinit var binding: ActivitySecurityCenterBinding

    private fun initView() {
        //状态栏
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .navigationBarColor(R.color.white)    //底部导航栏
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()

        initTitleBar()
        // titleBuilder is used here only after initTitleBar has run.
        titleBuilder.setTitleText("安全中心")

        binding.tvCloseAccount.setOnClickListener {
            // The URL travels under the extra key "weburl", so the receiving page must read that
            // same key.
            ARouter.getInstance()
                .build("/dy_module_mine_address/BridgeWebViewUnsubscribePage")
                .withString("weburl", CommonUrl.MALL_PAY_SETTINGS_CLOSE_ACCOUNT)
                .navigation()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it must be assigned before initView reads it.
        binding = ActivitySecurityCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

}
