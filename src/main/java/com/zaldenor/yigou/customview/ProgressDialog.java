/*
 * Shows a non-cancelable loading dialog with a looping frame animation and a message. The
 * constructor starts the animation straight away and casts the context to Activity, so it must be
 * given an Activity. dismiss only closes the window while that owner Activity is alive and not
 * finishing. Otherwise it just drops its references, and after that isShowing reports false.
 */
package com.zaldenor.yigou.customview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldenor.yigou.R;
import com.torvomex.utils.CommonAppUtils;

/**
 * 加载进度框
 */

public class ProgressDialog {
    private AnimationDrawable animationDrawable;
    public Dialog mDialog;

    public ProgressDialog(Context mContext, String msg) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.progress_dialog_layout, null);
        TextView textView = view.findViewById(R.id.progress_message);
        textView.setText(msg);
        ImageView imgLoading = view.findViewById(R.id.progress_view);
        imgLoading.setImageResource(R.drawable.loading_animation);
        // The cast requires R.drawable.loading_animation to be an animation-list drawable.
        // setOneShot(false) makes it loop until dismiss stops it.
        animationDrawable = (AnimationDrawable) imgLoading.getDrawable();
        animationDrawable.setOneShot(false);
        animationDrawable.start();
        mDialog = new Dialog(mContext, R.style.dialog);
        mDialog.setOwnerActivity((Activity) mContext);
        mDialog.setContentView(view);


        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        int mScreenWidth = CommonAppUtils.getDeviceWith(mContext);
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        // The width subtracts a fixed 138 raw pixels, not dp, from the screen width. For example,
        // 1080 px gives 942 px.
        int mDialogWidth = mScreenWidth - 138;
        lp.width = mDialogWidth;
        mDialog.getWindow().setAttributes(lp);
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            Activity activity = mDialog.getOwnerActivity();
            // If the owner Activity is gone or finishing, the dialog is not dismissed. Instead the
            // dialog and drawable fields are nulled, so later isShowing calls return false.
            if (activity != null && !activity.isFinishing()) {
                mDialog.dismiss();
                animationDrawable.stop();
            } else {
                mDialog = null;
                animationDrawable = null;
            }
        }
    }

    public boolean isShowing() {
        if (mDialog != null) {
            return mDialog.isShowing();
        }
        return false;
    }

    public void setCancelable(boolean flag) {
        mDialog.setCancelable(flag);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
    }

    public void show() {
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }
}
