/*
 * Lets the user turn on password-free payment once they have ticked an agreement checkbox.
 * onCreate inflates the binding, and initView then sets up the bars, the title, the presenter and
 * the click listeners. The open button either asks the presenter to open password-free payment or
 * shakes the agreement row if the box is unticked. The presenter answers through the contract's
 * View callbacks: success shows a toast and closes the screen, while failure only shows a toast.
 */
package com.sysavan.settingsmodule

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavan.settingsmodule.contract.OpenCloseNoPwdPayContract
import com.sysavan.settingsmodule.databinding.ActivityOpenNoPwdPayBinding
import com.sysavan.settingsmodule.model.OpenCloseNoPwdPayModel
import com.sysavan.settingsmodule.presenter.OpenCloseNoPwdPayPresenter
import com.dalsanor.withbiz.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.torvomex.utils.ToastUtil

/**
 * 开通免密支付
 */
@Route(path = "/dy_module_mine_common/OpenNoPwdPayPage")
class OpenNoPwdPayActivity : BaseActivity(), OpenCloseNoPwdPayContract.View {

    /**
     * Assigned in onCreate before initView runs; every listener reads it, so any earlier access
     * throws because it is lateinit.
     */
    private lateinit var binding: ActivityOpenNoPwdPayBinding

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
        titleBuilder?.setTitleText("受益券免密支付")
        // The presenter is created only here, so the non-null assertion in btn_open depends on
        // initView having run first.
        openCloseNoPwdPayPresenter = OpenCloseNoPwdPayPresenter(OpenCloseNoPwdPayModel(), this)
        // The checkbox changes only the button's background, and the button stays clickable either
        // way, so btn_open checks the box again itself.
        binding.cbIsAgree.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.btnOpen.background = resources.getDrawable(R.drawable.shape_green_btn)
            } else {
                binding.btnOpen.background = resources.getDrawable(R.drawable.shape_gray_btn)
            }
        }
        binding.tvAgreeTxt.setOnClickListener {
            // Tapping the agreement text toggles the box, which fires the listener above and swaps
            // the button background.
            binding.cbIsAgree.isChecked = !binding.cbIsAgree.isChecked
        }
        binding.tvNoPasswordPayProtocol.setOnClickListener {
            tv_noPasswordPayProtocol()
        }
        binding.btnOpen.setOnClickListener {
            btn_open()
        }
    }

    var openCloseNoPwdPayPresenter: OpenCloseNoPwdPayPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOpenNoPwdPayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    /**
     * 用户协议
     */
    fun tv_noPasswordPayProtocol() {
        // Navigates through ARouter to the web-view route and hands it a weburl extra.
        ARouter.getInstance()
            .build("/dy_module_mine_address/BridgeWebViewWithUserPage")
            .withString("weburl", "")
            .navigation()
    }

    fun btn_open() {
        if (binding.cbIsAgree.isChecked) {
            openCloseNoPwdPayPresenter!!.openNoPwdPay()
        } else {
            // With the box unticked, the presenter is not called and the agreement row is shaken
            // between -4 and 4 px instead; 100 ms with repeatCount 5 gives 6 runs, about 600 ms in
            // all.
            val propertyValuesHolder =
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, -4f, 4f)
            val objectAnimator =
                ObjectAnimator.ofPropertyValuesHolder(binding.llAgreement, propertyValuesHolder)
                    .setDuration(100)
            objectAnimator.repeatCount = 5
            objectAnimator.start()
        }
    }

    override fun successResult(data: String?) {
        ToastUtil.toastShow(this, data)
        // Closing here returns to the caller; when that is PaySettingsActivity, its onResume
        // reloads the status.
        finish()
    }

    override fun failedResult(errMsg: String?) {
        // Failure leaves the screen open so the user can try again.
        ToastUtil.toastShow(this, errMsg)
    }

    /**
     * No loading indicator is shown; both loading callbacks do nothing.
     */
    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun showMessage(msg: String?) {
        ToastUtil.toastShow(this, msg)
    }

    /**
     * Gives the presenter this activity as its context.
     */
    override fun getDayiContext(): Activity = this

    override fun killMyself() {
        finish()
    }
}
