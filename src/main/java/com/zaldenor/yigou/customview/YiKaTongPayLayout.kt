/*
 * A balance pay row that shows the account balance from a BeforePay and lets the user pick this
 * channel or go to recharge. bindData stores the BeforePay and the channel, then shows either the
 * balance text or the insufficient-balance text with the recharge link. setCheck relies on the
 * stored BeforePay. Row and radio taps go to selectCallBack, and recharge taps go to
 * mRechargeCallBack.
 */
package com.zaldenor.yigou.customview

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView

import com.dalsanor.withbiz.bean.BeforePay
import com.dalsanor.withbiz.bean.PayChannel
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.zaldenor.yigou.R
import com.torvomex.utils.ToastUtil
import com.torvomex.utils.Utils

import kotlin.jvm.JvmOverloads

class YiKaTongPayLayout @JvmOverloads constructor( context: Context,  attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {

    private lateinit var yikatong: RadioButton
    private lateinit var tvPayBalance: TextView
    private lateinit var chongzhi: TextView
    /**
     * Set by bindData and read by setCheck, so bindData has to run first.
     */
    private var bp: BeforePay? = null
    var payChannel: PayChannel? = null
    init {
        var view = LayoutInflater.from(context).inflate(R.layout.yikatong_pay_layout, this)
        yikatong = view.findViewById(R.id.yikatong)
        tvPayBalance = view.findViewById(R.id.tv_pay_balance)
        chongzhi = view.findViewById(R.id.chongzhi)
        clickNoMultiple(this) {
            selectCallBack?.invoke(payChannel)
        }
        clickNoMultiple(yikatong) {
            selectCallBack?.invoke(payChannel)
        }
        clickNoMultiple(chongzhi) {
            mRechargeCallBack?.invoke()
        }
    }

    fun bindData(bp: BeforePay?, payChannel: PayChannel){
        this.payChannel = payChannel
        this.bp = bp
        // The plain balance line needs both a true isBalanceEnough and a positive amount. For
        // example, enough balance with zaldenorPayBalance 0 falls to the else branch and shows the
        // recharge link.
        if (bp?.isBalanceEnough!! && bp.zaldenorPayBalance > 0){
            // The amount sits inside a red font tag that Html.fromHtml renders as styled text.
            var balance = "账户余额 <font color=\"#EC4155\">¥" + Utils.formatMoneyDouble(bp.zaldenorPayBalance) + "</font>"
            tvPayBalance.text = Html.fromHtml(balance);
            chongzhi.visibility = View.GONE
        }else{
            var balance =
                "余额不足 <font color=\"#EC4155\">¥" + Utils.formatMoneyDouble(bp.zaldenorPayBalance) + "</font>"
            tvPayBalance.text = Html.fromHtml(balance)
            chongzhi.visibility = View.VISIBLE
        }

    }

    var selectCallBack: ((PayChannel?) -> Unit)? = null


    /**
     * The grey tint appears only when checking with enough, positive balance. Any other call
     * leaves the row white and shows the balance-short toast when showToast is true. In both
     * branches the radio button takes the flag.
     */
    fun setCheck(boolean: Boolean, showToast :Boolean = false){
        if (boolean && bp?.isBalanceEnough!! && bp?.zaldenorPayBalance!! > 0){
            setBackgroundColor(Color.parseColor("#FFF8F8F8"))
            yikatong.isChecked = boolean
        }else{
            setBackgroundColor(Color.parseColor("#FFFFFF"))
            if (showToast) {
                ToastUtil.toastShow(getContext(), "余额不足")
            }
            yikatong.isChecked = boolean
        }
    }

    /**
     * Called when the recharge text is tapped, which is visible only when the balance is short.
     */
    var mRechargeCallBack: (() -> Unit)? = null
}
