/*
 * Runs a card payment confirmed by an SMS code, opened through the router path on the class. On
 * creation it reads the prepay id, payment number, origin and an integer flag from the intent. It
 * shows the cached user's mobile number and starts a resend countdown at once. When the code input
 * is complete, the code goes to the presenter with the payment number and prepay id, on the
 * activity-payment call or the ordinary one. The presenter answers through payResult; of the other
 * View callbacks, only getDayiContext has a body, and the rest do nothing here.
 */
package com.zaldenor.yigou.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsanor.withbiz.constants.RXBusCodeConstants;
import com.sysavan.settingsmodule.api.bean.UserInfo;
import com.dalsanor.withbiz.base.BaseActivity;
import com.dalsanor.withbiz.bean.BeforePay;
import com.dalsanor.withbiz.bean.PayChannel;
import com.dalsanor.withbiz.constants.UserAppConst;
import com.dalsanor.withbiz.customview.TitleBuilder;
import com.dalsanor.withbiz.customview.UnderLineGrayView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.zaldenor.yigou.R;
import com.zaldenor.yigou.databinding.ActivitySettingYikatongInputverificationBinding;
import com.zaldenor.yigou.mvp.contract.PayGoodOrderContract;
import com.zaldenor.yigou.mvp.model.PayGoodOrderModel;
import com.zaldenor.yigou.mvp.presenter.PayGoodOrderPresenter;
import com.torvomex.RxBus.RxBus;
import com.torvomex.base.BaseResponse;
import com.torvomex.utils.SPUtils;
import com.torvomex.utils.ToastUtil;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/dy_module_yigou/YiKaTongPayPage")
public class YiKaTongPayActivity extends BaseActivity implements PayGoodOrderContract.View {
    /**
     * Inflated in onCreate before initView runs; initView and payResult both dereference it.
     */
    private ActivitySettingYikatongInputverificationBinding binding;
    PayGoodOrderPresenter payGoodOrderPresenter;
    /**
     * prepayId and paymentNo come straight from intent extras and go unchanged into both presenter
     * pay calls; getStringExtra gives null when an extra is absent.
     */
    String prepayId;
    String paymentNo;
    String phone;
    /**
     * Created in initView and tied to inputBottomBtn; started on create and on each resend tap,
     * cancelled in onDestroy.
     */
    private com.dalsanor.withbiz.customview.TimeCount time;
    public static final String FROMWHERE = "fromwhere";
    /**
     * Defaults to 0 when the "is_save_tea" extra is missing; only the value 888 changes the
     * success branch of payResult.
     */
    int ifCanSaveTea = 0;
    /**
     * The "" initial value is replaced in initView by getStringExtra, so it can end up null; the
     * TextUtils.isEmpty check in onFinish covers that case.
     */
    String formwhere = "";


    private void initView() {

        ImmersionBar.with(this)//
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.white)
                .autoNavigationBarDarkModeEnable(true,0.2f)//
                .init();
        binding.tvReceiveSmsTitle.setText("大益卡支付");
        prepayId = getIntent().getStringExtra("prepayId");
        paymentNo = getIntent().getStringExtra("paymentNo");
        formwhere=getIntent().getStringExtra("fromwhere");
        ifCanSaveTea=getIntent().getIntExtra("is_save_tea",0);
        binding.loginBtnYanzhengma.setVisibility(View.GONE);
        // The presenter gets this activity as its View, so its callbacks, payResult above all,
        // land here.
        payGoodOrderPresenter = new PayGoodOrderPresenter(new PayGoodOrderModel(), this);
        // The phone number comes from user JSON cached under "USERINFO" and is shown in the
        // sent-to label below.
        String userInfoCach = SPUtils.getString(this, "USERINFO", "");
        UserInfo userInfo = new Gson().fromJson(userInfoCach, UserInfo.class);
        phone = userInfo.mobile;
        binding.inputSendVerification.setText("验证码已发送至 "+phone);
        new TitleBuilder(this).setTitleLevel(1)
                .setLeftImage(R.mipmap.title_back_gray)
                .setTitleText(" ")
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        time = new com.dalsanor.withbiz.customview.TimeCount(this, UserAppConst.COUNT_DOWN, UserAppConst.COUNT_DOWN_INTERVAL, binding.inputBottomBtn);
        binding.inputBottomBtn.setTextColor(ContextCompat.getColor(this, R.color.gray_text_color));
        time.setColor( ContextCompat.getColor(this,R.color.black));
        // The label already says the code was sent, so the countdown starts here without calling
        // fetchEKaTongCode first.
        time.start();
        binding.loginPhone.setBlackTextColor();
        binding.loginPhone.setOnFinishListener(new UnderLineGrayView.FinishInputListener() {
            @Override
            public void onFinish(String code) {
                // isEmpty runs before equals so a null origin is safe; only the exact value
                // "pay4Activity" takes the activity path, and anything else, including null, pays
                // as ordinary goods.
                if (!TextUtils.isEmpty(formwhere) && formwhere.equals("pay4Activity")) {
                    //活动支付
                    payGoodOrderPresenter.payByEKaTongForActivity(code, paymentNo, prepayId);
                } else {
                    //普通商品支付
                    payGoodOrderPresenter.payByEKaTong(code, paymentNo, prepayId);
                }
            }
        });
        // Each tap asks the presenter for a new code and restarts the countdown;
        // fetchEKaTongCodeResult has no body, so the request's outcome shows nothing on this
        // screen.
        binding.inputBottomBtn.setOnClickListener(view -> {
            payGoodOrderPresenter.fetchEKaTongCode();
            time.start();
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setContentView and initView, because both use it.
        binding = ActivitySettingYikatongInputverificationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown once the screen is gone, so it does not keep ticking against the
        // destroyed button.
        time.cancel();
    }

    /**
     * This callback and the others without a body are no-ops here; only payResult and
     * getDayiContext act.
     */
    @Override
    public void showMessage(@NonNull @NotNull String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void initUpgradeGoldData(@NonNull @NotNull String title, @NonNull @NotNull String upgradeCondition, @NonNull @NotNull String rightDescription, double invalidGoldCount) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void fetchRechargeId(@NonNull @NotNull String rechargeId, @NonNull @NotNull String rechargeNo) {

    }

    @Override
    public void fetchEKaTongCodeResult(boolean success, @Nullable Object result) {

    }

    @Override
    public void fetchPayInfo2View(@NonNull @NotNull BeforePay beforePay, @NonNull @NotNull String s) {

    }

    @Override
    public void fetchPayChannel(@NonNull @NotNull ArrayList<PayChannel> payChannels) {

    }

    @Override
    public void fetchUserLevelResult(boolean success, @Nullable String message) {

    }

    @Override
    public void pay(@NonNull @NotNull String payInfo) {

    }

    @Override
    public void fetchBeforePayData(@NonNull @NotNull BeforePay beforePay) {

    }

    @Override
    public void fetchOrderState(int res) {

    }

    @Override
    public void fetchPayOrderId2View(@NonNull @NotNull String payOrderId) {

    }

    @Override
    public void fetchPayInfoError(@NonNull @NotNull BaseResponse baseResponse) {

    }
    /**
     * On failure, result is cast to BaseResponse for its message, so the
     * presenter must pass one in that case.
     */
    @Override
    public void payResult(@NonNull @NotNull PayChannel payChannel, boolean success, @Nullable Object result, boolean isRedirectMini) {
        if (success) {
            // Hides the keyboard using the focused view's window token before the result is
            // handled.
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);

            // With flag 888 it opens the result page with fixed extras: success, is_save_tea 0,
            // is_from_where 2, no order detail and an empty orderId. Any other flag posts
            // "success" on FETCH_USER_LEVEL for subscribers. Neither branch calls finish here.
            if (ifCanSaveTea == 888) {
                ARouter.getInstance().build("/dy_module_yigou/PayResultPage")
                        .withString("pay_result", "success")
                        .withInt("is_save_tea", 0)
                        .withInt("is_from_where", 2)
                        .withBoolean("show_order_detail", false)
                        .withString("orderId", "")
                        .navigation();
            }else {
                RxBus.getRxBus().post(RXBusCodeConstants.FETCH_USER_LEVEL, "success");
            }
        } else {
            // Clears the entered digits so the user can type a new code; onFinish fires again once
            // the input is full.
            binding.loginPhone.clear();
            ToastUtil.toastShow(this, ((BaseResponse) result).returnMsg);
        }
    }

    @NonNull
    @NotNull
    @Override
    public Activity getDayiContext() {
        // Hands this activity to the presenter as its context.
        return this;
    }
    @Override
    public void handleErrorMessage(@NonNull @NotNull BaseResponse baseResponse) {

    }

}
