/*
 * Shows the About screen, which is reached through the ARouter path in its Route annotation.
 * onCreate inflates the view binding, sets it as content and then calls initView. initView styles
 * the status and navigation bars, adds a title bar whose back arrow finishes the activity, shows
 * the app version, and sends taps on ipcText to a web-view page.
 */
package com.sysavan.settingsmodule

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavan.settingsmodule.databinding.ActivityAboutLayoutBinding
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.customview.TitleBuilder
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.gyf.immersionbar.ImmersionBar

@Route(path = "/dy_module_mine_common/AboutPage")
class AboutActivity : BaseActivity() {

    private lateinit var binding: ActivityAboutLayoutBinding


    private fun initView() {

        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .navigationBarColor(R.color.white)
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()

        TitleBuilder(this).setLeftImage(R.mipmap.title_back_gray)
            .setTitleText("关于我们")
            .setLeftOnClickListener {
                finish()
            }

        // The label is a fixed prefix followed by _v and the version name, so version 1.2.0 is
        // shown ending in _v1.2.0.
        val appVersionName = AppUtils.getAppVersionName(this);
        binding.tvAboutVersion.text = "益友会Android版_v${appVersionName}"

        // The web page is opened through ARouter, and the target address is passed as the weburl
        // string extra.
        binding.ipcText.clickNoMultiple {
            ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage").
            withString("weburl", "https://beian.miit.gov.cn").navigation(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before initView runs, because reading a lateinit property
        // before it is set throws.
        binding = ActivityAboutLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
    }



}
