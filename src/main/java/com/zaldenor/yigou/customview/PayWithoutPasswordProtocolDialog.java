/*
 * Shows a confirmation dialog for turning on password-free payment of small amounts, and reports
 * the user's choice through CallBackListener. Back-press and outside touches are both disabled, so
 * only the two buttons close the dialog. The confirm button turns green or gray as the agreement
 * checkbox changes. Tapping confirm without agreeing shakes the agreement row instead of closing.
 * Call setCallBackListener before the user can tap either button, because both handlers call it
 * without a null check.
 */
package com.zaldenor.yigou.customview;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zaldenor.yigou.R;
import com.torvomex.utils.CommonAppUtils;

/**
 * 开启小额免密支付 协议弹窗
 */
public class PayWithoutPasswordProtocolDialog {

    Context context;
    View view;
    int mScreenWidth;
    int mScreenHeight;
    int width;
    public Dialog mDialog;
    CallBackListener callBackListener;

    TextView tv_hintTxt;
    CheckBox cb_isAgree;
    TextView tv_noPasswordPayProtocol;

    LinearLayout tv_noPasswordPayProtocol_layout;

    TextView protocol_cancle_tv;
    TextView protocol_confirm_tv;

    /**
     * The 0.00 default is always replaced by the constructor argument.
     */
    private double moneyWithoutPassword = 0.00;


    public PayWithoutPasswordProtocolDialog(Context mContext, double moneyWithoutPassword) {
        this.context = mContext;
        this.moneyWithoutPassword = moneyWithoutPassword;
        view = LayoutInflater.from(mContext).inflate(R.layout.pay_withoutpassword_protocol_dialog_layout, null);
        mDialog = new Dialog(mContext, R.style.dialog);
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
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

    private void initView(View view) {
        tv_hintTxt = view.findViewById(R.id.tv_hintTxt);
        cb_isAgree = view.findViewById(R.id.cb_isAgree);
        tv_noPasswordPayProtocol = view.findViewById(R.id.tv_noPasswordPayProtocol);
        protocol_cancle_tv = view.findViewById(R.id.protocol_cancle_tv);
        protocol_confirm_tv = view.findViewById(R.id.protocol_confirm_tv);
        tv_noPasswordPayProtocol_layout = view.findViewById(R.id.tv_noPasswordPayProtocol_layout);

        // The amount is joined as a double, so Java's default double formatting is used. For
        // example, 5 appears as "¥5.0" and 0.5 as "¥0.5".
        tv_hintTxt.setText("开启小额免密支付，"
                + "抵扣金额小于等于"
                + "¥"
                + moneyWithoutPassword
                + "，"
                + "可不用输入支付密码。");

        androidx.constraintlayout.widget.ConstraintLayout.LayoutParams layoutParams = (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) protocol_cancle_tv.getLayoutParams();
        // Each of the two buttons is 35.5% of the screen width. For example, 1080 px gives 383 px
        // each.
        layoutParams.width = (int) (mScreenWidth * 0.355);
        protocol_cancle_tv.setLayoutParams(layoutParams);

        androidx.constraintlayout.widget.ConstraintLayout.LayoutParams layoutParams2 = (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) protocol_confirm_tv.getLayoutParams();
        layoutParams2.width = (int) (mScreenWidth * 0.355);
        protocol_confirm_tv.setLayoutParams(layoutParams2);

        // The gray background is set before the checkbox listener is attached. After that, only
        // check changes switch it between green and gray.
        protocol_confirm_tv.setBackgroundResource(R.drawable.bg_dialog_edit_gray);

        //监听同意协议按钮状态
        cb_isAgree.setOnCheckedChangeListener((CompoundButton button, boolean isChecked) -> {
            if (isChecked) {
                protocol_confirm_tv.setBackgroundResource(R.drawable.bg_dialog_edit_green);
            } else {
                protocol_confirm_tv.setBackgroundResource(R.drawable.bg_dialog_edit_gray);
            }
        });

        //取消按钮监听
        protocol_cancle_tv.setOnClickListener((View v) -> {
            dismiss();
            callBackListener.onCallBackListener(false);
        });

        //确认按钮监听
        protocol_confirm_tv.setOnClickListener((View v) -> {
            // The checkbox state is read when the button is tapped, not taken from the background
            // colour. Only a checked box closes the dialog and reports true.
            if (cb_isAgree.isChecked()) {
                dismiss();
                callBackListener.onCallBackListener(true);
            } else {
                //抖动
                ObjectAnimator o = shake(tv_noPasswordPayProtocol_layout);
                // A repeat count of 5 plays the 100 ms swing six times, about 600 ms in total.
                o.setRepeatCount(5);
                o.start();
            }

        });
    }

    /**
     * Builds an unstarted animator that moves the view's translationX from -4 to 4 px over 100 ms.
     * The caller sets the repeat count and starts it.
     */
    private static ObjectAnimator shake(View view) {
        PropertyValuesHolder holder = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, -4, 4);
        ObjectAnimator o = ObjectAnimator.ofPropertyValuesHolder(view, holder);
        o.setDuration(100);
        return o;
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public void show() {
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void setCallBackListener(CallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }


    public interface CallBackListener {
        /**
         * 确定 返回true 取消 返回false
         *
         * @param isAgree
         */
        void onCallBackListener(boolean isAgree);
    }
}
