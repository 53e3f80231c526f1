package com.dalsanor.withbiz.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsanor.withbiz.R;

/**
 * A message dialog built on a layout holding dialog_title, dialog_message, dialog_icon(_layout),
 * dialog_layout_visi (the button row), dialog_button_divide, yes and no.
 */
public class DialogBuilder extends Dialog {

    public DialogBuilder(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private DialogBuilder mDialog;
        private TextView title, message;
        private ImageView icon;
        private View iconLayout, buttonRow, divide;
        private Button yesBtn, noBtn;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder create(int layout, Context context) {
            View view = LayoutInflater.from(context).inflate(layout, null);
            title = view.findViewById(R.id.dialog_title);
            message = view.findViewById(R.id.dialog_message);
            icon = view.findViewById(R.id.dialog_icon);
            iconLayout = view.findViewById(R.id.dialog_icon_layout);
            buttonRow = view.findViewById(R.id.dialog_layout_visi);
            divide = view.findViewById(R.id.dialog_button_divide);
            yesBtn = view.findViewById(R.id.yes);
            noBtn = view.findViewById(R.id.no);
            mDialog = new DialogBuilder(context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(view);
            if (mDialog.getWindow() != null) {
                mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            mDialog.setCanceledOnTouchOutside(false);
            if (noBtn != null) noBtn.setOnClickListener(v -> dismiss());
            if (yesBtn != null) yesBtn.setOnClickListener(v -> dismiss());
            return this;
        }

        public Builder setmTitle(String text) {
            if (title != null) {
                title.setText(text);
                title.setVisibility(View.VISIBLE);
            }
            return this;
        }

        public Builder setmTitleColor(int color) {
            if (title != null) title.setTextColor(color);
            return this;
        }

        public Builder setmMessge(String text) {
            if (message != null) message.setText(text);
            return this;
        }

        public Builder setmMessgeColor(int color) {
            if (message != null) message.setTextColor(color);
            return this;
        }

        public Builder setIcon(int resId) {
            if (icon != null) icon.setImageResource(resId);
            if (iconLayout != null) iconLayout.setVisibility(View.VISIBLE);
            return this;
        }

        public Builder setYesBtnText(String text) {
            if (yesBtn != null) yesBtn.setText(text);
            return this;
        }

        public Builder setNoBtnText(String text) {
            if (noBtn != null) noBtn.setText(text);
            return this;
        }

        public Builder setYesBtnColor(int color) {
            if (yesBtn != null) yesBtn.setTextColor(color);
            return this;
        }

        public Builder setDismissBtnColor(int color) {
            if (noBtn != null) noBtn.setTextColor(color);
            return this;
        }

        /** Shows or hides the button row. */
        public Builder setVisiblly(boolean visible) {
            if (buttonRow != null) buttonRow.setVisibility(visible ? View.VISIBLE : View.GONE);
            return this;
        }

        /** The no button and the line beside it. */
        public Builder setNoButtonVisibility(int visibility) {
            if (noBtn != null) noBtn.setVisibility(visibility);
            if (divide != null) divide.setVisibility(visibility);
            return this;
        }

        public Builder setYesListener(View.OnClickListener listener) {
            if (yesBtn != null) yesBtn.setOnClickListener(listener);
            return this;
        }

        public Builder setNoListener(View.OnClickListener listener) {
            if (noBtn != null) noBtn.setOnClickListener(listener);
            return this;
        }

        public DialogBuilder getDialog() {
            return mDialog;
        }

        public void show() {
            mDialog.show();
        }

        public void dismiss() {
            if (mDialog != null) mDialog.dismiss();
        }
    }
}
