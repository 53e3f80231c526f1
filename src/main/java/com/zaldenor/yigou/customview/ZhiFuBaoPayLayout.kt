/*
 * A selectable payment-option row that inflates its own layout into itself and keeps one nullable
 * PayChannel. Taps on the row itself and on its radio button both pass the PayChannel held at tap
 * time to selectCallBack, so a channel changed through setPayChannel is what later taps report.
 * The row never checks itself; the owner calls setCheck to show which option is chosen.
 */
package com.zaldenor.yigou.customview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RadioButton
import android.widget.RelativeLayout
import com.dalsanor.withbiz.bean.PayChannel
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.zaldenor.yigou.R

class ZhiFuBaoPayLayout @JvmOverloads constructor(private var payChannel: PayChannel? = null, context: Context, attributeSet: AttributeSet? = null) :
    RelativeLayout(context, attributeSet) {

    private var zhifubao: RadioButton

    var selectCallBack: ((payChannel: PayChannel?) -> Unit)? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.zhifubao_pay_layout, this)
        zhifubao = view.findViewById(R.id.zhifubao)

        // Both click targets are wired because the radio button handles its own taps, and a tap on
        // it would otherwise not reach the row's listener.
        clickNoMultiple(this@ZhiFuBaoPayLayout) {
            selectCallBack?.invoke(payChannel)
        }
        clickNoMultiple(zhifubao) {
            selectCallBack?.invoke(payChannel)
        }
    }


    /**
     * Only this row changes; unchecking the other rows in a group is left to the caller.
     */
    fun setCheck(check: Boolean) {
        when (check) {
            true -> {
                this.setBackgroundColor(Color.parseColor("#FFF8F8F8"))
            }
            false -> {
                this.setBackgroundColor(Color.parseColor("#FFFFFF"))
            }
        }
        zhifubao.isChecked = check
    }

    fun getPayChannel(): PayChannel? {
        return payChannel
    }

    fun setPayChannel(payChannel: PayChannel?) {
        this.payChannel = payChannel
    }

}
