/*
 * Builds a rounded confirm/cancel dialog that is set up through chainable setters, each of which
 * only stores a value in a field and returns the dialog. When the dialog is first created,
 * onCreate sets the layout, makes the window full-width and transparent, and then calls initView,
 * which copies those fields onto the views in one pass. Changes to fields after that point do not
 * reach the views, except the back-key flag and the listeners, which are read when events arrive.
 * Button taps go through onClick, which passes the dialog to the optional confirm or cancel
 * callback and decides whether to dismiss it.
 */
package com.dalsanor.withbiz.customview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalsanor.withbiz.R;

/**
 * Implements OnClickListener itself, so both buttons share one handler that tells them apart by
 * view id.
 */
public class CommonNewDialog extends Dialog implements View.OnClickListener {

    /**
     * Gravity flags for the content text; 0 keeps the gravity from the layout.
     */
    private int gravity;
    /**
     * Used only to resolve color resources in initView.
     */
    private Context mContext;
    private CharSequence title;
    private CharSequence content;
    private CharSequence contentBoldText;
    /**
     * Button labels; null or empty keeps the label text from the layout.
     */
    private String cancelName, confirmName;
    /**
     * These five color fields hold color resource ids, not color values, because initView resolves
     * them through getColor; 0 keeps the layout's color.
     */
    private int titleColor;
    private int contentColor;
    private int contentBoldTextColor;
    private int cancelColor;
    private int confirmColor;

    /**
     * Both listeners are optional, and a null cancel listener changes how onClick dismisses the
     * dialog.
     */
    private OnConfirmListener onConfirmListener;
    private OnCancelListener onCancelListener;

    private TextView tv_title;
    private TextView tv_content;
    private TextView tv_contentBoldText;
    private TextView tv_cancel;
    private TextView tv_confirm;
    private View v_btnSplit; //按钮中间竖向分割线


    boolean isContentBold; //内容是否加粗
    boolean isTitleBold; //标题是否加粗
    boolean isOverStriking; //内容选择字体是否加粗样式
    boolean isCanceledOnTouchOutside; //设置弹框是否可以点击外部取消
    boolean isShowCancel = true; //是否显示取消按钮
    boolean isShowConfirm = true; //是否显示确认按钮
    boolean isBack; //是否拦截返回键
    /**
     * Set only by the content-only and title-plus-content constructors, and read once in onCreate,
     * before initView applies isShowCancel to the views.
     */
    private boolean constructFlag;
    int resourceId = 0; //标题前面的icon资源ID

    /**
     * Uses the R.style.dialog theme, as does every constructor except the one that takes
     * themeResId.
     */
    public CommonNewDialog(Context context) {
        super(context, R.style.dialog);
        this.mContext = context;
    }

    public CommonNewDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    /**
     * Sets constructFlag, so the cancel button is hidden when the dialog is created, even if
     * isShowCancel(true) was called.
     */
    public CommonNewDialog(Context context, CharSequence content) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.content = content;
        constructFlag = true;
    }
    public CommonNewDialog(Context context, CharSequence title, CharSequence content) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.content = content;
        this.title = title;
        constructFlag = true;
    }
    /**
     * Unlike the content-only and title-plus-content constructors, this one leaves constructFlag
     * false, so the cancel button stays visible by default.
     */
    public CommonNewDialog(Context context, CharSequence title, CharSequence content, OnConfirmListener onConfirmListener) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.title = title;
        this.content = content;
        this.onConfirmListener = onConfirmListener;
    }

    public CommonNewDialog(Context context, String title, CharSequence content, OnConfirmListener onConfirmListener, OnCancelListener onCancelListener) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.title = title;
        this.content = content;
        this.onConfirmListener = onConfirmListener;
        this.onCancelListener = onCancelListener;
    }
    public CommonNewDialog(Context context, String title, CharSequence content, CharSequence contentBoldText, OnConfirmListener onConfirmListener, OnCancelListener onCancelListener) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.title = title;
        this.content = content;
        this.contentBoldText = contentBoldText;
        this.onConfirmListener = onConfirmListener;
        this.onCancelListener = onCancelListener;
    }


    /**
     * Must run after setContentView, because each findViewById here finds nothing before the
     * layout is set.
     */
    private void initView() {
        tv_content = findViewById(R.id.content);
        tv_title = findViewById(R.id.title);
        tv_contentBoldText = findViewById(R.id.tv_contentBoldText);
        tv_confirm = findViewById(R.id.confirm);
        tv_cancel = findViewById(R.id.cancel);
        v_btnSplit = findViewById(R.id.v_btnSplit);

        tv_confirm.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);

        // 内容
        tv_content.setText(content);
        // 内容选择字体
        tv_content.getPaint().setFakeBoldText(isOverStriking);
        // 内容对齐方式
        if (gravity != 0) tv_content.setGravity(gravity);
        // 标题颜色
        if (titleColor != 0) tv_title.setTextColor(mContext.getResources().getColor(titleColor));
        // 内容颜色
        if (contentColor != 0) tv_content.setTextColor(mContext.getResources().getColor(contentColor));
        // 内容加粗部分文字颜色
        if (contentBoldTextColor != 0) tv_contentBoldText.setTextColor(mContext.getResources().getColor(contentBoldTextColor));
        // 取消按钮颜色
        if (cancelColor != 0) tv_cancel.setTextColor(mContext.getResources().getColor(cancelColor));
        // 确认按钮颜色
        if (confirmColor != 0) tv_confirm.setTextColor(mContext.getResources().getColor(confirmColor));

        // 确认按钮内容
        if (!TextUtils.isEmpty(confirmName)) tv_confirm.setText(confirmName);
        // 取消按钮内容
        if (!TextUtils.isEmpty(cancelName)) tv_cancel.setText(cancelName);

        // Title, bold text and content are each hidden first and shown only when their text is
        // non-empty; TextUtils.isEmpty treats null as empty, so an unset title leaves no blank
        // row.
        tv_title.setVisibility(View.GONE);
        // 弹框标题
        if (!TextUtils.isEmpty(title)){
            tv_title.setText(title);
            tv_title.setVisibility(View.VISIBLE);
        }

        tv_contentBoldText.setVisibility(View.GONE);
        // 弹框内容加粗部分
        if (!TextUtils.isEmpty(contentBoldText)) {
            tv_contentBoldText.setText(contentBoldText);
            tv_contentBoldText.setVisibility(View.VISIBLE);
        }

        // The content is bold when either isOverStriking or isContentBold is true: the first sets
        // fake bold above, and the second, further down, can only switch it on.
        tv_content.setVisibility(View.GONE);
        // 弹框内容
        if (!TextUtils.isEmpty(content)) {
            tv_content.setText(content);
            tv_content.setVisibility(View.VISIBLE);
        }

        // 标题是否加粗
        if (isTitleBold)
            tv_title.getPaint().setFakeBoldText(true);
        // 内容是否加粗
        if (isContentBold)
          tv_content.getPaint().setFakeBoldText(true);


        // 设置点击外部是否可以取消
        setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        // 是否拦截手机返回键
        setOnKeyListener( new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the key, so with isBack set the back key does not cancel
                // the dialog, while other keys fall through to default handling. isBack is read at
                // each key event, so isInterceptBackKay still takes effect after the dialog is
                // shown.
                return keyCode == KeyEvent.KEYCODE_BACK ? isBack : false;
            }
        });

        // 按钮样式
        if (isShowConfirm) {
            v_btnSplit.setVisibility(View.VISIBLE);
            tv_confirm.setVisibility(View.VISIBLE);
        } else {
            v_btnSplit.setVisibility(View.GONE);
            tv_confirm.setVisibility(View.GONE);
        }
        // Both blocks set the separator, and this one runs last, so the separator follows
        // isShowCancel alone; for example, isShowConfirm false with isShowCancel true leaves it
        // visible.
        if (isShowCancel) {
            v_btnSplit.setVisibility(View.VISIBLE);
            tv_cancel.setVisibility(View.VISIBLE);
        } else {
            v_btnSplit.setVisibility(View.GONE);
            tv_cancel.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        // Listeners are read at click time, so replacing them after the dialog is shown still
        // changes what a tap does.
        int id = v.getId();
        if (id == R.id.confirm) {
            if (onConfirmListener != null)
               onConfirmListener.onClick(this);
            // Confirm dismisses after its callback whether or not a listener is set.
            dismiss();
        } else if (id == R.id.cancel) {
            // With a cancel listener set, the dialog stays open, and the listener must call
            // dismiss itself; without one, cancel just dismisses.
            if (onCancelListener != null)
                onCancelListener.onClick(this);
            else
                dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_round_new);
        // initView later overwrites this with isCanceledOnTouchOutside, so that field decides the
        // final value.
        setCanceledOnTouchOutside(false);

        Window window = this.getWindow();
        // A transparent background, zero decor padding and MATCH_PARENT width let the layout's own
        // rounded shape span the screen width with no default dialog frame around it.
        window.setBackgroundDrawableResource(android.R.color.transparent);


        //获取对话框当前的参数值
        WindowManager.LayoutParams p = window.getAttributes();
        //宽度
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        //设置背景透明
        getWindow().getDecorView().setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        //设置属性到对话框
        window.setAttributes(p);

        // Applied at creation time, so it overrides any isShowCancel(true) made after
        // construction; it must come before initView, which reads isShowCancel.
        if (constructFlag) isShowCancel(false);

        initView();

    }



    /********************** 基本开放属性 ***************************/
    // 标题加粗
    public CommonNewDialog setTitleBold(boolean titleBold) {
        isTitleBold = titleBold;
        return this;
    }
    // 设置弹框标题颜色
    public CommonNewDialog setTitleColor(int titleColor) {
        // Expects a color resource id rather than an ARGB value, because initView passes it to
        // getResources().getColor.
        this.titleColor = titleColor;
        return this;
    }
    // 设置弹框内容
    public CommonNewDialog setContent(CharSequence content) {
        this.content = content;
        return this;
    }
    // 设置弹框内容内容字体部分不同颜色的内容
    public CommonNewDialog setContentBoldText(CharSequence contentBoldText) {
        this.contentBoldText = contentBoldText;
        return this;
    }
    // 设置标题
    public CommonNewDialog setTitle(String title) {
        // Takes a String, so it overloads Dialog.setTitle(CharSequence) instead of overriding it;
        // a CharSequence argument binds to Dialog's version, which cannot set this private field.
        this.title = title;
        return this;
    }
    // 内容对齐方式
    public CommonNewDialog setContentGravity(int gravity) {
        // Takes Gravity flags; passing 0 is the same as never calling this.
        this.gravity = gravity;
        return this;
    }
    // 设置弹框内容颜色
    public CommonNewDialog setContentColor(int contentColor) {
        this.contentColor = contentColor;
        return this;
    }
    // 设置取消按钮颜色
    public CommonNewDialog setCancelColor(int cancelColor) {
        this.cancelColor = cancelColor;
        return this;
    }
    // 设置确认按钮颜色
    public CommonNewDialog setConfirmColor(int confirmColor) {
        this.confirmColor = confirmColor;
        return this;
    }
    // 确认按钮内容
    public CommonNewDialog setConfirmName(String confirmName) {
        // Null or empty keeps the layout's label, because initView checks it with
        // TextUtils.isEmpty.
        this.confirmName = confirmName;
        return this;
    }
    // 取消按钮内容
    public CommonNewDialog setCancelName(String cancelName) {
        this.cancelName = cancelName;
        return this;
    }
    //内容是否加粗
    public CommonNewDialog setContentBold(boolean contentBold){
        isContentBold= contentBold;
        return this;
    }
    //内容加粗方式
    public CommonNewDialog setContentOverStriking(boolean contentOverStriking){
        isOverStriking= contentOverStriking;
        return this;
    }

        /********************** 事件监听 ***************************/
    // 设置确认按钮监听事件
    public  CommonNewDialog setConfirmClickListener(OnConfirmListener onConfirmListener) {
        // Unlike the view setters, this one still matters after the dialog is shown, since onClick
        // reads the field on each tap.
        this.onConfirmListener = onConfirmListener;
        return this;
    }
    // 设置取消按钮监听事件
    public CommonNewDialog setCancelClickListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
        return this;
    }


    /********************** 操作属性 ***************************/
    // 设置弹框是否可以点击外部取消
    public CommonNewDialog isCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        // Stored until initView, where it replaces the false set in onCreate.
        isCanceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }
    // 是否需要确认，如果不需要确认，变为只有取消按钮的弹框
    public CommonNewDialog isShowConfirm(boolean isNeedConfirm) {
        // Hiding confirm alone does not hide the separator, because initView lets the cancel
        // setting decide the separator.
        isShowConfirm = isNeedConfirm;
        return this;
    }
    // 是否显示取消按钮
    public CommonNewDialog isShowCancel(boolean showCancel) {
        // For dialogs built with the content-only or title-plus-content constructors, onCreate
        // resets this to false, whatever was set here.
        isShowCancel = showCancel;
        return this;
    }
    // 设置是否拦截返回键
    public CommonNewDialog isInterceptBackKay(boolean back) {
        isBack = back;
        return this;
    }
    /********************** 回调 ***************************/
    /**
     * 确认按钮回调
     */
    public  interface OnConfirmListener {
        /**
         * Called before the dialog dismisses itself.
         */
        void onClick(CommonNewDialog dialog);
    }
    /**
     * 取消按钮回调
     */
    public  interface OnCancelListener {
        /**
         * When set, runs in place of the default dismiss, so the implementation decides whether to
         * close the dialog.
         */
        void onClick(CommonNewDialog dialog);
    }
    /**
     * 设置icon资源
     * @param resourceId icon的资源
     */
    public CommonNewDialog setIconResource(int resourceId) {
        this.resourceId = resourceId;
        return this;
    }
}
