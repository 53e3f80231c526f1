/*
 * Builds a fixed-size confirmation dialog from refuse_dialog_layout and exposes its title, message
 * and two button views so callers can restyle them and attach their own click handlers. Both
 * constructors run initView once. The chained setters then change text or colour, and show and
 * dismiss act on the single wrapped Dialog.
 */
package com.dalsanor.withbiz.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsanor.withbiz.R;
import com.torvomex.utils.CommonAppUtils;

public class RefuseDialog {
    private LinearLayout titleLayout;
    public Dialog mDialog;
    public TextView dialog_message;
    public TextView dialog_title;
    public TextView positive;
    public TextView negative;

    /**
     * Title and message start empty. Fill them later with setTitle and setMsg.
     */
    public RefuseDialog(Context mContext) {
        String title = "";
        String message = "";
        initView(mContext, title, message);
    }

    public RefuseDialog(Context mContext, String title, String message) {
        initView(mContext, title, message);
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    protected void initView(Context mContext, String title, String message) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.refuse_dialog_layout, null);
        mDialog = new Dialog(mContext, R.style.dialog);
        mDialog.setContentView(view);
        // Neither outside touches nor the back key close it. It closes only through dismiss,
        // typically from a handler the caller puts on positive or negative.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);

        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        dialogWindow.setGravity(Gravity.CENTER);
        // Width is 81.3% of the device width, truncated by the int cast. For example, a 1080 px
        // wide screen gives 878 px.
        lp.width = (int) (CommonAppUtils.getDeviceWith(mContext) * 0.813);
        dialogWindow.setAttributes(lp);
        dialog_message = view.findViewById(R.id.dialog_message);
        dialog_message.setText(message);

        dialog_title = view.findViewById(R.id.dialog_title);
        dialog_title.setText(title);

        positive = view.findViewById(R.id.yes);
        negative = view.findViewById(R.id.no);
    }


    public RefuseDialog setMsg(String message) {
        dialog_message.setText(message);
        return this;
    }

    public RefuseDialog setNoText(String message) {
        negative.setText(message);
        return this;
    }

    public RefuseDialog setNoTextColor(int color) {
        negative.setTextColor(color);
        return this;
    }

    public RefuseDialog setTitle(String title) {
        dialog_title.setText(title);
        return this;
    }

    public RefuseDialog setYesText(String message) {
        positive.setText(message);
        return this;
    }

    public RefuseDialog setYesTextColor(int color) {
        positive.setTextColor(color);
        return this;
    }

    /**
     * The isShowing guard makes repeated calls a no-op while the dialog is visible.
     */
    public void show() {
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

}
