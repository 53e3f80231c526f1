/*
 * Verifies the user before tea extraction by sending a code to the mobile number saved in stored
 * user info and checking the code the user types. initView sets this up: it reads the number, asks
 * the presenter to send a code and starts a countdown on the resend button. Finishing the code
 * input starts verification. Success fetches extraction data for saveTeaId, and
 * onReqExtractTeaSuccess closes this screen and opens the next one.
 */
package com.zaldenor.yigou.activity

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavan.settingsmodule.api.bean.UserInfo
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.constants.UserAppConst
import com.dalsanor.withbiz.customview.TimeCount
import com.dalsanor.withbiz.customview.TitleBuilder
import com.dalsanor.withbiz.utils.AppUtils
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.yigou.R
import com.zaldenor.yigou.bean.PICKING_DETAIL
import com.zaldenor.yigou.databinding.ActivitySaveTeaInputverificationBinding
import com.zaldenor.yigou.mvp.contract.ExtractVerificationContract
import com.zaldenor.yigou.mvp.model.ExtractVerificationModel
import com.zaldenor.yigou.mvp.presenter.ExtractVerificationPresent
import com.torvomex.utils.GsonUtils
import com.torvomex.utils.SPUtils

@Route(path = "/dy_module_yigou/ExtractVerificationPage")
class ExtractVerificationActivity : BaseActivity(), ExtractVerificationContract.View {

    /**
     * Stays null when stored user info or its mobile is missing, and is then passed as null to
     * sendCode and verificateCode.
     */
    var mobile: String? = null
    var saveTeaId: String? = null
    lateinit var extractVerificationPresent: ExtractVerificationPresent
    private lateinit var time: TimeCount
    private lateinit var binding: ActivitySaveTeaInputverificationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySaveTeaInputverificationBinding.inflate(layoutInflater)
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
        // Read from the "saveTeaId" extra; it stays null when no extras are present.
        saveTeaId = intent.extras?.getString("saveTeaId")
        // User info is stored as JSON under "USERINFO"; an empty string is the default when
        // nothing is saved.
        val userInfo = GsonUtils.fromJson(SPUtils.getString(this, "USERINFO", ""), UserInfo::class.java)
        userInfo?.mobile?.let { mobile = it }
        binding.inputSendVerification.text = String.format("验证码已发送至 " + AppUtils.spaceAt4(mobile))
        TitleBuilder(this).setTitleLevel(1)
            .setLeftImage(R.mipmap.title_back_gray)
            .setTitleText(" ")
            .setLeftOnClickListener {
                finish()
            }
        // The presenter is created before any call that uses it, including the input finish
        // listener set below.
        extractVerificationPresent = ExtractVerificationPresent(ExtractVerificationModel(), this)
        extractVerificationPresent.sendCode(mobile)
        // The countdown is tied to the resend button and is restarted after each send.
        time = TimeCount(this, UserAppConst.COUNT_DOWN, UserAppConst.COUNT_DOWN_INTERVAL, binding.inputBottomBtn)
        time.setColor(ContextCompat.getColor(this, R.color.color_9A9A9A))
        time.start()
        binding.underline.setBlackTextColor()
        // Fires when the code input reports it is complete, passing the entered text for checking.
        binding.underline.setOnFinishListener { text -> extractVerificationPresent.verificateCode(mobile, text) }
        binding.inputBottomBtn.setOnClickListener {
            extractVerificationPresent.sendCode(mobile)
            time.start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the running countdown once the screen is destroyed.
        time.cancel()
    }

    override fun verificateSuccess(orderId: String?) {

        // The orderId is not used; extraction data is requested by saveTeaId.
        extractVerificationPresent.getExtractTeaData(saveTeaId)
    }

    override fun verificateFail(msg: String?) {
        msg.let { AppUtils.showDialog(it, this@ExtractVerificationActivity) }
        // Clears the entered code so the user can type it again.
        binding.underline.clear()
    }

    override fun onReqExtractTeaSuccess(data: PICKING_DETAIL?) {
        // This screen closes before navigating, so returning from the next page skips it.
        finish()
        // With addresses present the extraction page opens; otherwise the address editor opens,
        // flagged "fromExtractTea", with the same detail data.
        if (data?.addresses != null) {
            ARouter.getInstance().build("/dy_module_yigou/ExtractTeaPage")
                .withSerializable("picking_detail", data)
                .navigation()
        } else {
            ARouter.getInstance().build("/dy_module_mine_address/AddOrEditAddressPage")
                .withString("fromwhere", "fromExtractTea")
                .withSerializable("picking_detail", data)
                .navigation()
        }
    }

}
