/*
 * Shows a confirmation page for a lottery-code appointment, built from an AppointmentPojo and
 * activity ids passed in the launching intent. initView reads those extras. setViewData fills in
 * the goods, price, contact, address and code-count views, and showConfirmViewsAnimation fades the
 * sections in one after another. The finish button asks the presenter to check the submission, and
 * checkSubmit2View takes the check result. From there the page opens an SMS-code dialog that
 * submits, submits directly with an empty code, or shows a rule dialog. Every exit goes through
 * the overridden finish, which returns the current pojo with RESULT_OK.
 */
package com.zaldenor.yigou.activity

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.base.CommonUrl
import com.dalsanor.withbiz.bean.BuyingDetail
import com.dalsanor.withbiz.customview.CommonNewDialog
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.yigou.R
import com.zaldenor.yigou.bean.RushOrderBean
import com.zaldenor.yigou.bean.SendCodeResult
import com.zaldenor.yigou.customview.CheckRushRuleDialog
import com.zaldenor.yigou.customview.SmsCodeDialog
import com.zaldenor.yigou.databinding.ActivityLotConfirmLayoutBinding
import com.zaldenor.yigou.mvp.contract.AppointmentContract
import com.zaldenor.yigou.mvp.model.AppointmentMode
import com.zaldenor.yigou.mvp.presenter.AppointmentPresenter
import com.zaldenor.yigou.rushAppointment.AppointmentPojo
import com.torvomex.base.BaseResponse
import com.torvomex.glideConfig.GlideApp
import com.torvomex.utils.GsonUtils
import com.torvomex.utils.ToastUtil
import com.torvomex.utils.Utils

/**
 * 确认预约页面
 */
@Route(path = "/dy_module_yigou/LotConfirmPage")
class LotConfirmActivity : BaseActivity(), AppointmentContract.View {
    /**
     * Suffix appended to the address text. Its length of 5 characters drives both the line
     * splitting in setTree and the range of the clickable span.
     */
    private val strModify = " [修改]"
    private lateinit var binding: ActivityLotConfirmLayoutBinding
    lateinit var dialogPojo: AppointmentPojo//预约时传递的数据对象
    lateinit var presenter: AppointmentPresenter//获取网络请求的presenter
    var dialog: SmsCodeDialog? = null//验证码弹窗
    /**
     * Created in initView and returned as the result by each finish. isRefresh is added only on
     * the give-up, success, rule-dialog and 好的 error paths.
     */
    lateinit var backIntent: Intent//回退时的intent
    /**
     * Set from the check result just before sendSmsCode(true), so sendSmsCode2View can pass it
     * into the new SmsCodeDialog.
     */
    private var message:String="" //验证码弹窗的提示信息

    /**
     * Builds one grey 13sp line for llAddress. setTree creates one of these for each laid-out line
     * of tvAddressFake.
     */
    private fun getLineAddressTextView(text: String): TextView {
        val textView = TextView(this)
        textView.setTextColor(ContextCompat.getColor(this, R.color.color_7E7E7E))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        textView.text = text
        return textView
    }

    /**
     * Shared by the title-bar back button and the system back key. Cancelling keeps the page open,
     * and confirming finishes with isRefresh=true in the result.
     */
    private fun handleBack() {
        val commonDialog = CommonNewDialog(this)
        commonDialog.setTitle("您未完成预约")
            .setContentBoldText("确定放弃申购预约吗？")
            .setCancelClickListener { commonDialog.dismiss() }
            .setConfirmClickListener {
                commonDialog.dismiss()
                backIntent.putExtra("isRefresh", true)
                finish()
            }.show()
    }

    /**
     * Read from intent extras in initView, defaulting to an empty string when absent. They go with
     * each analytics event and into the presenter's check and submit calls.
     */
    lateinit var subActivityId: String
    lateinit var activityId: String
    lateinit var activityName: String
    lateinit var subActivityName: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLotConfirmLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the dialog reference makes the callbacks that go through dialog?. do nothing
        // after destruction.
        dialog = null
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
        titleBuilder.setLeftOnClickListener {
            handleBack()
        }
        // Must exist before any path can reach finish, because finish writes into it.
        backIntent = Intent()
        presenter = AppointmentPresenter(AppointmentMode(), this)
        // The appointmentpojo extra is required. If it is missing, casting null to the non-null
        // type throws.
        dialogPojo = intent.getSerializableExtra("appointmentpojo") as AppointmentPojo
        subActivityId = intent.getStringExtra("subActivityId") ?: ""
        activityId = intent.getStringExtra("activityId") ?: ""
        activityName = intent.getStringExtra("activityName") ?: ""
        subActivityName = intent.getStringExtra("subActivityName") ?: ""

        // setViewData must run after dialogPojo and the ids are read, because its texts and click
        // handlers use them.
        setViewData()
        showConfirmViewsAnimation()
    }

    /**
     * Returns a one-shot layout listener that rebuilds llAddress from how tvAddressFake wrapped
     * the address plus strModify, then makes the trailing strModify clickable. Example: if the
     * text wraps into "...road [" and "修改]", the last line has 3 characters. So 5 - 3 = 2
     * characters (" [") are cut from the previous line's view and the full strModify is appended
     * there, keeping the link on one line.
     */
    private fun setTree(): ViewTreeObserver.OnGlobalLayoutListener {
        return object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Clearing first means every rerun, such as after an address change, starts from
                // an empty container.
                binding.llAddress.removeAllViews()
                if (binding.tvAddressFake.lineCount > 1) {
                    val layout = binding.tvAddressFake.layout
                    val text = binding.tvAddressFake.text.toString()
                    var start = 0
                    // getLineEnd gives each line's exclusive end offset, so the consecutive
                    // substrings from start to end cover the whole text without gaps.
                    for (i in 0 until binding.tvAddressFake.lineCount) {
                        val end = layout.getLineEnd(i)
                        val line = text.substring(start, end)
                        start = end
                        if (i == binding.tvAddressFake.lineCount - 1) {//是最后一行
                            // The text ends with strModify, so a last line of at most 5 characters
                            // holds only a tail of strModify, and no separate view is added for
                            // it.
                            if (line.length <= strModify.length) {//最后一行不够展示文字和最后的‘修改’两个, 需要在上一行后一个View中添加文字
                                val textView = binding.llAddress.getChildAt(binding.llAddress.childCount-1) as TextView
                                textView.text =
                                    textView.text.toString().substring(0, textView.text.toString().length - (strModify.length - line.length)) + strModify
                            } else {//够一行展示最后的两个
                                val textView = getLineAddressTextView(line)
                                binding.llAddress.addView(textView)
                            }
                        } else {//不是最后一行
                            val textView = getLineAddressTextView(line)
                            binding.llAddress.addView(textView)
                        }
                    }
                } else {
                    // Single-line case: the whole text, strModify included, goes into one view.
                    val textView = getLineAddressTextView(binding.tvAddressFake.text.toString())
                    binding.llAddress.addView(textView)
                }
                // Removed after the first pass so later layouts don't rebuild the lines. A new
                // listener is added each time the address text is set.
                binding.tvAddressFake.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // After the branches above, the last child ends with strModify, so its final
                // strModify.length characters become the link.
                val textView = binding.llAddress.getChildAt(binding.llAddress.childCount-1) as TextView
                val spannableString = SpannableString(textView.text)
                spannableString.setSpan(
                    object : ClickableSpan() {
                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = ContextCompat.getColor(getDayiContext(), R.color.themColor)
                            ds.isUnderlineText = false
                        }


                        override fun onClick(widget: View) {
                            DYAgentUtils.sendData(this@LotConfirmActivity,"cq_cqtjjy_xgdz"){
                                it["activityId"]=activityId
                                it["activityName"]=activityName
                                it["subActivityId"]=subActivityId
                                it["subActivityName"]=subActivityName
                            }
                            // Opens the address list with request code 200, which onActivityResult
                            // matches to read the chosen address.
                            ARouter.getInstance()
                                .build("/dy_module_mine_address/ChangeAddressListPage")
                                .withString("FROM_WHERE", "FROM_RUSH_DIALOG")
                                .navigation(getDayiContext(), 200)
                        }
                    },
                    textView.text.length - strModify.length,
                    textView.text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                textView.text = spannableString
                // A transparent highlight hides the tap flash, and LinkMovementMethod is what lets
                // the ClickableSpan receive clicks.
                textView.highlightColor =
                    ContextCompat.getColor(getDayiContext(), R.color.transparent)
                textView.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    private fun setViewData() {
        binding.tvRushGoodsName.text = dialogPojo.subActivity.activityGoods.productName
        binding.tvRushGoodsHint.text = dialogPojo.subActivity.activityName
        val beans = dialogPojo.subActivity.activityGoods.coinValue
        var beanStr = ""
        // Each price part shows only when its value is above zero, and the plus sign only when
        // both are. For example, coin 100 with price 20 gives "[<coin>受益券+<price>元] /unit", while
        // coin 100 with price 0 gives "[<coin>受益券] /unit". The numbers are formatted by
        // Utils.formatMoneyDouble.
        beans?.let {
            if (it.toDouble() > 0) {
                beanStr = Utils.formatMoneyDouble(it.toDouble())+"受益券"
            }
        }
        var moneyStr = ""
        dialogPojo.subActivity.activityGoods.productPrice?.let {
            if (it.toDouble() > 0) {
                moneyStr = Utils.formatMoneyDouble(it.toDouble())+"元"
            }
        }
        var plusStr = ""
        if (dialogPojo.subActivity.activityGoods.coinValue != null && dialogPojo.subActivity.activityGoods.productPrice != null) {
            if (dialogPojo.subActivity.activityGoods.coinValue.toDouble() > 0 && dialogPojo.subActivity.activityGoods.productPrice.toDouble() > 0) {
                plusStr = "+"
            }
        }
        binding.tvGoodsPrice.text =
            String.format("[$beanStr$plusStr$moneyStr] /${dialogPojo.subActivity.activityGoods.productUnit}")
        GlideApp.with(this)
            .load(dialogPojo.subActivity.activityGoods.productImg)
            .error(R.mipmap.goods_default_small)
            .into(binding.ivGoodsImg)

        binding.tvPersonName.text =
            dialogPojo.address.name + "  " + dialogPojo.address.mobile
        // tvAddressFake is used to measure wrapping, and the listener copies its lines into
        // llAddress after layout.
        binding.tvAddressFake.text =
            dialogPojo.address.getTotalAddress() + strModify
        binding.tvAddressFake.viewTreeObserver.addOnGlobalLayoutListener(setTree())

        // Shows the size of getLotsCodesList, with the count drawn in red.
        binding.tvLotsCodeNum.text =
            Html.fromHtml("共使用 <font color='#EC4155' >${dialogPojo.getLotsCodesList().size}</font> 枚抽签码")
        binding.tvLotsCodeModify.setOnClickListener {
            DYAgentUtils.sendData(this,""){
                it["activityId"]=activityId
                it["activityName"]=activityName
                it["subActivityId"]=subActivityId
                it["subActivityName"]=subActivityName
            }
            // Goes back to code selection. The overridden finish still returns the pojo with
            // RESULT_OK, but without isRefresh.
            finish()
        }

        binding.tvRushProtocol.setOnClickListener {
            ARouter.getInstance()
                .build("/dy_module_mine_address/BridgeWebViewWithUserPage")
                .withString("weburl", CommonUrl.DRAWLOTS_AGREEMENT_H5)
                .navigation()
        }

        binding.btnFinishAppointment.setOnClickListener {
            DYAgentUtils.sendData(this,"cq_cqtjjy_wcyy"){
                it["activityId"]=activityId
                it["activityName"]=activityName
                it["subActivityId"]=subActivityId
                it["subActivityName"]=subActivityName
            }
            presenter.checkSubmit(activityId, subActivityId)
        }

        // The error panel's button acts on the text setErrorView gave it. 重试 repeats the
        // submission check, 好的 closes with isRefresh set, and any other text does nothing.
        binding.includeErr.btnReTry.setOnClickListener {
            if (binding.includeErr.btnReTry.text == "重试") {
                DYAgentUtils.sendData(this,"cq_cqtjjy_wcyy"){
                    it["activityId"]=activityId
                    it["activityName"]=activityName
                    it["subActivityId"]=subActivityId
                    it["subActivityName"]=subActivityName
                }
                presenter.checkSubmit(activityId, subActivityId)
            } else if (binding.includeErr.btnReTry.text == "好的") {
                backIntent.putExtra("isRefresh", true)
                finish()
            }
        }
    }

    /**
     * Hides the five sections, then fades each in over 300 ms with a start delay of 400 ms times
     * its position plus one. The image starts at 400 ms and the button row at 2000 ms, so the last
     * fade ends around 2300 ms.
     */
    private fun showConfirmViewsAnimation() {
        val views = mutableListOf<View>()
        views.add(binding.ivGoodsImg)
        views.add(binding.llGoodsTitle)
        views.add(binding.llAddressTitle)
        views.add(binding.rlLotsCodeNum)
        views.add(binding.llBtnLayout)
        binding.contentLayout.visibility = View.VISIBLE
        views.forEach {
            it.alpha = 0f
            it.visibility = View.INVISIBLE
        }
        for (i in views.indices) {
            views[i].animate().alpha(1f).setDuration(300)
                .setStartDelay(400 * (i + 1).toLong())
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        // Each view stays INVISIBLE through its delay and becomes VISIBLE only
                        // when its own fade starts.
                        views[i].visibility = View.VISIBLE
                    }

                    override fun onAnimationEnd(animation: Animator) {

                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }
                })
                .start()
        }
    }

    /**
     * These forward presenter results to the SMS dialog when one is open. With no dialog they do
     * nothing.
     */
    override fun bespeakCurrentNetErr() {
        dialog?.bespeakCurrentNetErr()
    }

    override fun bespeakCurrentResult(response: BaseResponse) {
        dialog?.bespeakCurrentResult(response)
    }

    override fun OrderMessage2View(rushOrder: RushOrderBean) {

    }

    /**
     * On success the dialog is notified, a toast shows, and the page closes with isRefresh set.
     */
    override fun submitAppointmentInfo2View() {
        dialog?.submitSuccess()
        ToastUtil.toastShow(getDayiContext(), "预约成功")
        backIntent.putExtra("isRefresh", true)
        finish()
    }

    /**
     * Every close path passes through here, so the result always carries the current dialogPojo,
     * including any changed address, with RESULT_OK.
     */
    override fun finish() {
        backIntent.putExtra("appointmentpojo", dialogPojo)
        setResult(RESULT_OK, backIntent)
        super.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK return from request 200 carrying a BuyingDetail.Addresses extra is
        // used. Any other result leaves the page unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 200) {
                val address =
                    data?.getSerializableExtra("SELECT_ADDRESS_KEY") as? BuyingDetail.Addresses
                address?.let {
                    // Storing the address in the pojo makes later submits use its id. The same
                    // measure-and-split pass as in setViewData is then rerun.
                    dialogPojo.setAddress(address)
                    binding.tvPersonName.text =
                        address.name + "  " + address.mobile
                    binding.tvAddressFake.text =
                        address.getTotalAddress() + strModify
                    binding.tvAddressFake.viewTreeObserver.addOnGlobalLayoutListener(setTree())
                }
            }
        }
    }

    override fun onBackPressed() {
        handleBack()
    }

    /**
     * 弹出短信验证码弹窗，或重新开始倒计时
     */
    override fun sendSmsCode2View(send: Boolean) {
        // With send true, a new dialog is created and wired up, and its resend action calls
        // sendSmsCode(false). With false, the open dialog restarts its countdown, shows the
        // keyboard and clears the entered code.
        if (send) {
            // A null coinValue is passed as 0.0.
            dialog = SmsCodeDialog(message, dialogPojo.subActivity.activityGoods.coinValue?.toDouble() ?: 0.0)
            dialog?.show(supportFragmentManager, "sendSMSCode")
            dialog?.setSendMSMCodeCallBack {
                presenter.sendSmsCode(false)
            }
            dialog?.setSubmitMSMCodeCallBack {
                // Submits the entered code with the current address id and the lot codes
                // serialized to JSON.
                val addressId = dialogPojo.getAddress().id
                presenter.submitAppointmentInfo(
                    activityId,
                    subActivityId,
                    it,
                    addressId,
                    GsonUtils.toJson(dialogPojo.getLotsCodesList())
                )
            }
        } else {
            dialog?.getSmsCodeCountDownTimer()?.start()
            dialog?.showKaySoftInput()
            dialog?.getVcv_code()?.setEmpty()
        }
    }

    /**
     * 申购校验结果
     */
    override fun checkSubmit2View(info: SendCodeResult) {
        // Hides any earlier error panel before acting on the result.
        binding.includeErr.root.visibility = View.GONE
        binding.contentLayout.visibility = View.VISIBLE
        // status 1 means the check passed. smsCodeFlag 1 then requires an SMS code first;
        // otherwise the submit goes out with an empty code.
        if (info.status == 1) {
            if (info.smsCodeFlag == 1) {
                //发送短信验证码
                message = info.message
                presenter.sendSmsCode(true)
            } else {
                //立即申购
                val addressId = dialogPojo.getAddress().id
                presenter.submitAppointmentInfo(
                    activityId,
                    subActivityId,
                    "",
                    addressId,
                    GsonUtils.toJson(dialogPojo.getLotsCodesList())
                )
            }
        } else {
            //不满足申购规则,弹窗提示
            val checkRushRuleDialog = CheckRushRuleDialog(info.winTitle,info.message,info.winButton1,info.desc,info.buttonText,info.h5url)
            // A failed check shows the rule dialog built from the result's fields. Dismissing it
            // closes the page with isRefresh set.
            checkRushRuleDialog.show(supportFragmentManager, "checkRushRule")
            checkRushRuleDialog.mDissmissOnClick = {
                backIntent.putExtra("isRefresh",true)
                finish()
            }
        }
    }

    /**
     * Swaps the content for the error panel. Codes 10005 to 10008 each show a status message with
     * a 好的 button that closes the page. Codes 10000 to 10003 show a load error with 重试, so the
     * button reruns the check.
     */
    override fun setErrorView(returnCode: String?) {
        binding.includeErr.root.visibility = View.VISIBLE
        binding.contentLayout.visibility = View.GONE
        when (returnCode) {
            "10005" -> {
                binding.includeErr.tvErrTxt.text = "活动未开始"
                binding.includeErr.btnReTry.text = "好的"
            }
            "10006" -> {
                binding.includeErr.tvErrTxt.text = "活动已结束"
                binding.includeErr.btnReTry.text = "好的"
            }
            "10007" -> {
                binding.includeErr.tvErrTxt.text = "预约未开始"
                binding.includeErr.btnReTry.text = "好的"
            }
            "10008" -> {
                binding.includeErr.tvErrTxt.text = "预约已结束"
                binding.includeErr.btnReTry.text = "好的"
            }
            "10000", "10001", "10002", "10003" -> {
                binding.includeErr.tvErrTxt.text = "加载错误，点击重试"
                binding.includeErr.btnReTry.text = "重试"
            }
            else -> {

            }
        }
    }

    override fun setError2View(response: BaseResponse) {
        val returnCode = response.returnCode
        // A returnCode containing the coin-shortage key is handled like a failed rule check. datas
        // is parsed as a SendCodeResult, and the dialog receives null fields if parsing yields
        // null.
        if (returnCode?.contains("rush.coin.not.enough.error") == true){//受益券不足
            val info = GsonUtils.fromJson<SendCodeResult>(response.datas.toString(),SendCodeResult::class.java)
            val checkRushRuleDialog = CheckRushRuleDialog(info?.winTitle,info?.message,info?.winButton1,info?.desc,info?.buttonText,info?.h5url)
            checkRushRuleDialog.show(supportFragmentManager, "checkRushRule")
            checkRushRuleDialog.mDissmissOnClick = {
                backIntent.putExtra("isRefresh",true)
                finish()
            }
        }else{//其它接口报错
            // Every other error goes to setErrorView, which picks its message from the return
            // code.
            setErrorView(response.returnCode)
        }
    }
}
