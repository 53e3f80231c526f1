/*
 * Chained setters only store values in fields and return the dialog. onCreate, which runs when the
 * dialog is first shown, inflates the layout and applies those values, so setters called after
 * that first show do not change the views. Both buttons go through onClick, which tells them apart
 * by view id. Visibility rules there tie the spacer, the divider and the buttons to each other.
 */
package com.dalsanor.withbiz.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalsanor.withbiz.R;
import com.dalsanor.withbiz.databinding.DialogCommonRoundBinding;

/**
 * Title / content / cancel / confirm dialog configured through chained setters; the values are
 * applied to the views when the dialog is created. A button with a listener leaves dismissing to
 * the listener; without one it dismisses.
 */
public class CommonDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept for inflating the layout and for resolving the colour resource ids in onCreate.
     */
    private final Context mContext;
    private CharSequence title;
    private CharSequence content;
    private CharSequence contentDes;
    private String cancelName, confirmName;
    /** Colour resource ids; 0 keeps the layout's colour. */
    private int titleColor, contentColor, confirmColor, cancelColor;
    /**
     * In sp; 0 keeps the layout's size.
     */
    private int titleSize;
    /**
     * Gravity flags for the content text; 0 keeps the layout's gravity.
     */
    private int gravity;
    private boolean isTitleBold;
    private boolean isShowTitle = true;
    private boolean isShowContent = true;
    private boolean isShowCancel = true;
    private boolean isShowConfirm = true;
    /**
     * When true, the key listener consumes the back key.
     */
    private boolean isBack;
    private boolean isCanceledOnTouchOutside;

    private OnConfirmListener onConfirmListener;
    private OnCancelListener onCancelListener;
    private ContentTextViewListener contentTextViewListener;

    public CommonDialog(Context context) {
        super(context, R.style.dialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogCommonRoundBinding b = DialogCommonRoundBinding.inflate(LayoutInflater.from(mContext));
        setContentView(b.getRoot());
        Window window = getWindow();
        if (window != null) {
            // The transparent background and zero decor padding let the layout's own background
            // and shape show, and MATCH_PARENT makes the window fill the screen width.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams p = window.getAttributes();
            p.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setAttributes(p);
        }
        b.confirm.setOnClickListener(this);
        b.cancel.setOnClickListener(this);
        // This dialog never shows the icon.
        b.ivIcon.setVisibility(View.GONE);

        // The title hides when it is switched off or when its text is null or empty.
        b.title.setVisibility(isShowTitle && !TextUtils.isEmpty(title) ? View.VISIBLE : View.GONE);
        b.title.setText(title);
        if (titleColor != 0) b.title.setTextColor(ContextCompat.getColor(mContext, titleColor));
        if (titleSize != 0) b.title.setTextSize(titleSize);
        if (isTitleBold) b.title.getPaint().setFakeBoldText(true);

        b.content.setVisibility(isShowContent ? View.VISIBLE : View.GONE);
        // The spacer above the content shows only when the title is visible too; it reads the
        // title's visibility set above, so these steps must stay in this order.
        b.contentTop.setVisibility(isShowContent && b.title.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        b.content.setText(content);
        if (gravity != 0) b.content.setGravity(gravity);
        if (contentColor != 0) b.content.setTextColor(ContextCompat.getColor(mContext, contentColor));
        // Runs after the text, gravity and colour are applied, so anything the caller changes on
        // the TextView is not overwritten afterwards.
        if (contentTextViewListener != null) contentTextViewListener.onContent(b.content);

        // The description follows only its own text and does not depend on isShowContent.
        b.contentDes.setVisibility(TextUtils.isEmpty(contentDes) ? View.GONE : View.VISIBLE);
        b.contentDes.setText(contentDes);

        // Null or empty names keep the button labels from the layout.
        if (!TextUtils.isEmpty(confirmName)) b.confirm.setText(confirmName);
        if (!TextUtils.isEmpty(cancelName)) b.cancel.setText(cancelName);
        if (confirmColor != 0) b.confirm.setTextColor(ContextCompat.getColor(mContext, confirmColor));
        if (cancelColor != 0) b.cancel.setTextColor(ContextCompat.getColor(mContext, cancelColor));
        b.confirm.setVisibility(isShowConfirm ? View.VISIBLE : View.GONE);
        b.cancel.setVisibility(isShowCancel ? View.VISIBLE : View.GONE);
        // The line between the buttons shows only when both buttons are visible.
        b.vLineY.setVisibility(isShowCancel && isShowConfirm ? View.VISIBLE : View.GONE);

        setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        // Returning true consumes the key; any other key, and back while isBack is false, gets the
        // default handling.
        setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && isBack);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A listener takes over the click completely, so the dialog stays open until the listener
        // dismisses it.
        if (id == R.id.confirm) {
            if (onConfirmListener != null) onConfirmListener.onClick(this);
            else dismiss();
        } else if (id == R.id.cancel) {
            if (onCancelListener != null) onCancelListener.onClick(this);
            else dismiss();
        }
    }

    /**
     * Only a String argument reaches this overload; another CharSequence goes to Dialog.setTitle,
     * which does not set this field.
     */
    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonDialog setTitleBold(boolean titleBold) {
        isTitleBold = titleBold;
        return this;
    }

    /**
     * Takes a colour resource id, not a colour value; it is resolved with ContextCompat.getColor
     * in onCreate.
     */
    public CommonDialog setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    /** In sp. */
    public CommonDialog setTitleSize(int titleSize) {
        this.titleSize = titleSize;
        return this;
    }

    public CommonDialog setContent(CharSequence content) {
        this.content = content;
        return this;
    }

    /** A smaller note under the content. */
    public CommonDialog setContentDes(CharSequence contentDes) {
        this.contentDes = contentDes;
        return this;
    }

    public CommonDialog setContentColor(int contentColor) {
        this.contentColor = contentColor;
        return this;
    }

    /**
     * For example Gravity.CENTER; the value is applied to the content TextView.
     */
    public CommonDialog setContentGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /** Hands the content TextView to the caller once it is set up (spans, links). */
    public CommonDialog setContentTextViewListener(ContentTextViewListener listener) {
        this.contentTextViewListener = listener;
        return this;
    }

    public CommonDialog setConfirmName(String confirmName) {
        this.confirmName = confirmName;
        return this;
    }

    public CommonDialog setCancelName(String cancelName) {
        this.cancelName = cancelName;
        return this;
    }

    public CommonDialog setConfirmColor(int confirmColor) {
        this.confirmColor = confirmColor;
        return this;
    }

    public CommonDialog setCancelColor(int cancelColor) {
        this.cancelColor = cancelColor;
        return this;
    }

    /**
     * The listener receives the dialog and has to dismiss it itself.
     */
    public CommonDialog setConfirmClickListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
        return this;
    }

    public CommonDialog setCancelClickListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
        return this;
    }

    /**
     * Even when this is true, an empty title stays hidden.
     */
    public CommonDialog isShowTitle(boolean showTitle) {
        isShowTitle = showTitle;
        return this;
    }

    public CommonDialog isShowContent(boolean showContent) {
        isShowContent = showContent;
        return this;
    }

    public CommonDialog isShowCancel(boolean showCancel) {
        isShowCancel = showCancel;
        return this;
    }

    public CommonDialog isShowConfirm(boolean showConfirm) {
        isShowConfirm = showConfirm;
        return this;
    }

    /** True keeps the dialog open on the back key. */
    public CommonDialog isInterceptBackKay(boolean back) {
        isBack = back;
        return this;
    }

    /**
     * Applied in onCreate; the default is false.
     */
    public CommonDialog isCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        isCanceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    public interface OnConfirmListener {
        void onClick(CommonDialog dialog);
    }

    public interface OnCancelListener {
        void onClick(CommonDialog dialog);
    }

    public interface ContentTextViewListener {
        void onContent(TextView content);
    }
}
