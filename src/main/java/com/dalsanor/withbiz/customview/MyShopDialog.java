/*
 * Wraps a Dialog built from a view-binding layout. The constructor inflates it, hides the title,
 * the message and both button areas, and sets the window to 80% of the display width. Each setter
 * then makes its part visible and returns this for chaining. The views are public fields, so
 * callers can attach click listeners and pass them to setTextColor and setTextSize.
 */
package com.dalsanor.withbiz.customview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalsanor.withbiz.R;
import com.dalsanor.withbiz.databinding.ShopDialogLayoutBinding;

/**
 * Chainable round dialog of the shop pages: a title, an optional message, and either two buttons
 * (left_tv / right_tv) or one (single_text). Callers attach the button clicks themselves.
 */
public class MyShopDialog {
    public Dialog mDialog;
    public TextView dialog_title;
    public TextView dialog_message;
    public TextView left_tv;
    public TextView right_tv;
    public TextView single_text;
    public LinearLayout update_cancel;
    private final Context context;

    public MyShopDialog(Context context) {
        this.context = context;
        ShopDialogLayoutBinding binding = ShopDialogLayoutBinding.inflate(LayoutInflater.from(context));
        mDialog = new Dialog(context, R.style.dialog);
        mDialog.setContentView(binding.getRoot());
        // By default a tap outside closes the dialog, until setCanceledOnTouchOutside changes it.
        mDialog.setCanceledOnTouchOutside(true);
        dialog_title = binding.dialogTitle;
        dialog_message = binding.dialogMessage;
        left_tv = binding.leftTv;
        right_tv = binding.rightTv;
        single_text = binding.singleText;
        update_cancel = binding.updateCancel;
        // Every part starts hidden, so without a setter call the dialog shows an empty body.
        dialog_title.setVisibility(View.GONE);
        dialog_message.setVisibility(View.GONE);
        update_cancel.setVisibility(View.GONE);
        single_text.setVisibility(View.GONE);
        setWidth();
    }

    private void setWidth() {
        Window window = mDialog.getWindow();
        // Without a window there is nothing to size, and the dialog keeps the width its style
        // gives it.
        if (window == null) return;
        WindowManager.LayoutParams p = window.getAttributes();
        Point size = new Point();
        window.getWindowManager().getDefaultDisplay().getSize(size);
        // Example: a display 1080px wide gives a dialog 864px wide; the height attribute is left
        // unchanged.
        p.width = (int) (size.x * 0.8);
        window.setAttributes(p);
    }

    public MyShopDialog setTitleText(String title) {
        dialog_title.setVisibility(View.VISIBLE);
        dialog_title.setText(title);
        return this;
    }

    public MyShopDialog setMessageText(String message) {
        dialog_message.setVisibility(View.VISIBLE);
        dialog_message.setText(message);
        return this;
    }

    /** Two buttons, left and right; hides the single one. */
    public MyShopDialog setDoubleText(String left, String right) {
        // setDoubleText and setSingleText each hide the other's buttons, so whichever is called
        // last decides which set is shown.
        update_cancel.setVisibility(View.VISIBLE);
        single_text.setVisibility(View.GONE);
        left_tv.setText(left);
        right_tv.setText(right);
        return this;
    }

    /** One button; hides the pair. */
    public MyShopDialog setSingleText(String text) {
        single_text.setVisibility(View.VISIBLE);
        update_cancel.setVisibility(View.GONE);
        single_text.setText(text);
        return this;
    }

    /** colorRes is a colour resource id. */
    public MyShopDialog setTextColor(TextView view, int colorRes) {
        // The id is turned into a colour through the context given to the constructor.
        view.setTextColor(ContextCompat.getColor(context, colorRes));
        return this;
    }

    /** size in sp. */
    public MyShopDialog setTextSize(TextView view, float size) {
        view.setTextSize(size);
        return this;
    }

    public MyShopDialog setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        // Also sets cancelable to the same value, so false here blocks the back key too; a later
        // setCancelable call can change that part again.
        mDialog.setCancelable(cancel);
        return this;
    }

    public MyShopDialog setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
        return this;
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
