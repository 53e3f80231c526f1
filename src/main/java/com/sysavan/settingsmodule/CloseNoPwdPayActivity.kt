/*
 * Lets the user turn off password-free payment for benefit tickets. initView styles the bars, sets
 * the title, creates the presenter and wires the close button to closeNoPwdPay. The presenter
 * answers through successResult, which toasts and closes the page, or failedResult, which toasts
 * and keeps the page open.
 */
package com.sysavan.settingsmodule

import android.app.Activity
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavan.settingsmodule.contract.OpenCloseNoPwdPayContract
import com.sysavan.settingsmodule.databinding.ActivityCloseNoPwdPayBinding
import com.sysavan.settingsmodule.model.OpenCloseNoPwdPayModel
import com.sysavan.settingsmodule.presenter.OpenCloseNoPwdPayPresenter
import com.dalsanor.withbiz.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.torvomex.utils.ToastUtil

/**
 * 免密支付 设置 为开下，点击关闭免密支付， 此页面
 */
@Route(path = "/dy_module_mine_common/CloseNoPwdPayPage")
class CloseNoPwdPayActivity : BaseActivity(), OpenCloseNoPwdPayContract.View {
    private var openCloseNoPwdPayPresenter: OpenCloseNoPwdPayPresenter? = null
    private lateinit var binding: ActivityCloseNoPwdPayBinding

    override fun getDayiContext(): Activity {
        return this
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun showMessage(s: String?) {
        ToastUtil.toastShow(this, s)
    }

    /**
     * The presenter can close the page through this callback.
     */
    override fun killMyself() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCloseNoPwdPayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .navigationBarColor(R.color.white)
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()
        initTitleBar()
        // titleBuilder is used after initTitleBar, and the !! throws if it is still null.
        titleBuilder!!.setTitleText("受益券免密支付")
        openCloseNoPwdPayPresenter = OpenCloseNoPwdPayPresenter(OpenCloseNoPwdPayModel(), this)
        // Each tap sends a new close request, and nothing here blocks repeated taps.
        binding.btnClose!!.setOnClickListener {
            openCloseNoPwdPayPresenter!!.closeNoPwdPay()
        }
    }

    /**
     * On failure the page stays open so the user can try again.
     */
    override fun failedResult(data: String?) {
        ToastUtil.toastShow(this, data)
    }

    /**
     * Shows the returned text, then closes the page.
     */
    override fun successResult(code: String?) {
        ToastUtil.toastShow(this, code)
        finish()
    }
}
