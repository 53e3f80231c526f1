package com.zaldenor.yigou.customview

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.dalsanor.withbiz.customview.verificationCodeView.VerificationCodeView
import com.torvomex.base.BaseResponse
import com.zaldenor.yigou.R
import com.zaldenor.yigou.databinding.DialogSendSmsInputBinding
import com.zaldenor.yigou.utils.CountDownTimerUtils
import com.zaldenor.yigou.utils.YiGouUtils
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit

/**
 * The SMS code step of a lots appointment: tells where the code went and how many coupons it
 * confirms, counts down the resend, and hands a complete code to the submit callback. The host
 * reports the submit's outcome through bespeakCurrentResult / bespeakCurrentNetErr / submitSuccess.
 */
class SmsCodeDialog(private val message: String? = null, private val coinValue: Double = 0.0) : DialogFragment() {
    private var binding: DialogSendSmsInputBinding? = null
    private var sendCallBack: (() -> Unit)? = null
    private var submitCallBack: ((String) -> Unit)? = null
    private var smsFinish = ""
    private val countDownTimer: CountDownTimerUtils =
        object : CountDownTimerUtils(TimeUnit.SECONDS.toMillis(60), 1000) {
            override fun onTick(l: Long) {
                val survive = l / 1000
                binding?.tvReSendCode?.apply {
                    text = if (survive < 10) "接收短信大约需要0${survive}s" else "接收短信大约需要${survive}s"
                    isClickable = false
                    setTextColor(ContextCompat.getColor(context, R.color.somber_text_color))
                }
            }

            override fun onFinish() {
                binding?.tvReSendCode?.apply {
                    text = "重新获取验证码"
                    isClickable = true
                    setOnClickListener(reSendClick)
                    setTextColor(ContextCompat.getColor(context, R.color.somber_text_color))
                }
            }
        }

    private val reSendClick = View.OnClickListener {
        smsFinish = ""
        sendCallBack?.invoke()
    }

    fun setSendMSMCodeCallBack(callBack: () -> Unit) {
        sendCallBack = callBack
    }

    fun setSubmitMSMCodeCallBack(callBack: (String) -> Unit) {
        submitCallBack = callBack
    }

    fun getSmsCodeCountDownTimer(): CountDownTimerUtils = countDownTimer

    fun getVcv_code(): VerificationCodeView? = binding?.vcvCode

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
        // A dialog the system re-creates (turn, restore) has lost its send and submit callbacks,
        // which cannot be saved, so it is closed rather than left taking a code it cannot submit.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = DialogSendSmsInputBinding.inflate(inflater, container, false)
        binding = b
        b.title.paint.isFakeBoldText = true
        b.tvContent.text = message ?: ""
        b.tvMessage.text = Html.fromHtml(
            "验证码已发送至 <font color='#EC4155'>" + YiGouUtils.getMobile(context) +
                "</font><br>请输入验证码，以确认使用<font color='#EC4155'>" +
                DecimalFormat("#####0.00").format(coinValue) + "</font>受益券"
        )
        b.vClickInputToKeyboard.setOnClickListener { toggleKeyboard() }
        b.ivClose.setOnClickListener {
            countDownTimer.cancel()
            dismiss()
        }
        b.vcvCode.setOnCodeFinishListener(object : VerificationCodeView.OnCodeFinishListener {
            override fun onComplete(view: View, content: String) {
                smsFinish = content
                submitCallBack?.invoke(content)
            }

            override fun onTextChange(view: View, content: String) {
                // an edit of a complete code: back to the plain style, resend offered
                if (smsFinish.isNotEmpty() && smsFinish.length > content.length) {
                    b.vcvCode.setCodeInputStyle(Color.parseColor("#000000"), R.drawable.selector_ver_code_input_bg)
                    b.tvReSendCode.text = "重新获取验证码"
                    b.tvReSendCode.isClickable = true
                    b.tvReSendCode.setOnClickListener(reSendClick)
                    b.tvReSendCode.setTextColor(Color.parseColor("#6E6969"))
                }
            }
        })
        countDownTimer.start()
        showKaySoftInput()
        return b.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            decorView.setPadding(0, 0, 0, 0)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onDestroyView() {
        countDownTimer.cancel()
        super.onDestroyView()
        binding = null
    }

    /** Opens the keyboard on the code boxes once the dialog is laid out. */
    fun showKaySoftInput() {
        binding?.vClickInputToKeyboard?.postDelayed({ toggleKeyboard() }, 200)
    }

    private fun toggleKeyboard() {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /** The submit failed: its message replaces the countdown and the code turns red. */
    fun bespeakCurrentResult(response: BaseResponse) {
        countDownTimer.cancel()
        val b = binding ?: return
        b.tvReSendCode.text = response.returnMsg ?: ""
        b.tvReSendCode.isClickable = false
        b.tvReSendCode.setTextColor(Color.parseColor("#EC4155"))
        b.vcvCode.setCodeInputStyle(Color.parseColor("#EC4155"), R.drawable.selector_ver_code_err_bg)
    }

    /** The submit did not reach the server: the label resubmits the last complete code. */
    fun bespeakCurrentNetErr() {
        countDownTimer.cancel()
        val b = binding ?: return
        b.tvReSendCode.text = "重新提交"
        b.tvReSendCode.setTextColor(Color.parseColor("#EC4155"))
        b.tvReSendCode.isClickable = true
        b.tvReSendCode.setOnClickListener { if (smsFinish.isNotEmpty()) submitCallBack?.invoke(smsFinish) }
    }

    fun submitSuccess() {
        countDownTimer.cancel()
        dismissAllowingStateLoss()
    }
}
