/*
 * Turns a TextView send-code button into a countdown with a CountDownTimer: on each tick it
 * disables the button, greys it and shows the whole seconds left. When the timer finishes, it
 * re-enables the button, switches to the theme colour and background, and shows a resend label.
 * The caller starts and cancels the timer.
 */
package com.zaldenor.dymoduleteaactivity.customview

import android.content.Context
import android.os.CountDownTimer
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.zaldenor.dymoduleteaactivity.R

/**
 * 验证码按钮倒计时
 */
class TimeCountUtils(
    var mContext: Context,
    millisInFuture: Long,
    countDownInterval: Long,
    var mBt_verification_code: TextView
) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onFinish() {
        mBt_verification_code.text = "重发"
        mBt_verification_code.isEnabled = true
        setSendColor()
    }

    override fun onTick(millisUntilFinished: Long) {
        // Colour and background are applied again on every tick, not just once when counting
        // starts.
        setTimeColor()
        mBt_verification_code.isEnabled = false
        // Integer division truncates, so 59 999 ms left shows as "59 秒".
        mBt_verification_code.text = "${(millisUntilFinished / 1000)} 秒"
    }

    private fun setSendColor() {
        mBt_verification_code.setTextColor(ContextCompat.getColor(mContext, R.color.themColor))
        mBt_verification_code.background = ContextCompat.getDrawable(mContext, R.drawable.send_code_bg)
    }

    private fun setTimeColor() {
        mBt_verification_code.setTextColor(ContextCompat.getColor(mContext, R.color.color_AFAFAF))
        mBt_verification_code.background = ContextCompat.getDrawable(mContext, R.drawable.send_code_count_bg)
    }
}
