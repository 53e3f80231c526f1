package com.zaldenor.yigou.utils;

import android.os.CountDownTimer;

/**
 * Count-down for the SMS code resend button; callers give onTick and onFinish.
 */
public abstract class CountDownTimerUtils extends CountDownTimer {
    public CountDownTimerUtils(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
