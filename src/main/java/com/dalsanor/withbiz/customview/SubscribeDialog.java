/*
 * Wraps a cancelable Dialog that shows a message as its title with a button below, sized to the
 * screen width minus a margin. All setup happens in the constructor. Callers show it and attach
 * click handlers through the public mDialog and buttonText fields.
 */
package com.dalsanor.withbiz.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalsanor.withbiz.R;
import com.dalsanor.withbiz.utils.AppUtils;
import com.torvomex.utils.CommonAppUtils;

public class SubscribeDialog {

    private Context mContext;
    public Dialog mDialog;
    public TextView titleText;
    public TextView buttonText;
    private String message;

    public SubscribeDialog(Context context, String message) {
        this.mContext = context;
        this.message = message;
        View view = LayoutInflater.from(mContext).inflate(R.layout.subscribe_dialog_layout, null);
        mDialog = new Dialog(mContext, R.style.dialog);
        mDialog.setContentView(view);
        mDialog.setCancelable(true);
        // The width is the device width minus dip2px of 48. For example, if that converts to 144
        // px on a 1080 px screen, the width is 1080 - 144 = 936 px.
        int mScrWidth = CommonAppUtils.getDeviceWith(mContext) - CommonAppUtils.dip2px(mContext,48f);
        WindowManager.LayoutParams p = mDialog.getWindow().getAttributes();

        p.width = mScrWidth;
        mDialog.getWindow().setAttributes(p);     //设置生效

        titleText = view.findViewById(R.id.subscribe_dialog_title);
        buttonText = view.findViewById(R.id.subscribe_dialog_button);

        titleText.setText(message);
        // The button background comes from AppUtils.setShape, with color_EC4155 passed for both
        // colour arguments alongside 20f and 1f.
        buttonText.setBackground(AppUtils.setShape(mContext, 20f, 1f,
                ContextCompat.getColor(mContext,R.color.color_EC4155), ContextCompat.getColor(mContext, R.color.color_EC4155)));
    }

}
