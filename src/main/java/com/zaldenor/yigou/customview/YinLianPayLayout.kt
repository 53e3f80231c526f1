/*
 * A selectable pay row for the yinlian radio button that reports its PayChannel when tapped and
 * shows whether it is checked. A tap on the row or on the button goes through clickNoMultiple to
 * selectCallBack with the current payChannel. The owner then calls setCheck to show the choice.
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

import kotlin.jvm.JvmOverloads

class YinLianPayLayout @JvmOverloads constructor(var payChannel: PayChannel? = null, context: Context,  attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {
    private lateinit var yinlian: RadioButton
    init {
        var view = LayoutInflater.from(context).inflate(R.layout.yinlian_pay_layout, this)
        yinlian = view.findViewById(R.id.yinlian)
        clickNoMultiple(this) {
            selectCallBack?.invoke(payChannel)
        }
        clickNoMultiple(yinlian) {
            selectCallBack?.invoke(payChannel)
        }
    }

    /**
     * While this is null, taps do nothing. The channel it receives may be null.
     */
    var selectCallBack: ((PayChannel?) -> Unit)? = null

    /**
     * A checked row gets the grey tint and an unchecked row white, and the radio button follows
     * the flag.
     */
    fun setCheck(boolean: Boolean){
        if (boolean){
            setBackgroundColor(Color.parseColor("#FFF8F8F8"))
        }else{
            setBackgroundColor(Color.parseColor("#FFFFFF"))
        }
        yinlian.isChecked = boolean
    }
}
