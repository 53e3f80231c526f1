/*
 * Builds a progress dialog that the back key can cancel but outside touches cannot, with the
 * message set only when non-empty. It returns null for a null context and never shows the dialog,
 * so the caller must call show().
 */
package com.dorvevan.dayi.modules.helper;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

public class WayHelper {

    public static ProgressDialog showDialog(Context context,
            CharSequence message) {
        ProgressDialog dialog = null;
        if (context != null) {
            dialog = new ProgressDialog(context);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            if (!TextUtils.isEmpty(message)) {
                dialog.setMessage(message);
            }
        }
        return dialog;
    }
}
