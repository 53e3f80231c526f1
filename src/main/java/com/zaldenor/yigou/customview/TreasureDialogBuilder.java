/*
 * Builds a dialog from a caller-supplied layout, finding a title, yes and no buttons and an input
 * field by fixed ids. create must run before any other Builder method, because it inflates the
 * view, finds the widgets and makes the dialog. The listener setters return the Builder for
 * chaining, while show, dismiss and getInpuString act on the dialog that create made.
 */
package com.zaldenor.yigou.customview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zaldenor.yigou.R;

public class TreasureDialogBuilder extends Dialog {

    public TreasureDialogBuilder(Context context) {
        super(context);

    }

    public TreasureDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected TreasureDialogBuilder(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    public static class Builder {

        private Context context;
        private TextView dialogTitle;
        private Button yesBtn;
        private Button noBtn;
        private EditText input_code;//输入框
        TreasureDialogBuilder mDialog;

        public Builder(Context context) {
            this.context = context;

        }

        /**
         * Uses the context passed here, not the constructor's, for inflation and for the dialog.
         * The dialog uses the dialog style and ignores outside touches. The layout is expected to
         * contain views with the yes, no and input_code ids.
         */
        public Builder create(int resource,Context context) {

            View view = LayoutInflater.from(context).inflate(resource, null);

            dialogTitle = view.findViewById(R.id.dialog_title);
            yesBtn = view.findViewById(R.id.yes);
            noBtn = view.findViewById(R.id.no);
            input_code = view.findViewById(R.id.input_code);
            mDialog = new TreasureDialogBuilder(context, R.style.dialog);
            mDialog.setContentView(view);
            mDialog.setCanceledOnTouchOutside(false);

            return this;

        }

        public void dismiss() {

            mDialog.dismiss();
        }

        public String getInpuString()
        {
            // Trims surrounding whitespace, so input made only of spaces yields an empty string.
            return input_code.getText().toString().trim();
        }

        /**
         * Only sets the click listener, so a listener that should close the dialog must call
         * dismiss itself.
         */
        public Builder setNoListener(View.OnClickListener listener) {

            noBtn.setOnClickListener(listener);
            return this;
        }

        public Builder setYesListener(View.OnClickListener listener) {

            yesBtn.setOnClickListener(listener);
            return this;
        }


        public void show() {

            mDialog.show();
        }


    }
}
