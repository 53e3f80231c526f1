/*
 * Collects a carrier choice and a tracking number for an after-sale case and submits them. The
 * carrier comes back from a separate selection page through onActivityResult, and the number is
 * read from the edit field. Together they set the submit button's selected state. On submit, a
 * confirmation dialog is shown; its callback first asks AfterSaleListViewModel whether the case
 * can be resubmitted, then has LogisticsViewModel commit the delivery. Each outcome, and every
 * message on mShowMessage, posts three refresh events on RxBus and closes the page.
 */
package com.zaldenor.yigou.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.bean.AfterSaleDetail
import com.dalsanor.withbiz.bean.LogisticsBean
import com.dalsanor.withbiz.constants.RXBusCodeConstants
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.yigou.R
import com.zaldenor.yigou.customview.SubmitLogisticsDialog
import com.zaldenor.yigou.databinding.ActivitySubmitLogisticsLayoutBinding
import com.zaldenor.yigou.viewmodel.AfterSaleListViewModel
import com.zaldenor.yigou.viewmodel.LogisticsViewModel
import com.torvomex.RxBus.RxBus
import com.torvomex.utils.ToastUtil
import androidx.lifecycle.ViewModelProvider

@Route(path = "/dy_module_yigou/submitLogisticsPage")
class SubmitLogisticsActivity : BaseActivity() {
    companion object {
        /**
         * Ties the selection-page launch to the result checked in onActivityResult.
         */
        const val REQUESTCODE_LOGISTICS = 1234
    }

    private lateinit var binding: ActivitySubmitLogisticsLayoutBinding
    /**
     * Stays null until a carrier is returned from the selection page; while null, tapping submit
     * does nothing.
     */
    private var logisticsBean: LogisticsBean? = null
    /**
     * Re-read from the edit field on every text change, on each submit tap and after a carrier is
     * picked.
     */
    private var code: String? = null
    /**
     * May be null if the extra is absent, in which case null id and state are passed on to both
     * view models.
     */
    private var afterSaleDetail: AfterSaleDetail? = null
    private val viewModel: LogisticsViewModel by lazy {
        ViewModelProvider(this).get(LogisticsViewModel::class.java)
    }
    private val afterSaleViewModel: AfterSaleListViewModel by lazy {
        ViewModelProvider(this).get(AfterSaleListViewModel::class.java)
    }

    private fun initViewData() {
        // The nullable cast turns a missing extra into null instead of throwing.
        afterSaleDetail=intent.getSerializableExtra("afterSaleDetail") as AfterSaleDetail?
        ImmersionBar.with(this)
            .statusBarColor(R.color.color_white)
            .fitsSystemWindows(true)
            .keyboardEnable(false)
            .statusBarDarkFont(true)
            .navigationBarEnable(false)
            .init()
        binding.titleBack.clickNoMultiple {
            finish()
        }
        // The click checks the carrier and a non-empty number itself, so an unselected button
        // still receives taps but they are ignored.
        binding.submitBtn.clickNoMultiple {
            code = binding.logisticsNumberEdit.text.toString()
            if (logisticsBean != null) {
                if (!code.isNullOrEmpty()) {
                    val dialogs = SubmitLogisticsDialog(logisticsBean!!, code)
                    dialogs.show(supportFragmentManager, "submitDialog")
                    // Assigned right after show; it runs only when the dialog invokes it.
                    dialogs.inputCallback = {
                        afterSaleViewModel.canResubmit(
                            afterSaleDetail?.afterSaleId,
                          afterSaleDetail?.state
                        ) { cas ,msg->
                            if (cas) {
                                // Reached only when canResubmit reports true; the completion
                                // lambda closes the page and then posts the refreshes.
                                viewModel.deliveryCommit(
                                    afterSaleDetail?.afterSaleId,
                                    logisticsBean?.id,
                                    code,
                                    logisticsBean?.name,
                                    afterSaleDetail?.orderId
                                ) {
                                    finish()
                                    RxBus.getRxBus().post(RXBusCodeConstants.ORDER_DETAIL_REFRESH)
                                    RxBus.getRxBus().post(RXBusCodeConstants.REFRESH_FETCH_AFTER_SALE_LIST)
                                    RxBus.getRxBus().post(RXBusCodeConstants.REFRESH_AFTER_DETAIL)
                                }
                            } else {
                                // When resubmission is refused, the message is shown and the same
                                // three refreshes are posted before closing.
                                ToastUtil.toastShow(this, msg)
                                RxBus.getRxBus().post(RXBusCodeConstants.ORDER_DETAIL_REFRESH)
                                RxBus.getRxBus().post(RXBusCodeConstants.REFRESH_FETCH_AFTER_SALE_LIST)
                                RxBus.getRxBus().post(RXBusCodeConstants.REFRESH_AFTER_DETAIL)
                                finish()
                            }
                        }
                    }
                }
            }
        }
        // Starts unselected because neither a carrier nor a number exists yet.
        binding.submitBtn.isSelected = false
        // Any value posted here closes the page after the refreshes, so the page ends on whatever
        // message the view model emits.
        viewModel.mShowMessage.observe(this, {
            ToastUtil.toastShow(this,it.msg)
            RxBus.getRxBus().post(RXBusCodeConstants.ORDER_DETAIL_REFRESH)
            RxBus.getRxBus().post(RXBusCodeConstants.REFRESH_FETCH_AFTER_SALE_LIST)
            RxBus.getRxBus().post(RXBusCodeConstants.REFRESH_AFTER_DETAIL)
            finish()
        })
        binding.selectLogisticsType.clickNoMultiple {
            // Passes the current choice (null on first open) to the selection page; its answer
            // arrives under REQUESTCODE_LOGISTICS.
            ARouter.getInstance()
                .build("/dy_module_yigou/selectedLogisticsPage")
                .withSerializable("logisticsBean", logisticsBean)
                .navigation(this, REQUESTCODE_LOGISTICS)
        }
        binding.logisticsNumberEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                code = binding.logisticsNumberEdit.text.toString()
                // Mirrors the two conditions the submit click checks: with a carrier chosen and
                // "SF123" typed it is true, and clearing the text makes it false.
                binding.submitBtn.isSelected = (logisticsBean != null && !code.isNullOrEmpty())
            }

        })


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUESTCODE_LOGISTICS) {
            if (resultCode == Activity.RESULT_OK) {
                // Reads the key "sel_logisticsBean"; if that extra is missing, the earlier choice
                // is replaced by null.
                logisticsBean = data?.getSerializableExtra("sel_logisticsBean") as LogisticsBean?
                binding.logisticsTypeText.text = logisticsBean?.name
                code = binding.logisticsNumberEdit.text.toString()
                // Re-evaluated here because picking a carrier does not fire the text watcher.
                binding.submitBtn.isSelected = (logisticsBean != null && !code.isNullOrEmpty())
            }

        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede initViewData, which reads the lateinit binding.
        binding = ActivitySubmitLogisticsLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViewData()
    }

    override fun getLightMode(): Boolean {
        return false
    }

}
