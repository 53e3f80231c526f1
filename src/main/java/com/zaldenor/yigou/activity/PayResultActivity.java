/*
 * Shows the outcome of a payment and sends the user on from there. initViewData reads the order
 * id, club type, origin, receive way and result string from the intent, and binds ResultViewModel
 * to the layout. For a "success" result with origin 0, it also asks PayResultViewModel for coupons
 * and a lucky draw and observes both to fill the bound fields. A countdown for storing tea runs on
 * mHandler: changeTime shows HH:MM:SS and posts a message one second later, and the handler
 * subtracts 1000 ms and calls changeTime again until the time runs out. The back key and the
 * ClickProxy buttons close the purchase-flow pages through handleCloseEvent, then navigate by
 * fromWhere and clubType.
 */
package com.zaldenor.yigou.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsanor.withbiz.base.BaseActivity;
import com.dalsanor.withbiz.base.CommonUrl;
import com.dalsanor.withbiz.bean.PopupResultDto;
import com.gyf.immersionbar.ImmersionBar;
import com.zaldenor.yigou.R;
import com.zaldenor.yigou.databinding.ActivityPayResultBinding;
import com.zaldenor.yigou.mvvm.viewmodel.PayResultViewModel;
import com.zaldenor.yigou.mvvm.viewmodel.ResultViewModel;
import com.zaldenor.yigou.mvvm.viewmodel.bean.PayResult;
import com.zaldenor.yigou.utils.YiGouUtils;
import com.torvomex.base.CommonApplicationLike;
import com.torvomex.utils.SPUtils;

@Route(path = "/dy_module_yigou/PayResultPage")
public class PayResultActivity extends BaseActivity {

    /**
     * Intent extra for the result string; initViewData treats "success" and "timeout" specially.
     */
    public static final String PAY_RESULT = "pay_result";

    public static final String SHOW_ORDER_DETAIL = "show_order_detail";

    public static final String IS_SAVE_TEA = "is_save_tea";

    /**
     * Intent extra read into fromWhere: 0 is the shop flow, and 2 makes back only close pages; any
     * other value leads to a club web page.
     */
    public static final String  IS_FROM_WHERE = "is_from_where";

    /**
     * When fromWhere is not 0, value 1 picks the reading-club pages and any other value picks the
     * basketball-club pages.
     */
    int clubType = 0;


    String orderId;

    String result = "";

    boolean isShowOrderDetail = true;

    /**
     * Value 1 shows the tea-storage section; it is forced to 0 for pickup orders.
     */
    int isSaveTea = 0;
    //收货方式 2自提
    int receiveWay = 1;
    private ResultViewModel resultViewModel;
    private ViewModelProvider mActivityProvider;
    private ActivityPayResultBinding mBinding;
    private PayResultViewModel payResultViewModel;
    private int fromWhere = 0;
    /**
     * Copied into message.what of each countdown message; handleMessage does not read it.
     */
    int type = -1;
    /**
     * Each message carries the remaining milliseconds in obj. Subtracting 1000 before calling
     * changeTime advances the countdown one tick: obj 5000 becomes changeTime(4000), which shows
     * 00:00:04 and posts 4000.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            long time = (long) msg.obj - 1000;
            changeTime(time, this);
        }
    };

    @Override
    protected int getLayoutId() {
        // No layout id is supplied here; initViewData sets the layout through
        // DataBindingUtil.setContentView.
        return -1;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default back handling does not also finish
        // the page.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackEvent();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * Closes the flow pages and this one first, then picks a target: origin 0 opens the main tab,
     * origin 2 stops there, and any other origin opens a club home page with the user's uid and
     * sid in the query.
     */
    private void handleBackEvent() {
        handleCloseEvent();
        switch (fromWhere) {
            case 0:
                ARouter.getInstance().build("/dy_module_main/MainTabPage").withString("from_where", "YiGouFragment").navigation();
                break;
            case 2:
                break;
            default:
                if (clubType == 1) {
                    ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage").withString("weburl",
                            CommonUrl.READ_CLUB + "?bizId=2"
                                    + "&uid=" + YiGouUtils.getUCid(CommonApplicationLike.getInstance().getApplication())
                                    + "&sid=" + YiGouUtils.getSid(CommonApplicationLike.getInstance().getApplication()) + "&_isFullScreen_=true").navigation();
                } else {
                    ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage").withString("weburl",
                            CommonUrl.BASKETBALL_CLUB + "?bizId=1"
                                    + "&uid=" + YiGouUtils.getUCid(CommonApplicationLike.getInstance().getApplication())
                                    + "&sid=" + YiGouUtils.getSid(CommonApplicationLike.getInstance().getApplication()) + "&_isFullScreen_=true").navigation();
                }
                break;
        }
    }


    /**
     * Finishes each listed purchase-flow page and the web-view pages, so the user does not return
     * to stale checkout screens, then finishes this page.
     */
    private void handleCloseEvent() {
        //清除待支付订单相关内存
        CommonApplicationLike.finishActivity(PayForGoodsActivity.class);
        CommonApplicationLike.finishActivity(OrderSettlementActivity.class);
        CommonApplicationLike.finishActivity(MyOrderListActivity.class);
        CommonApplicationLike.finishActivity(GoodsDetailsActivity4Limited.class);
        CommonApplicationLike.finishActivity(LimitOrderSettlementActivity.class);
        CommonApplicationLike.finishActivity(OrderGoodsDetailsActivity.class);
        CommonApplicationLike.finishActivity(GoodsDetailsActivity.class);
        CommonApplicationLike.finishActivity(com.zaldenor.yigou.activity.ShoppingCartActivity.class);
        CommonApplicationLike.finishActivity(ShopSearchActivity.class);
        CommonApplicationLike.finishActivity(YiKaTongPayActivity.class);
        CommonApplicationLike.finishActivity(GoodsCategoryActivity.class);
        YiGouUtils.destoryWebViewActivity();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Drops pending countdown messages, so the handler cannot call changeTime after the page
        // is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected boolean getLightMode() {
        return false;
    }

    /**
     * 剩余时间转 时:分:秒，并每秒刷新
     */
    public void changeTime(long time, Handler mHandler) {
        // For 3,725,000 ms: hour = 1; minute = (3,725,000 % 3,600,000 = 125,000) / 60,000 = 2;
        // second = (3,725,000 % 60,000 = 5,000) / 1000 = 5. The display is "01:02:05".
        int hour = (int) (time / (1000 * 60 * 60));
        int minute = (int) (time % (1000 * 60 * 60) / (1000 * 60));
        int second = (int) (time % (1000 * 60) / 1000);
        // Any remainder under 1000 ms gives all-zero fields, so the section is hidden and no
        // further message is posted, which ends the chain.
        if (hour <= 0 && minute <= 0 && second <= 0) {
            resultViewModel.isSaveTea.set(false);
            return;
        }
        mBinding.tvSaveTeaTimer.setText((hour < 10 ? "0" + hour : hour) + ":" + (minute < 10 ? "0" + minute : minute) + ":" + (second < 10 ? "0" + second : second));
        // obj boxes the long, which handleMessage casts back to long.
        Message message = Message.obtain();
        message.what = type;
        message.obj = time;
        // The caller passes the handler; both callers pass mHandler, so onDestroy's cleanup covers
        // the next tick.
        mHandler.sendMessageDelayed(message, 1000);//表示延时一秒进行任务的执行

    }

    /**
     * Cached so ResultViewModel and PayResultViewModel come from one provider scoped to this
     * activity.
     */
    protected ViewModelProvider getActivityViewModelProvider(AppCompatActivity activity) {
        if (mActivityProvider == null) {
            mActivityProvider = new ViewModelProvider(activity);
        }
        return mActivityProvider;
    }

    @Override
    protected void initViewData(Bundle savedInstanceState) {
        // getExtras() must be non-null here; orderId is null when the extra is absent.
        orderId = getIntent().getExtras().getString("orderId");
        clubType = getIntent().getExtras().getInt("clubType", 0);
        fromWhere = getIntent().getExtras().getInt(IS_FROM_WHERE, 0);
        receiveWay = getIntent().getExtras().getInt("receiveWay", 1);
        receiveWay = getIntent().getIntExtra("receiveWay", 1);

        result = getIntent().getStringExtra(PAY_RESULT);

        isShowOrderDetail = getIntent().getBooleanExtra(SHOW_ORDER_DETAIL, true);

        resultViewModel = getActivityViewModelProvider(this).get(ResultViewModel.class);
        // The layout is inflated here, not through getLayoutId, and ClickProxy is bound as the
        // click variable for the layout's handlers.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_pay_result);
        mBinding.setLifecycleOwner(this);
        mBinding.setVm(resultViewModel);
        mBinding.setClick(new ClickProxy());

        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarView(mBinding.statusView)
                .statusBarDarkFont(false)
                .keyboardEnable(true)
                .navigationBarColor(R.color.white)
                .autoNavigationBarDarkModeEnable(true,0.2f).init();
        // Only the exact string "success" counts as paid.
        resultViewModel.isPaySuccess.set(result.equals("success"));
        // A timeout hides both the order-detail link and the tea-storage section.
        if (result.equals("timeout")){
            isShowOrderDetail = false;
            resultViewModel.isSaveTea.set(false);
        }
        resultViewModel.isFromWhere.set(fromWhere);
        resultViewModel.isShowOrderDetail.set(isShowOrderDetail);
        resultViewModel.isShowSuccessDes.set(false);
        if (result.equals("success")) {
            //当前orderId被创建访问记录
            SPUtils.putString(PayResultActivity.this, "firstCreateOrderId_" + orderId, orderId);

            payResultViewModel = getActivityViewModelProvider(this).get(PayResultViewModel.class);

            // Only origin 0 fetches coupons and the lucky draw; other origins only set the club
            // texts.
            switch (fromWhere) {
                case 0:
                    payResultViewModel.fetchTicketListAfterPay(orderId, PayResultActivity.this);
                    payResultViewModel.fetchLuckyDraw(PayResultActivity.this, orderId);
                    // Pickup orders (receiveWay 2) get a pickup-info label instead of the
                    // order-detail label.
                    if (receiveWay==2){
                        resultViewModel.showDes.set("查看提货信息");
                    }else {
                        resultViewModel.showDes.set(getString(R.string.check_order_detail));
                    }
                    //幸运抽奖
                    payResultViewModel.getLuckyDraw().observe(this, dto -> {
                        if (dto != null) {
                            //检查抽奖次数和url
                            if (dto.getNum() > 0 && !TextUtils.isEmpty(dto.getUrl())) {
                                resultViewModel.luckyDrawNum.set(dto.getNum());
                            }
                            resultViewModel.luckyDrawMessage.set(dto.getMessage());
                            resultViewModel.luckyDrawUrl.set(dto.getUrl());
                            resultViewModel.luckyDrawMessage.set(dto.getMessage());
                        }
                    });

                    payResultViewModel.getPayResultData().observe(this, payResult -> {
                        if (payResult != null) {
                            resultViewModel.couponCount.set(payResult.couponCount);
                            // A positive retrieveYC shows a success line formatted with that
                            // amount.
                            if (payResult.retrieveYC > 0) {
                                resultViewModel.isShowSuccessDes.set(true);
                                resultViewModel.showSuccessDes.set(String.format(getString(R.string.pay_succ_yc), payResult.retrieveYC));
                            }
                            // Pickup orders never offer tea storage, whatever the server sends.
                            if (receiveWay == 2) {
                                isSaveTea = 0;
                            } else {
                                isSaveTea = payResult.isSaveTea;
                            }
                            resultViewModel.isSaveTea.set(isSaveTea == 1 ? true : false);
                            // A non-zero invalid time starts the countdown, with the value taken
                            // as remaining milliseconds.
                            if (payResult.saveTeaInvalidTime != 0) {
                                changeTime(payResult.saveTeaInvalidTime, mHandler);
                            }
                        }
                    });
                    break;
                default:
                    if (clubType == 1) {
                        resultViewModel.showDes.set(getString(R.string.check_order_detail));
                        resultViewModel.isShowSuccessDes.set(true);
                        resultViewModel.showSuccessDes.set(getString(R.string.pay_succ_read_club));
                    } else {
                        resultViewModel.showDes.set(getString(R.string.back_club_home));
                    }
                    break;
            }
        }

    }

    public class ClickProxy {
        public void closeActivity() {
            handleBackEvent();
        }

        /**
         * 查看订单跳转事件
         */
        public void pay_result_skip() {
            // Closes the flow pages first; origin 0 then opens the order list, and other origins
            // open club pages.
            handleCloseEvent();
            switch (fromWhere) {
                case 0:
                    ARouter.getInstance().build("/dy_module_yigou/MyOrderListPage").navigation();
                    break;
                default:
                    if (clubType == 1) {
                        // For the reading club, two pages open in turn: the purchase history, then
                        // the club home. The second uses greenChannel, which skips ARouter
                        // interceptors.
                        ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage").withString("weburl",
                                CommonUrl.READ_CLUB_BUY_HISTORY + "?bizId=2").navigation();
                        ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage").withString("weburl",
                                CommonUrl.READ_CLUB + "?bizId=2"
                                        + "&uid=" + YiGouUtils.getUCid(CommonApplicationLike.getInstance().getApplication())
                                        + "&sid=" + YiGouUtils.getSid(CommonApplicationLike.getInstance().getApplication()) + "&_isFullScreen_=true").greenChannel().navigation();
                    } else {
                        ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage").withString("weburl",
                                CommonUrl.BASKETBALL_CLUB + "?bizId=1"
                                        + "&uid=" + YiGouUtils.getUCid(CommonApplicationLike.getInstance().getApplication())
                                        + "&sid=" + YiGouUtils.getSid(CommonApplicationLike.getInstance().getApplication()) + "&_isFullScreen_=true").navigation();
                    }
                    break;
            }

        }

        /**
         * 奖池
         */
        public void luckyDrowClick(String url) {
            ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage").withString("weburl", url).navigation();
        }

        /**
         * 存茶
         *
         * @param isSave 是否立即存茶
         */
        public void click(boolean isSave) {
            // Saving now finishes only the two pay pages and keeps this one, then opens the
            // storage page for orderId. Declining runs the full close and returns to the main tab
            // with a slide animation.
            if (isSave) {
                //跳转存茶
                //清除待支付订单数据
                CommonApplicationLike.finishActivity(PayForGoodsActivity.class);
                CommonApplicationLike.finishActivity(YiKaTongPayActivity.class);
                ARouter.getInstance().build("/dy_module_yigou/SaveToPage").withString("orderId", orderId).navigation();
            } else {
                //跳转首页
                handleCloseEvent();
                ARouter.getInstance().build("/dy_module_main/MainTabPage").withString("from_where", "YiGouFragment").withTransition(R.anim.push_left_in, R.anim.push_left_out).navigation(PayResultActivity.this);
            }
        }

        /**
         * 存茶提示
         */
        public void saveTeaPromptDes() {
            ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage").withString("weburl", CommonUrl.SAVETO_URL).navigation();
        }

        /**
         * 跳转淘券
         */
        public void teaTicketClick() {
            ARouter.getInstance().build("/dy_module_yigou/MyTeaTicketPage").navigation(PayResultActivity.this);
        }
    }

}
