/*
 * Shows the user's benefit-ticket balance, total and rule list. onCreate inflates the binding and
 * then runs initView, which styles the system bars, sets up the title bar, builds a presenter over
 * a new BenefitTicketModel and asks it for data. Results come back through the contract callbacks:
 * onSuccessResult fills the two amount labels and appends one RuleTextItemView per rule.
 * showMessage toasts, and the loading and killMyself callbacks do nothing.
 */
package com.sysavan.settingsmodule

import android.app.Activity
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavan.settingsmodule.api.bean.MineZaldenorCurrencyInfo
import com.sysavan.settingsmodule.contract.BenefitTicketContract
import com.sysavan.settingsmodule.databinding.ActivityBenefitTicketBinding
import com.sysavan.settingsmodule.model.BenefitTicketModel
import com.sysavan.settingsmodule.presenter.BenefitTicketPresenter
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.customview.RuleTextItemView
import com.gyf.immersionbar.ImmersionBar
import com.torvomex.utils.ToastUtil
import com.torvomex.utils.Utils

/**
 * ARouter opens this page by this path string, so callers must use exactly the same path.
 */
@Route(path = "/dy_module_mine_address/BenefitTicketPage")
class BenefitTicketActivity : BaseActivity(), BenefitTicketContract.View {
    /**
     * Stays null until initView runs. Other classes can read it because it is public.
     */
    var benefitTicketPresenter: BenefitTicketPresenter? = null
    private lateinit var binding: ActivityBenefitTicketBinding

    private fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .navigationBarColor(R.color.white)
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()
        initTitleBar()
        benefitTicketPresenter = BenefitTicketPresenter(BenefitTicketModel(), this)
        // The request runs only after the presenter and binding exist, because onSuccessResult
        // writes into binding.
        benefitTicketPresenter!!.requestData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated before initView, so any result callback finds binding
        // initialised.
        binding = ActivityBenefitTicketBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    override fun showMessage(s: String?) {
        ToastUtil.toastShow(this, s)
    }

    /**
     * A null result returns early and leaves the labels and rule list as the layout defines them.
     */
    override fun onSuccessResult(data: MineZaldenorCurrencyInfo?) {
        if (data == null) {
            return
        }
        //余额
        binding.useryestaecoinTv.text = "余额：" + Utils.formatMoneyDouble(data.userZaldenorCoin.toDouble())
        //受益券总额
        binding.usertotalyestaecoinTv.text =
            "受益券总额：" + Utils.formatMoneyDouble(data.userTotalZaldenorCoin.toDouble())
        //规则列表
        if (null != data.zaldenorCurrencyRule && null != data.zaldenorCurrencyRule?.rules) {
            // Each rule becomes one view, appended in list order. For example, three rules add
            // three views below whatever is already in the layout.
            data.zaldenorCurrencyRule?.rules?.forEach {
                val ruleView = RuleTextItemView(this)
                ruleView.setData(it.title, it.content)
                // Adds no extra spacing and multiplies the line height by 1.7 for the rule body
                // text.
                ruleView.rule_content_tv.setLineSpacing(0f, 1.7f)
                binding.zaldenorCurrencyDesLayout.addView(ruleView)
                ruleView.rule_title_tv.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_4E4E4E
                    )
                )
                ruleView.rule_content_tv.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_8F8F8F
                    )
                )
            }
        }
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun killMyself() {

    }

    /**
     * Hands the presenter this activity as its context.
     */
    override fun getDayiContext(): Activity = this
}
