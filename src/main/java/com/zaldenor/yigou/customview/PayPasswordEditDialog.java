/*
 * Shows a centred payment-password dialog and passes the entered password to a caller-supplied
 * listener. The constructor inflates the layout, sizes the window to 88.3% of the screen width,
 * then wires the views in initView. When PayPasswordInputView reports that input is finished, the
 * dialog closes first and then calls the OnInputFinishListener. The forget-password link closes
 * this dialog and opens a SendVerificationCodeDialog instead. Call setInputFinishListener before
 * the user can finish typing, because the input callback uses the listener without a null check.
 */
package com.zaldenor.yigou.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalsanor.withbiz.customview.PayPasswordInputView;
import com.dalsanor.withbiz.customview.SendVerificationCodeDialog;
import com.zaldenor.yigou.R;
import com.zaldenor.yigou.utils.YiGouUtils;
import com.torvomex.utils.CommonAppUtils;

public class PayPasswordEditDialog {

    Context context;
    View view;
    int mScreenWidth;
    int mScreenHeight;
    int width;
    public Dialog mDialog;

    OnInputFinishListener inputFinishListener;
    PayPasswordInputView inputView;
    TextView tv_des;
    ImageView finish_btn;
    TextView forget_password_tv;

    double moneyWithoutPassword;

    public PayPasswordEditDialog(Context mContext,double moneyWithoutPassword) {
        this.context = mContext;
        this.moneyWithoutPassword = moneyWithoutPassword;
        view = LayoutInflater.from(mContext).inflate(R.layout.pay_password_edit_dialog_layout, null);
        mDialog = new Dialog(mContext, R.style.dialog);
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.getWindow().setWindowAnimations(0);
        mScreenWidth = CommonAppUtils.getDeviceWith(mContext);
        mScreenHeight = CommonAppUtils.getDeviceHeight(mContext);
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        //宽
        width = (int) (mScreenWidth * 0.883);
        lp.width = width;
        mDialog.getWindow().setGravity(Gravity.CENTER);
        mDialog.getWindow().setAttributes(lp);

        initView(view);

    }

    /**
     * 初始化支付输入控件
     */
    private void initPayPasswordInputView() {
        PayPasswordInputView v = inputView;
        // This cast only works if the input view's parent in the layout is a ConstraintLayout; any
        // other parent throws ClassCastException.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) v.getLayoutParams();
        // Both width and height are fractions of the screen width, so the box keeps its shape on
        // any screen height. For example, 1080 px gives 824 x 139 px.
        layoutParams.width = (int) (mScreenWidth * 0.763);
        layoutParams.height = (int) (mScreenWidth * 0.1288);
        v.setLayoutParams(layoutParams);
    }

    private void initView(View view) {
        tv_des = view.findViewById(R.id.pay_password_edit_des_tv);
        finish_btn = view.findViewById(R.id.pay_password_edit_finish_btn);
        forget_password_tv = view.findViewById(R.id.pay_password_edit_forget_password_tv);
        inputView = view.findViewById(R.id.pay_password_edit_password_edit);
        initPayPasswordInputView();

        tv_des.setText("使用虚拟资产，需输入支付密码以验证身份");

        //关闭按钮
        finish_btn.setOnClickListener((View v) -> {
            dismiss();
        });

        //忘记密码按钮
        forget_password_tv.setOnClickListener((View v) -> {
            dismiss();
            Context mContext = context;
            SendVerificationCodeDialog dialog = new SendVerificationCodeDialog(mContext, 5,
                    YiGouUtils.getMobile(mContext), YiGouUtils.getUid(mContext), YiGouUtils.getSid(mContext));
            dialog.show();
        });

        // Dismissing first hides the keyboard and closes the dialog before the listener runs. A
        // null inputFinishListener here throws NullPointerException.
        inputView.setOnInputFinishListener((String psd) -> {
            dismiss();
            inputFinishListener.onInputPasswordFinish(psd);
        });


    }

    /**
     * The soft keyboard is hidden through the input view before the dialog window goes away.
     */
    public void dismiss() {
        inputView.dismissSoftKeyboard();
        mDialog.dismiss();
    }

    /**
     * The dialog is only shown if it is not already visible, but the soft keyboard is requested on
     * every call.
     */
    public void show() {
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        inputView.showSoftInput();
    }

    public void setInputFinishListener(OnInputFinishListener inputFinishListener) {
        this.inputFinishListener = inputFinishListener;
    }


    public interface OnInputFinishListener {
        /**
         * 输入完成后
         *
         * @param password
         */
        void onInputPasswordFinish(String password);
    }
}
