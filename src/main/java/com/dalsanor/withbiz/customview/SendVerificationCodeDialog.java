/*
 * Asks the user to confirm sending a verification code to a given mobile number. On confirm it
 * posts that number and a type to the gateway, then navigates to the code input page. Callers
 * configure it with chained setters that only store fields. onCreate inflates dialog_common_round
 * and initView applies those fields to the views once, so setters take effect only if called
 * before the dialog is first created. Clicks go through onClick, where an optional confirm
 * listener replaces the network request and an optional cancel listener replaces the default
 * dismissal.
 */
package com.dalsanor.withbiz.customview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsanor.withbiz.R;
import com.dalsanor.withbiz.base.DomainUrl;
import com.dalsanor.withbiz.base.ResponseObserver;
import com.dalsanor.withbiz.utils.AppUtils;
import com.torvomex.api.service.CommonService;
import com.torvomex.api.service.RetrofitService;
import com.torvomex.base.BaseResponse;
import com.torvomex.utils.SPUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 模态对话框
 */
public class SendVerificationCodeDialog extends Dialog implements View.OnClickListener {

    /**
     * Custom body text. When non-empty it replaces the default text built from mobile in initView.
     */
    private CharSequence content;
    private String title,mobile;
    private String confirmName, cancelName,mUid,mSid;
    /**
     * Colour resource ids resolved through getResources().getColor. A value of 0 keeps the
     * layout's colour.
     */
    private int confirmColor, cancelColor, contentColor;
    private boolean isCanceledOnTouchOutside;
    private boolean isShowConfirm = true;
    private boolean isShowContent = true;
    /**
     * Returned from the key listener for the back key. True consumes the event, so back does not
     * close the dialog.
     */
    private boolean isBack;
    private boolean isOverStriking;
    /**
     * Gravity for the content text. A value of 0 keeps the layout's own gravity.
     */
    private int gravity;
    private Context mContext;
    private TextView tv_confirm, tv_cancel, tv_title, tv_content;
    private View content_top;
    private View v_lineX, v_lineY;
    private OnConfirmListener onConfirmListener;
    private OnCancelListener onCancelListener;
    private OnSendSuccessListener onSendSuccessListener;
    boolean isShowCancel = true;
    private int resourceId = 0;
    /**
     * Sent as the type request parameter, and passed on to the input page and to the success
     * listener.
     */
    private int type;

    /**
     * 点击取消按钮时回调
     */
    public interface OnCancelListener {
        void onClick(SendVerificationCodeDialog sweetAlertDialog);
    }

    public interface OnConfirmListener {
        void onClick(SendVerificationCodeDialog sweetAlertDialog);
    }

    /**
     * Called after a successful send with a Bundle holding the phoned and type extras, plus the
     * same mobile and type values.
     */
    public interface OnSendSuccessListener {
        void onSuccess(Bundle bundle, String mobile, int type);
    }

    /**
     * Only stores the arguments. The views do not exist until onCreate runs.
     */
    public SendVerificationCodeDialog(Context context, int type, String mobile,String mUid,String mSid) {
        super(context, R.style.dialog);
        mContext = context;
        this.type = type;
        this.mUid=mUid;
        this.mSid=mSid;
        this.mobile=mobile;
    }

    private void initView() {
        tv_content = findViewById(R.id.content);
        // Default body is a fixed line followed by the mobile formatted by AppUtils.spaceAt4. A
        // non-empty content set through setContent overwrites it below.
        tv_content.setText("我们将发送验证码到\n" + AppUtils.spaceAt4(mobile));
        content_top = findViewById(R.id.content_top);
        tv_title = findViewById(R.id.title);
        tv_confirm = findViewById(R.id.confirm);
        tv_confirm.setText("确认");
        tv_cancel = findViewById(R.id.cancel);
        findViewById(R.id.iv_icon).setVisibility(View.GONE);
        v_lineX = findViewById(R.id.v_lineX);
        v_lineY = findViewById(R.id.v_lineY);
        tv_confirm.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
            tv_title.setVisibility(View.VISIBLE);
        } else {
            tv_title.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(content)) {
            tv_content.setText(content);
        }
        tv_content.getPaint().setFakeBoldText(isOverStriking);
        if (0 != gravity) {
            tv_content.setGravity(gravity);
        }
        if (0 != contentColor) {
            tv_content.setTextColor(mContext.getResources().getColor(contentColor));
        }
        if (0 != cancelColor) {
            tv_cancel.setTextColor(mContext.getResources().getColor(cancelColor));
        }
        if (0 != confirmColor) {
            tv_confirm.setTextColor(mContext.getResources().getColor(confirmColor));
        }
        if (!TextUtils.isEmpty(confirmName)) {
            tv_confirm.setText(confirmName);
        }
        if (!TextUtils.isEmpty(cancelName)) {
            tv_cancel.setText(cancelName);
        }
        // Runs after onCreate's setCanceledOnTouchOutside(false), so the isCanceledOnTouchOutside
        // field, false by default, decides the final behaviour.
        setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        //点击返回键是否可以关闭
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return isBack;
                } else {
                    // Other keys return false and keep their default handling.
                    return false;
                }
            }
        });
        content_top.setVisibility(View.VISIBLE);
        if (isShowContent) {
            tv_content.setVisibility(View.VISIBLE);
        } else {
            tv_content.setVisibility(View.GONE);
        }
        if (isShowConfirm) {
            tv_confirm.setVisibility(View.VISIBLE);
        } else {
            tv_confirm.setVisibility(View.GONE);
            // The vertical divider sits between the two buttons, so hiding either button hides it.
            // The horizontal divider goes only when both buttons are hidden.
            v_lineY.setVisibility(View.GONE);
        }
        if (isShowCancel) {
            tv_cancel.setVisibility(View.VISIBLE);
        } else {
            tv_cancel.setVisibility(View.GONE);
            v_lineY.setVisibility(View.GONE);
        }
        //都不展示则分割线不显示
        if (!isShowConfirm && !isShowCancel) {
            v_lineX.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Confirm dismisses after either calling the listener or starting the request. The request
        // keeps running and reports through its observer after the dialog is gone.
        if (v.getId() == R.id.confirm) {
            if (null != onConfirmListener) {
                onConfirmListener.onClick(SendVerificationCodeDialog.this);
            }else {
                requestNetSendCode();
            }
            dismiss();
        } else if (v.getId() == R.id.cancel) {
            // When a cancel listener is set, the dialog is not dismissed here. The listener must
            // call dismiss itself if the dialog should close.
            if (null != onCancelListener) {
                onCancelListener.onClick(SendVerificationCodeDialog.this);
            }else {
                dismiss();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initView, since every findViewById there reads this
        // layout.
        setContentView(R.layout.dialog_common_round);
        setCanceledOnTouchOutside(false);
        SPUtils.getString(mContext,"USERINFO","");
        initView();
    }


    /**
     * 请求发送验证码
     */
    public void requestNetSendCode() {
        Map<String, Object> parameters = new LinkedHashMap<>();

        // LinkedHashMap keeps the fields in insertion order, mobile then type.
        parameters.put("mobile", mobile);
        parameters.put("type", type);

        // Posts to /api/PE0901 through the new-gateway CommonService with the three 10L timeout
        // arguments. The call runs on the io scheduler and results arrive on the main thread, so
        // the observer can touch the UI.
        RetrofitService.createFormRetrofitService4NewGateway(CommonService.class, DomainUrl.BASE_URL_4_NEW_GATEWAY, 10L, 10L, 10L)
                .executePost("/api/PE0901",parameters)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<BaseResponse>(mContext,false) {

                    @Override
                    public void handleFailure(BaseResponse response) {
                        if (null != response && !TextUtils.isEmpty(response.returnMsg)) {
                            // Only a response with a non-empty returnMsg shows a message. The cast
                            // requires the dialog's context to be an Activity, otherwise a
                            // ClassCastException is thrown.
                            AppUtils.showDialog(response.returnMsg, (Activity) mContext);
                        }
                    }

                    @Override
                    public void handleSuccess(BaseResponse response) {
                        // The bundle is only handed to the success listener. Navigation carries
                        // the same phoned and type extras on its own.
                        Bundle bundle = new Bundle();
                        bundle.putString("phoned", mobile);
                        bundle.putInt("type", type);
                        // Navigation is requested before the success listener runs.
                        ARouter.getInstance().build("/dy_module_mine_common/SettingInputVerificationPage")
                                .withString("phoned", mobile)
                                .withInt("type", type)
                                .navigation();
                        if (null!=onSendSuccessListener){
                            onSendSuccessListener.onSuccess(bundle,mobile, type);
                        }
                    }
                });
    }

    public SendVerificationCodeDialog isCanceledOnTouchOutside(boolean isCancel) {
        isCanceledOnTouchOutside = isCancel;
        return this;
    }

    /**
     * @param isAllow 是否拦截返回健
     * @return
     */
    public SendVerificationCodeDialog isInterceptBackKay(boolean isAllow) {
        // True makes the key listener consume the back key, so back no longer closes the dialog.
        // The default is false.
        isBack = isAllow;
        return this;
    }

    public SendVerificationCodeDialog isShowCancel(boolean isCancel) {
        isShowCancel = isCancel;
        return this;
    }

    public SendVerificationCodeDialog isShowConfirm(boolean isShow) {
        isShowConfirm = isShow;
        return this;
    }

    public SendVerificationCodeDialog isShowContent(boolean isShow) {
        isShowContent = isShow;
        return this;
    }

    /**
     * 可以监听取消的结果
     *
     * @param listener
     * @return
     */
    public SendVerificationCodeDialog setCancelClickListener(OnCancelListener listener) {
        onCancelListener = listener;
        return this;
    }

    /**
     * @param cancelColor 取消文字颜色
     * @return
     */
    public SendVerificationCodeDialog setCancelColor(int cancelColor) {
        // Expects a colour resource id, not a colour value, since initView resolves it through
        // getResources().getColor.
        this.cancelColor = cancelColor;
        return this;
    }


    /**
     * @param name 取消文字
     * @return
     */
    public SendVerificationCodeDialog setCancelName(String name) {
        cancelName = name;
        return this;
    }

    /**
     * @param listener
     * @return
     */
    public SendVerificationCodeDialog setConfirmClickListener(OnConfirmListener listener) {
        onConfirmListener = listener;
        return this;
    }

    /**
     * @param confirmColor 确定文字颜色
     * @return
     */
    public SendVerificationCodeDialog setConfirmColor(int confirmColor) {
        this.confirmColor = confirmColor;
        return this;
    }


    /**
     * @param name 确认文字
     * @return
     */
    public SendVerificationCodeDialog setConfirmName(String name) {
        confirmName = name;
        return this;
    }


    /**
     * @param content 内容
     * @return
     */
    public SendVerificationCodeDialog setContent(CharSequence content) {
        this.content = content;
        return this;
    }

    /**
     * @param contentColor 内容颜色
     * @return
     */
    public SendVerificationCodeDialog setContentColor(int contentColor) {
        this.contentColor = contentColor;
        return this;
    }


    public SendVerificationCodeDialog setContentGravity(int g) {
        // Applied to the content text only when non-zero.
        gravity = g;
        return this;
    }

    /**
     * @param yesOrNo 是否加粗
     * @return
     */
    public SendVerificationCodeDialog setContentOverStriking(boolean yesOrNo) {
        // Applied through setFakeBoldText on the content text's Paint.
        this.isOverStriking = yesOrNo;
        return this;
    }

    /**
     * @param resourceId 图片资源id
     * @return
     */
    public SendVerificationCodeDialog setIconResource(int resourceId) {
        this.resourceId = resourceId;
        return this;
    }

    /**
     * @param success 当发送验证码成功时监听
     * @return
     */
    public SendVerificationCodeDialog setOnSendSuccessListener(OnSendSuccessListener success){
        // Called only when the request reports success, after navigation to the input page is
        // requested.
        this.onSendSuccessListener=success;
        return this;
    }


    /**
     * @param title 标题
     * @return
     */
    public SendVerificationCodeDialog setTitle(String title) {
        // An empty or null title hides the title view instead of showing blank text.
        this.title = title;
        return this;
    }

}
