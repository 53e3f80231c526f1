/*
 * Runs a countdown on a verification-code button: on every tick the button is disabled and shows
 * the remaining seconds, and on finish it is re-enabled with a retry label. When a second colour
 * is set, the tick text is built as HTML with two colours; otherwise it is plain text.
 */
package com.dalsanor.withbiz.customview;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Html;
import android.widget.Button;

/**
 * 获取验证码 倒计时
 */
public class TimeCount extends CountDownTimer {
    public Button mBt_verification_code;
    boolean isClick;
    Context mContext;
    int colorRes;
    /**
     * -1 means no second colour, which selects the plain-text tick label.
     */
    int secondColorRes = -1;

    public TimeCount(Context context, long millisInFuture, long countDownInterval, Button but) {
        super(millisInFuture, countDownInterval);
        mBt_verification_code = but;
        mContext = context;
        isClick = false;
    }

    private void setBtnColor() {
        mBt_verification_code.setTextColor(colorRes);
    }

    @Override
    public void onFinish() {//计时完毕时触发
        isClick = true;
        mBt_verification_code.setText("重新获取验证码");
        mBt_verification_code.setEnabled(isClick);
        if (isClick) {
            setBtnColor();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {//计时过程显示
        mBt_verification_code.setEnabled(isClick);
        if (!isClick) {
            setBtnColor();
        }
        String text;
        if (secondColorRes != -1) {
            // Seconds are truncated by integer division, so 59500 ms remaining shows 59s.
            text = "<font color=" + colorRes + ">接收短信大约需要 </font><font color=" + secondColorRes + ">" + millisUntilFinished / 1000 + "s</font>";
            mBt_verification_code.setText(Html.fromHtml(text));
        } else {
            text = "接收短信大约需要" + millisUntilFinished / 1000 + "s";
            mBt_verification_code.setText(text);
        }

    }

    /**
     * Applied as the button's text colour on each tick and at finish; it stays 0 unless set.
     */
    public void setColor(int color) {
        this.colorRes = color;
    }

    public void setSecondColor(int color) {
        this.secondColorRes = color; //第二个颜色
    }

}
