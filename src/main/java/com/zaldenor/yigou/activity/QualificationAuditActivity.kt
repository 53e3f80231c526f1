/*
 * Shows the result of a qualification check for one activity and lets a user who passed it book,
 * with the booking confirmed by an SMS code. Intent extras supply the ids and display values.
 * onResume asks the presenter to check qualification, and auditResult renders the rule rows and a
 * booking button styled by status. The button reports a click, shows a confirm dialog, then asks
 * the presenter to send a code. sendCodeResult builds the code dialog with a 60-second resend
 * countdown and submits a completed code through bespeakCurrentSubscribe; bespeakCurrentResult and
 * bespeakCurrentNetErr then close the page or restyle the dialog.
 */
package com.zaldenor.yigou.activity

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsanor.withbiz.base.BaseActivity
import com.dalsanor.withbiz.customview.CommonNewDialog
import com.dalsanor.withbiz.customview.QualificationRushDialog
import com.dalsanor.withbiz.customview.verificationCodeView.VerificationCodeView
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.yigou.R
import com.zaldenor.yigou.bean.BespeakCurrentSubscribeBean
import com.zaldenor.yigou.bean.QualificationAuditBean
import com.zaldenor.yigou.customview.LuckyCloverDialog
import com.zaldenor.yigou.customview.RushRuleItemView
import com.zaldenor.yigou.databinding.ActivityQualificationAuditLayoutBinding
import com.zaldenor.yigou.mvp.contract.QualificationAuditContract
import com.zaldenor.yigou.mvp.model.QualificationAuditModel
import com.zaldenor.yigou.mvp.presenter.QualificationAuditPresenter
import com.zaldenor.yigou.utils.CountDownTimerUtils
import com.zaldenor.yigou.utils.YiGouUtils
import com.torvomex.base.BaseResponse
import com.torvomex.utils.ToastUtil
import java.text.DecimalFormat
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

/**
 * description : 审核结果页
 */
@Route(path = "/dy_module_yigou/QualificationAuditPage")
class QualificationAuditActivity : BaseActivity(), QualificationAuditContract.View {
    /**
     * Assigned at the start of onCreate; every listener and presenter callback reads it, so none
     * may run before inflation.
     */
    private lateinit var binding: ActivityQualificationAuditLayoutBinding
    /**
     * Last vertical offset reported by the scroll listener, compared in setOverState against a
     * 70dp threshold.
     */
    private var scrollY = 0
    /**
     * True while the title bar is opaque (white background, gray back icon, dark status bar font),
     * so setOverState restyles only when the threshold is crossed, not on every scroll event.
     */
    private var isSetOverState = false
    /**
     * Created in initViewData; the safe calls skip any request made before that.
     */
    private var qualificationAuditPresenter: QualificationAuditPresenter? = null
    /**
     * Copied from a successful audit result and otherwise only stored here.
     */
    private var smsCodeFlag = 0
    /**
     * Amount from the intent, shown in the SMS dialog with two decimal places.
     */
    private var coinValue = 0.0
    private var activityId: String? = null
    private var goodsId: String? = null
    /**
     * Read from the intent with a default of 1 and passed unchanged to each rule row.
     */
    private var storeScope = 0
    private var receiveWay = 0

    /**
     * 是否正在初始化
     */
    private var isFirst = true

    /**
     * 短信验证码的dialog
     */
    private var smsCodeDialog: Dialog? = null
    /**
     * Views of the SMS dialog that is currently built; sendCodeResult reassigns them each time it
     * builds a dialog, and the result callbacks restyle them.
     */
    private var vcv_code: VerificationCodeView? = null
    /**
     * Message from the last successful audit, used as the body text of the SMS dialog.
     */
    private var dialogContentMessage: String? = null
    /**
     * Resend countdown, recreated with each new SMS dialog and cancelled on close, on errors and
     * in onDestroy.
     */
    private var smsCodeCountDownTimer: CountDownTimerUtils? = null
    private var tv_reSendCode: TextView? = null

    /*
     2是资格校验通过、尚未预约
   */
    private var bookingStatus = 4
    /**
     * Sets up the content view and status bar, then reads the extras and builds the presenter
     * before the click and scroll listeners are attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before anything touches binding, because it is lateinit.
        binding = ActivityQualificationAuditLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //申请沉浸式状态栏
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarEnable(false)
                .init()
        initViewData()
        handleOnclick()
    }

    /**
     * A missing extra leaves activityId and goodsId null and uses storeScope 1, coinValue 0.0 and
     * receiveWay 0.
     */
    private fun initViewData() {
        activityId = intent.getStringExtra("activityId")
        goodsId = intent.getStringExtra("goodsId")
        storeScope = intent.getIntExtra("storeScope", 1)
        coinValue = intent.getDoubleExtra("coinValue", 0.0)
        receiveWay = intent.getIntExtra("receiveWay", 0)

        // The presenter reports back through the Contract.View methods of this activity.
        qualificationAuditPresenter = QualificationAuditPresenter(QualificationAuditModel(), this)
    }

    /**
     * 处理点击事件
     */
    private fun handleOnclick() {

        //监听滚动
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener {
            // Only the new vertical offset is kept; the other offsets are ignored.
            _,
            _,
            scrollY,
            _,
            _,
            ->
            this.scrollY = scrollY
            setOverState()
        })

        //返回键
        binding.titleBack.clickNoMultiple {
            // Status 2 means the check passed but no booking exists, so leaving first asks the
            // user to confirm.
            if (bookingStatus == 2) {
                askSubscribeDialog()
            } else {
                finish()
            }
        }

        //网络异常监听点击重新获取数据
        binding.netErrorReloadView.setOnReloadClickListener {
            // Reload passes true, the same flag value the first onResume load uses.
            qualificationAuditPresenter?.checkQualification(true, activityId)
        }

        //预约当场并获得
        binding.btnBespeakCurrent.clickNoMultiple {
            //用户点击上报
            DYAgentUtils.sendData(
                    this,
                    "qg_yylc_yysg",
                    HandleOnclickDataCallback(this)
            )
            // Cancel just closes the dialog; only confirm continues to the SMS step.
            LuckyCloverDialog("是否确认预约", cancel = "取消", confirm = "确认").apply {
                this.show(supportFragmentManager, "confirmDialog")
                // The callback receives the dialog fragment itself, so ConfirmOnClickCallback can
                // dismiss it before requesting a code.
                this.mConfirmOnClick = { ConfirmOnClickCallback(this@QualificationAuditActivity)(this) }
            }

        }

    }

    /**
     * 预约当场需要点弹框
     */
    class ConfirmOnClickCallback(private val context: QualificationAuditActivity) : (DialogFragment) -> Unit {
        /**
         * Dismisses the confirm dialog, then requests a code; the presenter's answer arrives in
         * sendCodeResult, which opens the code dialog.
         */
        override fun invoke(dialog: DialogFragment) {
            dialog.dismiss()
            //获取短信验证码
            context.qualificationAuditPresenter?.sendQualifyCode()
        }
    }

    /**
     * 用户点击上报
     */
    class HandleOnclickDataCallback(
        private val context: QualificationAuditActivity,
    ) : DYAgentUtils.DataCallback {
        /**
         * Builds a one-key JSON object; with Gson's default settings a null activityId is left
         * out, giving "{}".
         */
        override fun getCallBackData(): String {
            val param: MutableMap<String, String?> = HashMap()
            param["activityId"] = context.activityId
            return Gson().toJson(param)
        }
    }

    /**
     * Holds the last complete code from the input view, or "" after a resend or a new dialog; the
     * resubmit length check and the deletion check in onTextChange both read it.
     */
    private var sms_finish = ""

    /**
     * 展示系统键盘
     */
    private fun showKaySoftInput(view: View?) {
        //设置延时任务
        Timer().schedule(ShowKeyboardTask(view), 200)
    }

    /**
     * Runs about 200 ms after scheduling on the Timer's own thread, not the main thread, and fires
     * the view's click listener.
     */
    class ShowKeyboardTask(private val view: View?) : TimerTask() {
        override fun run() {
            view?.callOnClick()
        }
    }

    /**
     * 设置标题是否需要修改
     */
    private fun setOverState() {
        // Switches to the opaque bar once the offset passes 70dp and back to the transparent one
        // once it drops below; an offset exactly at the threshold changes nothing.
        if (scrollY > AppUtils.dip2px(this, 70f) && !isSetOverState) {
            binding.rushTitleText.visibility = View.VISIBLE
            binding.titleBack.setImageResource(R.mipmap.title_back_gray)
            binding.titleLayout.background = AppCompatResources.getDrawable(this, R.color.white)
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .init()
            isSetOverState = true
        } else if (scrollY < AppUtils.dip2px(
                        this,
                        70f
                ) && isSetOverState
        ) {
            binding.rushTitleText.visibility = View.GONE
            binding.titleLayout.background =
                    AppCompatResources.getDrawable(this, R.color.transparent)
            binding.titleBack.setImageResource(R.mipmap.title_back_white)
            ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .init()
            isSetOverState = false
        }
    }

    /**
     * 检测以什么样的状态进行展示
     */
    private fun checkQualificationType(bean: QualificationAuditBean) {
        // Without rule rows there is nothing to render, so the content is hidden and a toast is
        // shown.
        if (bean.rushRuleDetail == null || bean.rushRuleDetail.ruleRow == null) {
            binding.contentLayout.visibility = View.GONE
            ToastUtil.toastShow(this, "未获取到详细信息")
            return
        }
        //绑定需要的展示的规则
        binding.contentLayout.visibility = View.VISIBLE
        val ruleRow = bean.rushRuleDetail.ruleRow
        // Cleared first because every onResume refresh calls this again, which would otherwise
        // duplicate the rows.
        binding.llClauseList.removeAllViews()
        for (i in ruleRow.indices) {
            val itemView = RushRuleItemView(this)
            // The two flags mark the first and last row, e.g. with three rows, index 0 gets (true,
            // false) and index 2 gets (false, true).
            itemView.bindData(
                    activityId,
                    goodsId,
                    receiveWay,
                    storeScope,
                    ruleRow[i],
                    qualificationAuditPresenter,
                    i == 0,
                    i == ruleRow.size - 1
            )
            binding.llClauseList.addView(itemView)
        }
        //审核的状态
        when (bean.bookingStatus) {
            // Status 1 keeps the rules visible but shows the button gray and disabled.
            1 -> {
                binding.llClauseList.visibility = View.VISIBLE
                binding.llNoQualification.visibility = View.GONE
                binding.btnDes.text = "您暂不符合本场申购条件"
                binding.btnBespeakCurrent.background =
                        ContextCompat.getDrawable(this, R.drawable.rule_btn_shape_gray_bg)
                binding.btnBespeakCurrent.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.btnBespeakCurrent.isEnabled = false
            }
            //待预约
            2 -> {
                // Status 2 is the only status that enables the button, so it is the only path into
                // the confirm and SMS flow.
                binding.llClauseList.visibility = View.VISIBLE
                binding.llNoQualification.visibility = View.GONE
                binding.btnDes.text = "资格校验已通过，点击按钮预约"
                binding.btnBespeakCurrent.background =
                        ContextCompat.getDrawable(this, R.drawable.rule_btn_shape_red_bg)
                binding.btnBespeakCurrent.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.btnBespeakCurrent.isEnabled = true
            }
            //已预约
            3 -> {
                // Status 3 uses the outlined style with theme-colored text and leaves the button
                // disabled.
                binding.llClauseList.visibility = View.VISIBLE
                binding.llNoQualification.visibility = View.GONE
                binding.btnDes.text = "您已完成预约，请准时参与申购"
                binding.btnBespeakCurrent.background =
                        ContextCompat.getDrawable(this, R.drawable.rule_btn_shape_white_red_bg)
                binding.btnBespeakCurrent.setTextColor(ContextCompat.getColor(this, R.color.themColor))
                binding.btnBespeakCurrent.isEnabled = false
            }
            4 -> {
                // Status 4 swaps the rule list for the not-qualified block.
                binding.llClauseList.visibility = View.GONE
                binding.llNoQualification.visibility = View.VISIBLE
                binding.btnDes.text = "您暂不符合本场申购条件"
                binding.btnBespeakCurrent.background =
                        ContextCompat.getDrawable(this, R.drawable.rule_btn_shape_gray_bg)
                binding.btnBespeakCurrent.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.btnBespeakCurrent.isEnabled = false
            }
            else -> {
                // Unknown statuses fall back to the status 1 look.
                binding.llClauseList.visibility = View.VISIBLE
                binding.llNoQualification.visibility = View.GONE
                binding.btnDes.text = "您暂不符合本场申购条件"
                binding.btnBespeakCurrent.background =
                        ContextCompat.getDrawable(this, R.drawable.rule_btn_shape_gray_bg)
                binding.btnBespeakCurrent.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.btnBespeakCurrent.isEnabled = false
            }
        }
    }

    /**
     * 询问点击是否放弃预约
     */
    private fun askSubscribeDialog() {
        // "放弃" finishes the page, while "继续预约" only dismisses the dialog so the user stays.
        CommonNewDialog(this)
                .setTitle("您尚未完成预约")
                .setContent("请点击页面上方\n“预约本场申购”按钮完成预约")
                .setCancelName("放弃")
                .setConfirmName("继续预约")
                .setCancelClickListener { finish() }.setConfirmClickListener { dialog -> dialog.dismiss() }
                .show()
    }

    override fun showMessage(tipMessage: String?) {
        ToastUtil.toastShow(this, tipMessage)
    }

    /**
     * On failure the bar is forced opaque and the error view shown; on success setOverState
     * re-syncs the bar with the real scroll offset, which makes it transparent again if the offset
     * is below 70dp.
     */
    override fun auditResult(success: Boolean, bean: QualificationAuditBean?, tipMessage: String?) {
        //网络请求失败了
        if (!success) {
            binding.contentLayout.visibility = View.GONE
            binding.netErrorReloadView.visibility = View.VISIBLE
            binding.rushTitleText.visibility = View.VISIBLE
            binding.titleBack.setImageResource(R.mipmap.title_back_gray)
            binding.titleLayout.background = AppCompatResources.getDrawable(this, R.color.white)
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .init()
            // Marks the forced opaque state so setOverState can undo it later.
            isSetOverState = true
            tipMessage?.let { ToastUtil.toastShow(this, it) }
        } else {
            binding.contentLayout.visibility = View.VISIBLE
            binding.netErrorReloadView.visibility = View.GONE
            // A null bean or title shows an empty title.
            binding.titleDes.text = (bean?.activityTitle?:"")
            setOverState()
            //判断是否有相关资格
            if (bean != null && bean.rushRuleDetail != null) {
                binding.contentLayout.visibility = View.VISIBLE
                smsCodeFlag = bean.smsCodeFlag
                // bookingStatus changes only here, so the back-key choice follows the last
                // successful result and stays 4 until one arrives.
                bookingStatus = bean.bookingStatus
                dialogContentMessage = bean.message
                //展示相关内容
                if (TextUtils.isEmpty(bean.rushRuleDetail.ruleInfo)) {
                    binding.rushDesLayout.visibility = View.GONE
                } else {
                    binding.rushDesLayout.visibility = View.VISIBLE
                    binding.tvRuleExplain.text = bean.rushRuleDetail.ruleInfo
                }

                checkQualificationType(bean)
            } else {
                binding.contentLayout.visibility = View.GONE
            }
        }
    }

    /**
     * On success, closes the dialog and the page. On failure, first refreshes the audit (isFirst
     * is false after the first onResume), then reacts to errCode.
     */
    override fun bespeakCurrentResult(
        success: Boolean,
        errCode: String?,
        tipMessage: String?,
        baseResponse: BaseResponse?,
        coinCode: Int,
    ) {
        if (success) {
            smsCodeDialog?.dismiss()
            ToastUtil.toastShow(this, "预约成功")
            finish()
        } else {
            //刷新一次数据
            qualificationAuditPresenter?.checkQualification(isFirst, activityId)
            // Both this case and the closed-channel case parse the response data into a title,
            // reason and button text, show that dialog, stop the countdown and close the SMS
            // dialog.
            if ("rush.coin.not.enough.error" == errCode) {
                // 受益券不足
                val data = Gson().fromJson(
                        baseResponse?.datas?.toString(),
                        BespeakCurrentSubscribeBean::class.java
                )
                val title = data.title
                val reason = data.reason
                val buttonText = data.buttonText
                val dialog = QualificationRushDialog(
                        this,
                        title,
                        reason,
                        buttonText
                )
                dialog.show()
                smsCodeCountDownTimer?.cancel()
                smsCodeDialog?.dismiss()

            } else if ("rush.channel.closed.error" == errCode) {
                //申购渠道已关闭
                val data = Gson().fromJson(
                        baseResponse?.datas?.toString(),
                        BespeakCurrentSubscribeBean::class.java
                )
                val title = data.title
                val reason = data.reason
                val buttonText = data.buttonText
                val dialog = QualificationRushDialog(
                        this,
                        title,
                        reason,
                        buttonText
                )
                dialog.show()
                smsCodeCountDownTimer?.cancel()
                smsCodeDialog?.dismiss()
            } else if ("sms.code.error" == errCode) {
                // A wrong code keeps the dialog open: the message goes into the resend label in
                // red, the label is disabled and the input turns red until onTextChange sees a
                // digit deleted.
                smsCodeCountDownTimer?.cancel()
                if (smsCodeDialog != null) {
                    tv_reSendCode?.text = tipMessage ?: ""
                    tv_reSendCode?.isClickable = false
                    tv_reSendCode?.setTextColor(Color.parseColor("#EC4155"))
                    vcv_code?.setCodeInputStyle(
                            Color.parseColor("#EC4155"), R.drawable.selector_ver_code_err_bg
                    )
                }
            } else if ("system.error" == errCode) {
                smsCodeCountDownTimer?.cancel()
                // smsCodeDialog is never set back to null on dismiss, so this check means a dialog
                // was ever built, not that it is showing; only if none was built does the message
                // go to a toast.
                if (smsCodeDialog != null) {
                    tv_reSendCode?.text = tipMessage ?: ""
                    tv_reSendCode?.isClickable = false
                    tv_reSendCode?.setTextColor(Color.parseColor("#EC4155"))
                    vcv_code?.setCodeInputStyle(
                            Color.parseColor("#EC4155"), R.drawable.selector_ver_code_err_bg
                    )
                } else {
                    ToastUtil.toastShow(this, tipMessage)
                }
            } else {
                smsCodeCountDownTimer?.cancel()
                // Other error codes get the same red styling, or a toast when no dialog was ever
                // built.
                if (smsCodeDialog != null) {
                    tv_reSendCode?.text = tipMessage ?: ""
                    tv_reSendCode?.isClickable = false
                    tv_reSendCode?.setTextColor(Color.parseColor("#EC4155"))
                    vcv_code?.setCodeInputStyle(
                            Color.parseColor("#EC4155"), R.drawable.selector_ver_code_err_bg
                    )
                } else {
                    ToastUtil.toastShow(this, tipMessage)
                }
            }
        }
    }

    /**
     * After a network failure the label becomes a red, clickable "重新提交" that resends the stored
     * code without asking for a new one.
     */
    override fun bespeakCurrentNetErr() {
        //取消
        smsCodeCountDownTimer?.cancel()
        //改变倒计时显示
        if (null != smsCodeDialog) {
            tv_reSendCode?.text = "重新提交"
            tv_reSendCode?.setTextColor(Color.parseColor("#EC4155"))
            tv_reSendCode?.isClickable = true
            tv_reSendCode?.setOnClickListener(reSubmitOnClickListener)
        }
    }

    //在网络故障时重新提交
    private val reSubmitOnClickListener =
            View.OnClickListener { v ->
                //验证码不足6位
                if (sms_finish.length < 6) {
                    // Submission needs six characters, e.g. a stored "123" only shows a toast.
                    ToastUtil.toastShow(this, "请输入验证码")
                    return@OnClickListener
                }
                //重新提交参与
                qualificationAuditPresenter?.bespeakCurrentSubscribe(
                        1,
                        sms_finish,
                        activityId
                )
                // Disabled until the next result callback restyles the label, so one tap sends one
                // request.
                tv_reSendCode?.isClickable = false
            }

    //重新发送验证码
    private val reSendCodeOnClickListener =
            View.OnClickListener { v ->
                qualificationAuditPresenter?.sendQualifyCode()
                // Cleared so the deletion check in onTextChange does not compare against a code
                // from the previous send.
                sms_finish = ""
            }

    /**
     * If the dialog is already showing, as after a resend, only the countdown restarts; otherwise
     * a new dialog, new views and a new timer are built.
     */
    override fun sendCodeResult() {
        tv_reSendCode?.isClickable = false

        //已经显示不要再次显示
        if (null != smsCodeDialog && smsCodeDialog!!.isShowing) {
            smsCodeCountDownTimer!!.start()
            return
        }
        // Starts each new dialog without a stored code.
        sms_finish = ""
        this.smsCodeDialog = Dialog(this)
        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(
                R.layout.dialog_qua_ver_code_input,
                null
        )
        smsCodeDialog!!.setContentView(view)
        // Touches outside do not close it, and the key listener below swallows back, so the close
        // icon is the only way out.
        smsCodeDialog!!.setCanceledOnTouchOutside(false)
        val window = smsCodeDialog!!.window
        //Dialog的背景设置透明
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val WMLP = window.attributes
        // With a transparent window background and zero decor padding, the layout fills the full
        // screen width.
        WMLP.width = WindowManager.LayoutParams.MATCH_PARENT
        window.decorView.setBackgroundColor(resources.getColor(R.color.transparent))
        //取消内边距
        window.decorView.setPadding(0, 0, 0, 0)
        window.attributes = WMLP
        tv_reSendCode = view.findViewById(R.id.tv_reSendCode)
        val tv_message = view.findViewById<TextView>(R.id.tv_message)
        vcv_code = view.findViewById(R.id.vcv_code)
        val title = view.findViewById<TextView>(R.id.title)
        val tv_content = view.findViewById<TextView>(R.id.tv_content)
        title.paint.isFakeBoldText = true
        tv_content.text = dialogContentMessage
        // Tapping the overlay toggles the soft keyboard after 100 ms.
        view.findViewById<View>(R.id.v_clickInputToKeyboard).setOnClickListener { v ->
            //设置延时任务
            Timer().schedule(SendCodeResultTask(v), 100)
        }
        // The pattern "######.00" always prints two decimals and drops a zero integer part, e.g.
        // 5.0 gives "5.00" and 0.5 gives ".50".
        tv_message.text = Html.fromHtml(
                "验证码已发送至 " + "<font color='#EC4155'>" + YiGouUtils.getMobile(this) + "</font>" + "<br>请输入验证码，以确认使用" + "<font color='#EC4155' >" + DecimalFormat(
                        "######.00"
                ).format(coinValue) + "</font>" + "受益券"
        )
        //弹框关闭
        view.findViewById<View>(R.id.iv_close).clickNoMultiple {
            //取消
            smsCodeCountDownTimer?.cancel()
            smsCodeDialog?.dismiss()
        }
        //验证码监听事件
        vcv_code?.setOnCodeFinishListener(object : VerificationCodeView.OnCodeFinishListener {
            // A full code is stored and submitted right away, with no separate submit button.
            override fun onComplete(view: View, content: String) {
                sms_finish = content
                //提交预约
                qualificationAuditPresenter?.bespeakCurrentSubscribe(
                        1,
                        content,
                        activityId
                )
            }

            override fun onTextChange(
                view: View,
                content: String,
            ) {
                // Detects a deletion after a complete entry, e.g. stored "123456" and current
                // "12345": the red style is reset and resend becomes available. Before any
                // complete entry the stored code is empty and nothing happens.
                if (sms_finish.isNotEmpty() && sms_finish.length > content.length) {
                    vcv_code?.setCodeInputStyle(
                            Color.parseColor("#000000"), R.drawable.selector_ver_code_input_bg
                    )
                    tv_reSendCode?.text = "重新获取验证码"
                    tv_reSendCode?.isClickable = true
                    tv_reSendCode?.setOnClickListener(reSendCodeOnClickListener)
                    tv_reSendCode?.setTextColor(Color.parseColor("#6E6969"))
                }
            }
        })
        //监听返回按钮
        smsCodeDialog?.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) { // 拦截返回键
                // Returning true consumes the back key, so the dialog stays open.
                true
            } else false
        }
        //倒计时
        smsCodeCountDownTimer =
                object : CountDownTimerUtils(TimeUnit.SECONDS.toMillis(60), 1000) {
                    // When the countdown ends, the label turns into a clickable resend link.
                    override fun onFinish() {
                        //取消
                        smsCodeCountDownTimer?.cancel()
                        //改变倒计时显示
                        tv_reSendCode?.text = "重新获取验证码"
                        tv_reSendCode?.isClickable = true
                        tv_reSendCode?.setOnClickListener(reSendCodeOnClickListener)
                        tv_reSendCode?.setTextColor(
                                ContextCompat.getColor(
                                        this@QualificationAuditActivity,
                                        R.color.somber_text_color
                                )
                        )
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        // Whole seconds left, zero-padded below ten: 9500 ms gives 9 and text
                        // ending "09s".
                        val survive = millisUntilFinished / 1000
                        if (survive < 10) {
                            tv_reSendCode?.text = "接受短信大约需要0" + survive + "s"
                        } else {
                            tv_reSendCode?.text = "接收短信大约需要" + survive + "s"
                        }
                        tv_reSendCode?.isClickable = false
                        tv_reSendCode?.setTextColor(
                                ContextCompat
                                        .getColor(this@QualificationAuditActivity, R.color.somber_text_color)
                        )
                    }
                }
        // The countdown starts before the dialog is shown, and the keyboard is requested 200 ms
        // later.
        smsCodeCountDownTimer!!.start()
        smsCodeDialog?.show()
        //展示验证码键盘
        showKaySoftInput(vcv_code)
    }

    /**
     * Toggles the soft keyboard through the view's context; if v is null or has no context,
     * nothing happens.
     */
    class SendCodeResultTask(private val v: View?) : TimerTask() {
        override fun run() {
            val imm = v?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * Back behaves like the title back button, and returning true stops the default back handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (bookingStatus == 2) {
                askSubscribeDialog()
            } else {
                finish()
            }
            true
        } else {
            false
        }
    }

    /**
     * Re-checks qualification each time the page returns to the foreground; only the first call
     * passes true.
     */
    override fun onResume() {
        super.onResume()
        //检测资格
        qualificationAuditPresenter?.checkQualification(isFirst, activityId)
        // Cleared after the first call so that later refreshes, including the one in
        // bespeakCurrentResult, pass false.
        isFirst = false
    }

    override fun onDestroy() {
        super.onDestroy()
        //取消计时器
        smsCodeCountDownTimer?.cancel()
    }

    /**
     * The content view comes from the view binding in onCreate.
     */
    override fun getLayoutId(): Int = -1

    override fun getLightMode(): Boolean = false
}
