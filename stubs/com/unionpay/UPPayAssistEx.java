package com.unionpay;

import android.app.Activity;

/* Stand-in for the UnionPay payment SDK (not served): no payment plug-in exists here, so a payment never starts. */
public class UPPayAssistEx {
    public static final int PLUGIN_VALID = 0;
    public static final int PLUGIN_NOT_FOUND = -1;

    /** Answers that the payment plug-in is missing: nothing is paid. */
    public static int startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
        return PLUGIN_NOT_FOUND;
    }
}
