/*
 * Builds a dialog from a layout, sizes its window to 80% of the display width and offers chained
 * setters that fill in the title, the message and up to two buttons. Each text setter also makes
 * its view visible, and the two button setters make the button row visible too. Callers create the
 * object, chain setters and then call show; the views stay public for direct access.
 */
package com.zaldenor.dy_module_teamoments.customview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zaldenor.dy_module_teamoments.R;

public class TopicErrorDialog {
    public Dialog mDialog;
    public TextView dialog_title;
    public TextView dialog_message;
    public TextView left_tv, right_tv;
    public TextView tv_error_topic;
    /**
     * Needed to resolve colour resource ids in the colour setters.
     */
    private Context context;
    private LinearLayout ll_two_button;

    public TopicErrorDialog(Context context) {
        this.context = context;
        // Inflated with no parent view; every id looked up below must exist in this layout, or the
        // matching setter fails on a null view.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_dialog_topic_error, null);
        mDialog = new Dialog(context, R.style.dialog);
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
        setWidth(mDialog);
        dialog_title = view.findViewById(R.id.dialog_title);
        tv_error_topic = view.findViewById(R.id.tv_error_content);
        dialog_message = view.findViewById(R.id.dialog_message);
        ll_two_button = view.findViewById(R.id.ll_two_button);
        left_tv = view.findViewById(R.id.tv_left);
        right_tv = view.findViewById(R.id.tv_right);
    }

    private void setWidth(Dialog dialog) {
        Window dialogWindow = dialog.getWindow();
        WindowManager m = dialogWindow.getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        Point size = new Point();
        d.getSize(size);
        // E.g. a display 1080 wide gives a dialog 864 wide; the height stays as the window
        // attributes had it.
        p.width = (int) (size.x * 0.8);
        dialogWindow.setAttributes(p);
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    /**
     * Ties back-key cancelling to the same flag as outside-touch cancelling.
     */
    public TopicErrorDialog setCanceledOnTouchOutside(boolean b) {
        mDialog.setCanceledOnTouchOutside(b);
        mDialog.setCancelable(b);
        return this;
    }

    public TopicErrorDialog setDoubleText(String left, String right) {
        setLeftText(left);
        setRigthText(right);
        return this;
    }

    public TopicErrorDialog setLeftText(String left) {
        ll_two_button.setVisibility(View.VISIBLE);
        left_tv.setVisibility(View.VISIBLE);
        left_tv.setText(left);
        return this;
    }

    /**
     * Takes a colour resource id, not an ARGB value, since it goes through ContextCompat.getColor.
     */
    public TopicErrorDialog setLeftTextColor(int color) {
        left_tv.setTextColor(ContextCompat.getColor(context, color));
        return this;
    }

    public TopicErrorDialog setMessageText(String text) {
        dialog_message.setVisibility(View.VISIBLE);
        dialog_message.setText(text);
        return this;
    }

    /**
     * Shows the message view even if no text has been set.
     */
    public TopicErrorDialog setMessageTextGravity(int gravity) {
        dialog_message.setVisibility(View.VISIBLE);
        dialog_message.setGravity(gravity);
        return this;
    }

    public TopicErrorDialog setRifhtTextColor(int color) {
        right_tv.setTextColor(ContextCompat.getColor(context, color));
        return this;
    }

    public TopicErrorDialog setRigthText(String right) {
        ll_two_button.setVisibility(View.VISIBLE);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText(right);

        return this;
    }

    /**
     * Works on any text view, such as one of the public fields; the colour is again a resource id.
     */
    public TopicErrorDialog setTextColor(TextView tv_name, int color) {
        tv_name.setTextColor(ContextCompat.getColor(context, color));
        return this;
    }

    /**
     * The size goes through TextView.setTextSize(float), which reads it as sp.
     */
    public TopicErrorDialog setTextSize(TextView tv_name, float size) {
        tv_name.setTextSize(size);

        return this;
    }

    public TopicErrorDialog setTitleText(String title) {
        dialog_title.setVisibility(View.VISIBLE);
        dialog_title.setText(title);
        return this;
    }

    public TopicErrorDialog setTitleTextGravity(int gravity) {
        dialog_title.setVisibility(View.VISIBLE);
        dialog_title.setGravity(gravity);
        return this;
    }

    /**
     * The isShowing check stops a second show call on a dialog that is already open.
     */
    public void show() {
        if (!mDialog.isShowing())
            mDialog.show();
    }
}
