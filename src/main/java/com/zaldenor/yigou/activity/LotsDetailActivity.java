/*
 * Shows one lot-drawing sub-activity for the signed-in user. It counts down to the draw, animates
 * a progress ring while the draw runs, then shows either the winner's payment panel or the
 * not-selected panel. Every onResume asks the presenter for the detail, and fetchLotsDetail picks
 * the phase by comparing server time with the draw window. One shared TimerEventUtil drives four
 * listeners in turn, and each listener ignores ticks whose type is not its own. The progress
 * listener pauses at checkpoints to ask the presenter whether the user won, and fetchLotsResult
 * resyncs progress from server time. The pay button's label doubles as the state that its click
 * handler reads.
 */
package com.zaldenor.yigou.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsanor.withbiz.base.BaseActivity;
import com.dalsanor.withbiz.base.CommonUrl;
import com.dalsanor.withbiz.customview.MyShopDialog;
import com.dalsanor.withbiz.utils.AppUtils;
import com.dalsanor.withbiz.utils.DYAgentUtils;
import com.dalsanor.withbiz.xrecyclerview.LoadingMoreFooter;
import com.gyf.immersionbar.ImmersionBar;
import com.zaldenor.yigou.R;
import com.zaldenor.yigou.adapter.LotsDetailAdapter;
import com.zaldenor.yigou.bean.LotsDetailBean;
import com.zaldenor.yigou.bean.LotteryCodes;
import com.zaldenor.yigou.customview.LuckyRibbonView;
import com.zaldenor.yigou.databinding.ActivityLotsDetailBinding;
import com.zaldenor.yigou.mvp.contract.LotsDetailContract;
import com.zaldenor.yigou.mvp.model.LotsDetailModel;
import com.zaldenor.yigou.mvp.presenter.LotsDetailPresenter;
import com.zaldenor.yigou.utils.ScreenShotListener;
import com.zaldenor.yigou.utils.TimerEventUtil;
import com.zaldenor.yigou.utils.YiGouUtils;
import com.torvomex.base.BaseResponse;
import com.torvomex.base.CommonApplicationLike;
import com.torvomex.constants.AppConstants;
import com.torvomex.glideConfig.GlideApp;
import com.torvomex.utils.CommonAppUtils;
import com.torvomex.utils.SPUtils;
import com.torvomex.utils.StatusBarUtil;
import com.torvomex.utils.TimeServiceManager;
import com.torvomex.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.jetbrains.annotations.Nullable;

import top.zibin.luban.OnRenameListener;
import top.zibin.luban.Luban;

/**
 * Screen reached through the ARouter path below. It expects the "activityId" and
 * "subscribe_subActivityId" extras, which are read in initView and again in onNewIntent.
 */
@Route(path = "/dy_module_yigou/LotsDetailPage")
public class LotsDetailActivity extends BaseActivity implements LotsDetailContract.View {
    private ActivityLotsDetailBinding binding;

    private static final int MSG = 1;
    private static final int MSG2 = 2;
    private static final int MSG3 = 3;
    private static final int MSG4 = 4;
    private static final int MSG5 = 5;

    private int countDownDuration = 0;//倒计时的总时间 秒
    private int drawLotsDuration = 0;//抽签的总时间 秒
    /**
     * Progress of the draw in percent, from 0 to 100. progressListener raises it by 0.2 on each
     * tick, and handleLotsProgress overwrites it from server time.
     */
    private float index = 0;
    /**
     * Value of index at the last checkpoint request. It stops the same checkpoint from being
     * requested twice, and it keeps handleLotsProgress from moving the ring backwards.
     */
    private float lastIndex = 0;
    /**
     * Number of result checks during one draw, set to drawLotsDuration / intervalTime in
     * fetchLotsDetail. It must be positive, because progressListener divides 100 by it.
     */
    private int requestNum = 5;
    LotsDetailPresenter lotsDetailPresenter;
    LotsDetailAdapter adapter;
    /**
     * Holds every ribbon view created by the latest playAnimation run. It is replaced on each run.
     */
    ArrayList views;
    String activityId = "";
    String subActivityId = "";
    AnimationDrawable anim;
    TimerEventUtil util; //定时器
    LotsDetailBean detailBean;
    /**
     * Order of the winning user. It comes from the detail bean and is then replaced by the order
     * returned with each result check. handleIsLucky skips the payment panel when it is null.
     */
    LotsDetailBean.Order currentOrder;
    /**
     * Single dialog slot shared by the "not booked" dialog and the network-error dialog.
     * showNetErroDialog builds a new one only while this is null.
     */
    MyShopDialog dialog;
    // 倒计时
    TimerEventUtil.TimerEventListener countDownListener = new TimerEventUtil.TimerEventListener() {
        @Override
        public void schedule(long pSeconds, int type) {
            // The shared timer is reused by several phases, so ticks meant for other listeners are
            // ignored here.
            if (type == MSG) {
                // Splits the remaining milliseconds into clock parts. For example, 3,723,000 ms
                // gives h=1, m=2, s=3, shown as "01", ":02" and ":03".
                int h = (int) (pSeconds / (1000 * 60 * 60));
                int m = (int) (pSeconds % (1000 * 60 * 60) / (1000 * 60));
                int s = (int) (pSeconds % (1000 * 60) / 1000);
                // The seconds view always holds two digits after the colon, so this check passes
                // on every tick at or below one second. The timer is stopped at once, which keeps
                // the fade below from being queued again.
                if (pSeconds <= 1000 && !binding.tvLotsTime.getText().equals(":1")) {
                    if (util != null) util.stop();
                    // Fades the countdown out over 500 ms, then fades the progress bar in over
                    // another 500 ms. Only after both fades does the draw start, so the two views
                    // never overlap visibly.
                    binding.clCountdownLots.animate().alpha(0.f).setDuration(500).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (binding.lpLotsPb != null) {
                                binding.lpLotsPb.setAlpha(0.f);
                                binding.lpLotsPb.setVisibility(View.VISIBLE);
                                binding.lpLotsPb.animate().alpha(1.f).setDuration(500).setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        beginLots();
                                        // Sets the tick interval to drawLotsDuration*2 ms. At 0.2
                                        // percent per tick, 500 ticks take index from 0 to 100,
                                        // which spans drawLotsDuration seconds if the timer fires
                                        // once per interval.
                                        handleTimerEvent(drawLotsDuration * 1000, drawLotsDuration * 2, progressListener, MSG3);
                                    }
                                });
                            }

                        }
                    });
                }
                // Still runs on the final tick, so the clock settles on the last value while the
                // fade plays.
                binding.tvHourTime.setText((h < 10 ? ("0" + h) : h) + "");
                binding.tvMinTime.setText(":" + (m < 10 ? ("0" + m) : m));
                binding.tvLotsTime.setText(":" + (s < 10 ? ("0" + s) : s));

            }
        }
    };

    // 进度条
    TimerEventUtil.TimerEventListener progressListener = new TimerEventUtil.TimerEventListener() {
        @Override
        public void schedule(long pSeconds, int type) {
            if (type == MSG3) {
                int progressTime = 20;
                // Rounds through Utils.formatDouble after each step, so repeated float additions
                // of 0.2 stay comparable with the two-decimal strings below.
                index = Float.parseFloat(Utils.formatDouble(index + progressTime / 100f));
                // At 100 the ring is pinned full, the timer stops, and one last result check
                // decides between the winning and not-selected panels.
                if (index >= 100) {
                    binding.lpLotsPb.setProgress(100);
                    if (util != null) util.stop();
                    lotsDetailPresenter.checkIfLucky(activityId, subActivityId);
                } else {
                    // Checkpoints fall 0.2 past each multiple of 100/requestNum, which is integer
                    // division. With requestNum 5 they are 20.2, 40.2, 60.2 and 80.2. The very
                    // first step, 0.2, is excluded so that no request fires as soon as the draw
                    // starts.
                    if ((Utils.formatDouble(index % (100 / requestNum)).equals("0.20")) && !(Utils.formatDouble(index).equals("0.20"))) {
                        // A checkpoint index already requested is skipped without moving the ring.
                        // The resync in handleLotsProgress can land the same value again.
                        if (lastIndex == index) {
                            return;
                        }
                        lastIndex = index;
                        // The timer is stopped before the request. Ticking resumes only when
                        // handleLotsProgress or handleNotLucky restarts it after the answer
                        // arrives.
                        if (util != null) util.stop();
                        lotsDetailPresenter.checkIfLucky(activityId, subActivityId);
                    } else {
                        binding.lpLotsPb.setProgress(index);
                    }

                }
            }
        }
    };


    TimerEventUtil.TimerEventListener toBePayCountDownListener = new TimerEventUtil.TimerEventListener() {
        @Override
        public void schedule(long pSeconds, int type) {
            if (type == MSG4) {//重新计算剩余支付时间
                // Converts the remaining time to whole seconds for the "N秒后进入支付" label shown on
                // the button.
                int time = (int) (pSeconds / (1000));
                // When the wait ends, the hour, minute and second pay views are shown, and the
                // same timer switches to payCountDownListener for the time left until
                // currentOrder.invalidTime.
                if (time <= 0) {
                    binding.llPayCountdownTime.setVisibility(View.VISIBLE);
                    binding.tvLotsPayTime.setVisibility(View.VISIBLE);
                    binding.tvHourTimePay.setVisibility(View.VISIBLE);
                    binding.tvMinTimePay.setVisibility(View.VISIBLE);
                    binding.tvLotsTimePay.setVisibility(View.VISIBLE);
                    binding.tvLotsTimePayDes.setVisibility(View.VISIBLE);
                    //倒计时到期，切换支付时间
                    long restTime = currentOrder.invalidTime - TimeServiceManager.getInstance().getServiceTime();
                    handleTimerEvent(restTime, 1000, payCountDownListener, MSG5);
                    // Switching the label to "立即支付" also switches what a tap on tvGoPay does,
                    // because tv_go_pay dispatches on this text.
                    handleButtonStatus("立即支付");
                } else {
                    binding.tvGoPay.setText(time + "秒后进入支付");
                }

            }
        }
    };

    //支付倒计时
    TimerEventUtil.TimerEventListener payCountDownListener = new TimerEventUtil.TimerEventListener() {
        @Override
        public void schedule(long pSeconds, int type) {
            if (type == MSG5) {
                // Uses the same hour, minute and second split as the draw countdown. For example,
                // 59,000 ms gives 0, 0 and 59.
                int hours = (int) (pSeconds / (1000 * 60 * 60));
                int minutes = (int) (pSeconds % (1000 * 60 * 60) / (1000 * 60));
                int seconds = (int) (pSeconds % (1000 * 60) / 1000);

                // Once every part reaches zero, the clock views are hidden, the text line shows a
                // coloured "00:00:00", the button becomes the grey timeout state, and the timer is
                // stopped.
                if (hours <= 0 && minutes <= 0 && seconds <= 0) {
                    binding.llPayCountdownTime.setVisibility(View.VISIBLE);

                    binding.tvLotsPayTime.setVisibility(View.VISIBLE);
                    binding.tvHourTimePay.setVisibility(View.GONE);
                    binding.tvMinTimePay.setVisibility(View.GONE);
                    binding.tvLotsTimePay.setVisibility(View.GONE);
                    binding.tvLotsTimePayDes.setVisibility(View.GONE);

                    // The activity's win colour is put into an HTML font tag, so only the time
                    // part takes the colour when Html.fromHtml renders it.
                    String timeOutTimeTicker = "<font color=\"" + detailBean.activity.winColorValue + "\">" + "00:00:00" + "</font>" + " 内完成支付";
                    binding.tvLotsPayTime.setText(Html.fromHtml(timeOutTimeTicker));
                    handleButtonStatus("支付超时");
                    if (util != null) util.stop();
                } else {

                    // Each part is padded to two digits and wrapped in its own coloured font tag.
                    // The minute and second parts carry their leading colon inside the tag.
                    String hourT = "<font color=\"" + detailBean.activity.winColorValue + "\">" + (hours < 10 ? ("0" + hours) : hours) + "</font>";
                    String minuteT = "<font color=\"" + detailBean.activity.winColorValue + "\">:" + (minutes < 10 ? ("0" + minutes) : minutes) + "</font>";
                    String secondT = "<font color=\"" + detailBean.activity.winColorValue + "\">:" + (seconds < 10 ? ("0" + seconds) : seconds) + "</font>";
                    binding.tvHourTimePay.setText(Html.fromHtml(hourT));
                    binding.tvMinTimePay.setText(Html.fromHtml(minuteT));
                    binding.tvLotsTimePay.setText(Html.fromHtml(secondT));

                }

            }

        }
    };


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View binding is inflated before initView, because every setup step there reads views
        // through binding.
        binding = ActivityLotsDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();

    }

    private void initView() {
        // Draws the layout under a transparent status bar, with a placeholder view reserving the
        // bar's height.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).statusBarView(binding.statusBarView).fullScreen(true).init();

        DYAgentUtils.sendData(this, "cq_cqyyym_cqxq", (map) -> null);

        // The presenter receives this activity as its View and reports back through
        // fetchLotsDetail, fetchLotsResult and setNetErrorView.
        lotsDetailPresenter = new LotsDetailPresenter(new LotsDetailModel(), this);
        binding.cvGoPay.setVisibility(View.GONE);
        adapter = new LotsDetailAdapter(this);
        binding.rvData.setAdapter(adapter);
        binding.rvData.setPullRefreshEnabled(false);
        binding.rvData.setLoadingMoreEnabled(false);

        // The ids come from the launching intent. onNewIntent replaces them, and every presenter
        // call reads the current values.
        activityId = getIntent().getStringExtra("activityId");
        subActivityId = getIntent().getStringExtra("subscribe_subActivityId");
        // The sub-activity id is stored in SharedPreferences under "LOTS_SUB_ACTIVE_ID" each time
        // the screen receives an id.
        SPUtils.putString(this, "LOTS_SUB_ACTIVE_ID", subActivityId);
        int width = AppUtils.getDeviceWith(this);
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.clLotsTime.getLayoutParams();
        // Caps the draw area's height at 1.26 times the screen width. A 1080 px wide screen gives
        // a maximum of 1360 px.
        lp.matchConstraintMaxHeight = (int) (width * 1.26);
        binding.clLotsTime.setLayoutParams(lp);
        binding.rvData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The gradient overlay is shown only while content scrolls down (dy > 0). Upward
                // scrolls and zero-distance calls hide it.
                if (dy > 0) {//如果是向下滑动
                    binding.viewGadientBg.setVisibility(View.VISIBLE);
                } else {
                    binding.viewGadientBg.setVisibility(View.INVISIBLE);
                }
            }
        });
        // The share button is hidden until gameOver shows it, so sharing is offered only after the
        // draw ends.
        binding.titlebarIvRight.setOnClickListener((v)->{
            handleShare();
        });
        binding.titlebarIvBack.setOnClickListener((v)-> finish());
        binding.tvLotsHistory.setOnClickListener((v)->tv_lots_history());
        binding.tvNoMeHistory.setOnClickListener((v)->tv_no_me_history());
        binding.tvNoMeEnterLottery.setOnClickListener((v)->tv_no_me_enter_lottery());
        binding.tvGoPay.setOnClickListener((v)->tv_go_pay());
    }

    private void tv_go_pay() {
        // The button's current label is the state. It is set by handleButtonStatus and the
        // pay-wait countdown, and any other label makes a tap do nothing.
        String txt = binding.tvGoPay.getText().toString();
        // Sends an analytics event with the activity and sub-activity, then opens settlement for
        // currentOrder. This needs detailBean and currentOrder to be set, which holds once the
        // pay-now label has been applied.
        if (txt.equals("立即支付")) {//订单支付
            DYAgentUtils.sendData(this, "cq_cqy_cqcg_ljzf", map -> {
                map.put("activityId", detailBean.activity.activityId);
                map.put("activityName", detailBean.activity.activityName);
                map.put("subActivityId", detailBean.subActivity.subActivityId);
                map.put("subActivityName", detailBean.subActivity.activityName);
                return null;
            });
            ARouter.getInstance().build("/dy_module_yigou/LotsOrderSettlementPage")
                    .withString("orderId", currentOrder.id)
                    .withString("activityId", detailBean.subActivity.activityId)
                    .withString("subActivityId", detailBean.subActivity.subActivityId)
                    .navigation();
        } else if (txt.equals("查看订单")) {//查看订单
            DYAgentUtils.sendData(this, "cq_cqy_cqcg_yzf_ckdd", map -> {
                map.put("activityId", detailBean.activity.activityId);
                map.put("activityName", detailBean.activity.activityName);
                map.put("subActivityId", detailBean.subActivity.subActivityId);
                map.put("subActivityName", detailBean.subActivity.activityName);
                return null;
            });
            // Opens the order list and closes this screen, so returning from the list does not
            // land back on the finished draw.
            ARouter.getInstance().build("/dy_module_yigou/MyOrderListPage").navigation();
            finish();
        }
    }

    /**
     * Logs the tap with the activity identifiers and opens the user's list of drawings. It reads
     * detailBean, which is set once the detail has loaded.
     */
    private void tv_lots_history() {
        DYAgentUtils.sendData(this, "cq_cqy_cqcg_wdcq", map -> {
            map.put("activityId", detailBean.activity.activityId);
            map.put("activityName", detailBean.activity.activityName);
            map.put("subActivityId", detailBean.subActivity.subActivityId);
            map.put("subActivityName", detailBean.subActivity.activityName);
            return null;
        });
        ARouter.getInstance().build("/dy_module_yigou/MyLotsListPage").navigation();
    }

    private void tv_no_me_enter_lottery() {
        // The label set in handleNotLucky chooses the target: "去商城逛逛" opens the main tab page, and
        // any other label opens the lottery web page for this sub-activity.
        if (binding.tvNoMeEnterLottery.getText().toString().equals("去商城逛逛")) {
            ARouter.getInstance().build("/dy_module_main/MainTabPage").withString("from_where", "YiGouFragment").navigation();
        } else {
            DYAgentUtils.sendData(this, "cq_cqy_cjym", map -> {
                map.put("activityId", detailBean.activity.activityId);
                map.put("activityName", detailBean.activity.activityName);
                map.put("subActivityId", detailBean.subActivity.subActivityId);
                map.put("subActivityName", detailBean.subActivity.activityName);
                return null;
            });
            // The web page URL carries the sub-activity id as its activityId query parameter and
            // asks for full-screen display.
            ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage").withString("weburl", CommonUrl.LOTTERY_DETAIL_H5 + "?activityId=" + detailBean.subActivity.subActivityId + "&_isFullScreen_=true").navigation();
        }

    }

    /**
     * Same destination as tv_lots_history, but sent from the not-selected panel under its own
     * analytics event name.
     */
    private void tv_no_me_history() {
        DYAgentUtils.sendData(this, "cq_cqy_wcz_wdcq", map -> {
            map.put("activityId", detailBean.activity.activityId);
            map.put("activityName", detailBean.activity.activityName);
            map.put("subActivityId", detailBean.subActivity.subActivityId);
            map.put("subActivityName", detailBean.subActivity.activityName);
            return null;
        });
        ARouter.getInstance().build("/dy_module_yigou/MyLotsListPage").navigation();

    }

    //开始抽签，进度条开始转动
    protected void beginLots() {

        // White 2.5 dp ring with 47 dp corners around the draw area. gameOver later swaps it for a
        // half-transparent one.
        GradientDrawable shape = fetchGradientDrawable(2.5f, "#FFFFFF", "", 47);
        binding.rcLotsCountDown.setBackground(shape);
        binding.clCountdownLots.setVisibility(View.VISIBLE);
        binding.tvHourTime.setVisibility(View.GONE);
        binding.tvMinTime.setVisibility(View.GONE);
        binding.tvLotsTime.setVisibility(View.GONE);
        binding.tvLotsTimeDes.setVisibility(View.GONE);
        // Swaps the hh:mm:ss countdown for the "drawing" caption and the progress bar, and
        // retitles the screen.
        binding.tvLotsingDes.setVisibility(View.VISIBLE);
        binding.lpLotsPb.setVisibility(View.VISIBLE);
        binding.tvTitle.setText("抽签开始");
        binding.lpLotsPb.setStop(false);
        binding.lpLotsPb2.setSleepTime(13);
    }

    //检查是否中奖
    protected void checkLotsResult(boolean isLucky, long restTime) {
        // The restTime argument matters only for the not-lucky path, where it decides whether the
        // progress timer restarts.
        if (isLucky) {
            handleIsLucky();
        } else {
            handleNotLucky(restTime);
        }
    }

    @Override
    public void fetchLotsDetail(String mesage, boolean success, LotsDetailBean bean) {
        // A response without a sub-activity is dropped silently, leaving the current screen as it
        // is.
        if (bean == null || bean.subActivity == null) return;
        // Hides the result panels first, because this method runs on every onResume and must
        // repaint the phase from scratch.
        resetView();
        setDarkMode();
        binding.netErrorReloadView.setVisibility(View.GONE);
        detailBean = bean;
        binding.rlMyLotsNoMe.setVisibility(View.GONE);
        // drawLotsDuration is in seconds. Each comparison with server time, which is in
        // milliseconds, multiplies it by 1000.
        drawLotsDuration = detailBean.subActivity.drawLotsDuration;
        binding.tvTitleDes.setText("" + detailBean.subActivity.activityName);
        binding.tvTopDes.setText("" + detailBean.subActivity.activityName);
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse.
        // The page colours therefore must be valid "#RRGGBB" or "#AARRGGBB" strings.
        binding.clParentView.setBackgroundColor(Color.parseColor("" + detailBean.activity.lotsColorValue));
        // Tints the banner's existing background with the win colour through SRC_ATOP, which keeps
        // the drawable's shape but replaces its colour.
        binding.tvTopDes.getBackground().setColorFilter(Color.parseColor("" + detailBean.activity.winColorValue), PorterDuff.Mode.SRC_ATOP);
        binding.tvNoMeHistory.setTextColor(Color.parseColor("#FFFFFF"));
        binding.lpLotsPb.setLoadingColor("" + detailBean.activity.lotsColorValue);
        binding.clLotsTime.setVisibility(View.VISIBLE);
        currentOrder = detailBean.order;
        // Integer division. A 60 s draw with a 12 s interval gives 5 checks, and an intervalTime
        // of zero throws ArithmeticException here.
        requestNum = detailBean.subActivity.drawLotsDuration / detailBean.subActivity.intervalTime;

        binding.clCountdownLots.setVisibility(View.VISIBLE);
        GlideApp.with(this).load(detailBean.activity.drawLotsPageImage.url).dontAnimate().into(binding.itemLeftImgIv);
        GlideApp.with(this).load(detailBean.activity.winBgImage.url).dontAnimate().into(binding.ivIsLucky);
        binding.titlebarIvRight.setVisibility(View.GONE);

        /**
         * 根据服务器时间判断抽签状态
         * -1：未开始,  0：进行中,  1：已结束
         */
        int status = -1;
        // Phase from server time, in milliseconds: before drawLotsTime the draw has not started;
        // from drawLotsTime + drawLotsDuration*1000 onward it has ended; in between it is running.
        // A user already marked as winner (userDrawStatus 1) goes straight to the winning panel,
        // whatever the phase.
        if (detailBean.subActivity.drawLotsTime > TimeServiceManager.getInstance().getServiceTime()) {
            status = -1;
        } else if (detailBean.subActivity.drawLotsTime + drawLotsDuration * 1000 <= TimeServiceManager.getInstance().getServiceTime()) {
            status = 1;
        } else {
            status = 0;
        }
        //已中奖
        if (detailBean.userDrawStatus == 1) {
            handleIsLucky();
        } else { //未中奖
            switch (status) {
                case -1://未开始
                    showMyLotsCodes(detailBean);
                    // Milliseconds left until the draw starts, always positive in this branch.
                    long restTime = detailBean.subActivity.drawLotsTime - TimeServiceManager.getInstance().getServiceTime();
                    // countDownDuration is never assigned in this class and stays 0. Any positive
                    // rest time therefore takes the countdown branch, and the else branch is not
                    // reached from here.
                    if (restTime > this.countDownDuration * 1000) {// 现在到开始抽签
                        waitingToBegin();
                        binding.lpLotsPb.setVisibility(View.GONE);
                        binding.lpLotsPb2.setVisibility(View.VISIBLE);
                        binding.lpLotsPb.setShowText(true);
                        // Ticks every second with MSG, so only countDownListener acts on them.
                        handleTimerEvent(restTime, 1000, countDownListener, MSG);
                    } else {
                        beginLots();
                        handleTimerEvent(drawLotsDuration * 1000, drawLotsDuration * 2, progressListener, MSG3);
                    }
                    break;
                case 0://进行中
                    // While the draw runs, the codes are shown and progress is computed from
                    // server time. The detail's own draw status is passed as the lucky flag, which
                    // is false on this path.
                    showMyLotsCodes(detailBean);
                    handleLotsProgress(detailBean.userDrawStatus == 1, currentOrder);
                    break;
                case 1://已结束
                    // An ended draw for a non-winner is forced to 100 percent, so handleNotLucky
                    // shows the final not-selected panel. The -1 rest time is not read on that
                    // path.
                    index = 100;
                    handleNotLucky(-1);
                    break;

            }
        }
    }


    @Override
    public void fetchLotsResult(String message, boolean success, boolean isLucky, LotsDetailBean.Order order) {
        // On success the server's answer resyncs progress, and the returned order replaces
        // currentOrder. On failure the retry dialog appears while the progress timer stays
        // stopped.
        if (success) {
            handleLotsProgress(isLucky, order);
        } else {
            showNetErroDialog();
        }
    }

    //不同状态，不同的UI
    protected void handleButtonStatus(String type) {

        // Shadow is switched off first and turned back on only for the pay-now state. Labels
        // matching no branch therefore leave only the shadow change.
        binding.mkgGoPay.setDrawShadow(false);
        // Pay-now and timeout are filled buttons with white text: win colour with a shadow for
        // pay-now, grey "#DBDADA" for timeout.
        if (type.equals("立即支付") || type.equals("支付超时")) {
            binding.tvGoPay.setText(type);
            binding.tvGoPay.setTextSize(16f);
            GradientDrawable bgShape;
            if (type.equals("支付超时")) {
                bgShape = fetchGradientDrawable(0, "", "#DBDADA", 34);
            } else {
                bgShape = fetchGradientDrawable(0, "", "" + detailBean.activity.winColorValue, 34);
                binding.mkgGoPay.setDrawShadow(true);//阴影效果
                // Adds alpha 0x24 to the win colour for the shadow. "#FF5500" becomes "#24FF5500",
                // which requires winColorValue to start with "#".
                binding.mkgGoPay.setShadowColor(Color.parseColor("#24" + detailBean.activity.winColorValue.substring(1)));
            }
            binding.tvGoPay.setTextColor(Color.parseColor("#FFFFFF"));
            binding.tvGoPay.setBackground(bgShape);
        } else if (type.contains("秒后进入支付") || type.equals("查看订单")) {
            binding.tvGoPay.setText(type);
            GradientDrawable bgShape = fetchGradientDrawable(2, detailBean.activity.winColorValue, "", 34);
            binding.tvGoPay.setBackground(bgShape);
            binding.tvGoPay.setTextSize(16f);
            binding.tvGoPay.setTextColor(Color.parseColor("" + detailBean.activity.winColorValue));
        }

    }

    //设置中奖后的UI
    protected void handleIsLucky() {
        // gameOver stops the shared timer first, so no countdown or progress tick can redraw over
        // the winning panel.
        gameOver();
        binding.ivIsLucky.setVisibility(View.VISIBLE);
        binding.cvGoPay.setVisibility(View.VISIBLE);//支付区域展示出来
        binding.clLotsTime.setVisibility(View.GONE);

        binding.rlMyLotsNoMe.setVisibility(View.GONE);
        // Hides the code list and the progress ring area, leaving the win image and the payment
        // card.
        binding.rvData.setVisibility(View.GONE);//抽签码部分
        binding.rcLotsCountDown.setVisibility(View.GONE);//进度条部分

        binding.tvUserName.setText("" + YiGouUtils.getUserName(this));
        binding.tvSuccTitle.setTextColor(Color.parseColor("" + detailBean.activity.winColorValue));
        if (currentOrder != null) {
            // The entrance animation and confetti play once per order. Its id is stored as a
            // boolean flag after the card's fade-in ends, so later visits skip the animation.
            if (!SPUtils.getBoolean(this, currentOrder.id, false)) {
                //执行动画
                binding.cvGoPay.setAlpha(0);
                // The win image fades in after 500 ms and the payment card after 1000 ms, so the
                // two appear one after the other.
                binding.ivIsLucky.animate().alpha(1).setDuration(300).setStartDelay(500).setListener(null).start();
                binding.cvGoPay.animate().alpha(1).setDuration(300).setStartDelay(1000).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        playAnimation();
                        // The flag is written only when the fade completes. Leaving before then
                        // means the animation plays again next time.
                        SPUtils.putBoolean(LotsDetailActivity.this, currentOrder.id, true);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                }).start();
            }

            // 0 is unpaid and 1 is paid. Any other state is shown as a payment timeout.
            switch (currentOrder.payState) {
                case 0://未支付
                    // Configured wait in seconds minus the seconds since the order was created.
                    // With a 10 s wait and an order created 3,000 ms ago, 7 seconds remain.
                    int payCountDownTime = detailBean.subActivity.payCountDownTime - (int) ((TimeServiceManager.getInstance().getServiceTime() - currentOrder.createTime) / 1000);
                    if (payCountDownTime > 0) {
                        // Clamps to the configured wait when server time is earlier than
                        // createTime, which would otherwise make the remainder exceed the full
                        // wait.
                        if (payCountDownTime > detailBean.subActivity.payCountDownTime) {
                            payCountDownTime = detailBean.subActivity.payCountDownTime;
                        }
                        binding.llPayCountdownTime.setVisibility(View.GONE);
                        handleButtonStatus(payCountDownTime + "秒后进入支付");
                        // Runs the pre-payment wait on the shared timer. toBePayCountDownListener
                        // then hands over to the payment countdown when it reaches zero.
                        handleTimerEvent(payCountDownTime * 1000, 1000, toBePayCountDownListener, MSG4);
                    } else {

                        binding.llPayCountdownTime.setVisibility(View.VISIBLE);
                        binding.tvLotsPayTime.setVisibility(View.VISIBLE);
                        binding.tvHourTimePay.setVisibility(View.VISIBLE);
                        binding.tvMinTimePay.setVisibility(View.VISIBLE);
                        binding.tvLotsTimePay.setVisibility(View.VISIBLE);
                        binding.tvLotsTimePayDes.setVisibility(View.VISIBLE);
                        long restTime1 = currentOrder.invalidTime - TimeServiceManager.getInstance().getServiceTime();
                        // Past the wait, the payment window runs until invalidTime. A positive
                        // remainder starts the payment countdown, and anything else shows the
                        // timeout state at once.
                        if (restTime1 > 0) {
                            handleTimerEvent(restTime1, 1000, payCountDownListener, MSG5);
                            handleButtonStatus("立即支付");
                        } else {
                            binding.tvHourTimePay.setVisibility(View.GONE);
                            binding.tvMinTimePay.setVisibility(View.GONE);
                            binding.tvLotsTimePay.setVisibility(View.GONE);
                            binding.tvLotsTimePayDes.setVisibility(View.GONE);
                            String timeOutTimeTicker = "<font color=\"" + detailBean.activity.winColorValue + "\">" + "00:00:00" + "</font>" + " 内完成支付";
                            binding.tvLotsPayTime.setText(Html.fromHtml(timeOutTimeTicker));
                            handleButtonStatus("支付超时");
                        }
                    }
                    break;
                case 1://已支付
                    // Paid orders show a static note and the view-order button, and start no
                    // timer.
                    binding.llPayCountdownTime.setVisibility(View.VISIBLE);
                    binding.tvLotsPayTime.setVisibility(View.VISIBLE);
                    binding.tvHourTimePay.setVisibility(View.GONE);
                    binding.tvMinTimePay.setVisibility(View.GONE);
                    binding.tvLotsTimePay.setVisibility(View.GONE);
                    binding.tvLotsTimePayDes.setVisibility(View.GONE);
                    binding.tvLotsPayTime.setText("支付成功可前往订单查看详情");
                    handleButtonStatus("查看订单");
                    break;
                // Same timeout display as payCountDownListener shows when its count reaches zero.
                default://支付超时

                    binding.llPayCountdownTime.setVisibility(View.VISIBLE);
                    binding.tvLotsPayTime.setVisibility(View.VISIBLE);
                    binding.tvHourTimePay.setVisibility(View.GONE);
                    binding.tvMinTimePay.setVisibility(View.GONE);
                    binding.tvLotsTimePay.setVisibility(View.GONE);
                    binding.tvLotsTimePayDes.setVisibility(View.GONE);
                    String timeOutTimeTicker = "<font color=\"" + detailBean.activity.winColorValue + "\">" + "00:00:00" + "</font>" + " 内完成支付";
                    binding.tvLotsPayTime.setText(Html.fromHtml(timeOutTimeTicker));
                    handleButtonStatus("支付超时");
                    break;
            }
        }
    }

    /**
     * @param isLucky 是否中奖
     */
    protected void handleLotsProgress(boolean isLucky, LotsDetailBean.Order order) {
        // Milliseconds until the draw ends, measured on server time. It is negative once the draw
        // has ended.
        long restTime = ((detailBean.subActivity.drawLotsTime + detailBean.subActivity.drawLotsDuration * 1000) - TimeServiceManager.getInstance().getServiceTime());
        // Remaining percent: drawLotsDuration*10 ms is 1 percent of the draw. For a 60 s draw with
        // 30,000 ms left, 30000/600 gives 50, so index becomes 50.
        int abc = Math.round(restTime / (detailBean.subActivity.drawLotsDuration * 10));
        index = 100 - abc;
        // Progress never moves backwards below 100. If server time lands behind the last
        // checkpoint, the ring holds at lastIndex.
        if (index < lastIndex && index < 100) {
            index = lastIndex;
        }

        // Caps index at 100 and stops the timer, so handleNotLucky takes its end-of-draw path.
        if (index >= 100) {
            index = 100;
            if (util != null) util.stop();
        }
        binding.lpLotsPb.setProgress(index);
        // The order from the latest answer is stored before the result branch, because
        // handleIsLucky reads currentOrder.
        currentOrder = order;
        checkLotsResult(isLucky, restTime);
    }

    //资源加载失败
    protected void handleNetworkError() {
        // Switches to a white page with a gray back icon, hides all draw content, and shows the
        // reload view.
        setLightMode();
        binding.clParentView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        binding.titlebarIvRight.setVisibility(View.GONE);
        binding.netErrorReloadView.setVisibility(View.VISIBLE);
        binding.rlMyLots.setVisibility(View.GONE);//抽签码部分
        binding.rlMyLotsNoMe.setVisibility(View.GONE);
        binding.cvGoPay.setVisibility(View.GONE);
        binding.clLotsTime.setVisibility(View.GONE);
        binding.ivIsLucky.setVisibility(View.GONE);
        // Reload calls the presenter again. Its answer comes back through fetchLotsDetail or
        // setNetErrorView.
        binding.netErrorReloadView.setOnReloadClickListener(v -> lotsDetailPresenter.fetchLotsDetail(activityId, subActivityId));
    }

    //未中奖
    protected void handleNotLucky(long restTime) {
        // At 100 percent the final not-selected panel is shown. Below that, the draw is still
        // running and the progress timer resumes, but only while the draw has time left.
        if (index >= 100) {//游戏结束
            gameOver();
            binding.clCountdownLots.setVisibility(View.VISIBLE);
            binding.rlMyLotsNoMe.setVisibility(View.VISIBLE);
            String noMeResultDes2 = "";
            GradientDrawable shape = fetchGradientDrawable(0, "", "#FFFFFF", 47);
            binding.tvNoMeEnterLottery.setBackground(shape);
            binding.tvNoMeEnterLottery.setTextColor(Color.parseColor(detailBean.activity.lotsColorValue));
            // A luckyDrawFlag of 0 makes the button open the shop. tv_no_me_enter_lottery reads
            // this label to choose its target.
            if (detailBean.subActivity.luckyDrawFlag == 0) {//0 不参与抽奖
                binding.tvNoMeEnterLottery.setText("去商城逛逛");
            } else {
                binding.tvNoMeEnterLottery.setText("参与抽奖");
            }
            // An empty or missing title leaves the secondary line blank.
            if (detailBean.subActivity != null && !TextUtils.isEmpty(detailBean.subActivity.luckyDrawTitle)) {//有幸运抽奖标题
                noMeResultDes2 = detailBean.subActivity.luckyDrawTitle;
            }
            binding.tvNoMeDes2.setText(noMeResultDes2);

        } else {//进入进度条
            if (restTime > 0) {
                beginLots();
                // Restarts with the full-draw interval. index is not reset, so ticking continues
                // from the value handleLotsProgress just computed.
                handleTimerEvent(drawLotsDuration * 1000, drawLotsDuration * 2, progressListener, MSG3);
            }
        }
    }

    protected void handleShare() {
        // Any exception while capturing, compressing or routing is caught here, so a failed share
        // is only printed to the log.
        try {
            String file = fetchCompressFile();
            // The WeChat share screen gets the win image URL and the compressed screenshot path.
            // MINI_PROGRAM_TYPE is 2 in debug builds and 0 otherwise.
            ARouter.getInstance().build("/dy_module_app1/WXEntryActivity").withString("SHARE_IMG", detailBean.activity.winBgImage.url).withBoolean("SHARE_2_MINI_PROGRAM", false)
                    .withString("SHARE_BITMAP", file).withBoolean("ISFOR521", false).withInt("MINI_PROGRAM_TYPE", AppConstants.ISDEBUG ? 2 : 0).withTransition(com.dalsanor.withbiz.R.anim.push_buttom_in, com.dalsanor.withbiz.R.anim.push_buttom_out).navigation(this);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * @param millis   总时间
     * @param intName  间隔时间
     * @param listener 监听器
     * @param m        事件类型
     * description: 重新启动定时器
     */
    private void handleTimerEvent(long millis, int intName, TimerEventUtil.TimerEventListener listener, int m) {
        // A single TimerEventUtil is created lazily and shared by all phases, so starting one
        // phase replaces the one before it.
        if (util == null) {
            util = new TimerEventUtil();
        }
        // Stopping before reconfiguring keeps the old listener from getting ticks at the new
        // interval.
        util.stop();
        util.setIntervalTime(intName);//间隔时间
        util.setListener(listener);//监听器回调
        // Starts the run. The type m is passed with each tick, and each listener checks it against
        // its own type before acting.
        util.changeTime(millis, m);//启动计时
    }


    /**
     * 游戏结束 UI 变化
     */
    private void gameOver() {
        // The shared timer stops so that no queued countdown or progress tick changes the finished
        // layout.
        if (util != null) {
            util.stop();
        }
        // The ring becomes a half-transparent white 2.5 dp outline, marking the draw as finished.
        GradientDrawable shape = fetchGradientDrawable(2.5f, "#7FFFFFFF", "", 47);
        binding.rcLotsCountDown.setBackground(shape);
        binding.clCountdownLots.setAlpha(1.f);
        binding.clCountdownLots.setVisibility(View.VISIBLE);
        binding.rlMyLots.setVisibility(View.GONE);//我的抽签码
        binding.tvLotsTimeDes.setVisibility(View.GONE);//抽签后剩余时间变为100%
        binding.tvLotsTime.setVisibility(View.VISIBLE);
        binding.tvLotsTime.setGravity(Gravity.CENTER);
        binding.tvHourTime.setVisibility(View.GONE);
        binding.tvMinTime.setVisibility(View.GONE);
        binding.lpLotsPb.setVisibility(View.GONE);//loading
        binding.lpLotsPb2.setVisibility(View.GONE);//loading
        binding.lpLotsPb.setStop(true);
        binding.lpLotsPb2.setStop(true);
        binding.ivShowAnimation.setVisibility(View.GONE);
        // The seconds view is re-laid out as a 100 dp wide, full-height box centred in its parent,
        // so it can show "100%" in place of the clock.
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(AppUtils.dip2px(this, 100), ConstraintLayout.LayoutParams.MATCH_PARENT);
        lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        binding.tvLotsTime.setLayoutParams(lp);
        binding.tvLotsTime.setText("100%");
        binding.viewNoMeBorder.setBackgroundColor(Color.parseColor("#7FFFFFFF"));
        binding.tvLotsTime.setTextColor(Color.parseColor("#7FFFFFFF"));
        binding.tvTitle.setText("抽签结束");
        binding.titlebarIvBack.setVisibility(View.VISIBLE);
        // Showing the share button also enables screenshot sharing, since onResume's listener
        // checks this visibility.
        binding.titlebarIvRight.setVisibility(View.VISIBLE);
        binding.tvLotsingDes.setVisibility(View.INVISIBLE);
    }

    /**
     * description: 展示真实的抽签编码信息，不论状态都以这个为准
     */
    protected void showMyLotsCodes(LotsDetailBean bean) {
        // The code grid is shown only when the bean has at least one code. Otherwise it keeps the
        // state set by resetView.
        ArrayList<LotteryCodes.Bean> list = bean.lotteryCode;
        if (list != null && list.size() > 0) {

            binding.rlMyLots.setVisibility(View.VISIBLE);
            binding.rvData.setVisibility(View.VISIBLE);
            int spanCount = 2;
            // A single code takes the full width, and two or more are laid out two per row.
            if (bean.lotteryCode.size() == 1) {
                spanCount = 1;
            }
            GridLayoutManager manager = new GridLayoutManager(this, spanCount);
            binding.rvData.setLayoutManager(manager);
            adapter.setData(bean.lotteryCode);

            // More than four codes turn on the list's footer, with an empty no-more hint, a
            // transparent background and a gradient in the page colour.
            if (bean.lotteryCode.size() > 4) {
                //抽签码多于4个，开启加载更多
                binding.rvData.setLoadingMoreEnabled(true);
                LoadingMoreFooter footer = new LoadingMoreFooter(getDayiContext());
                footer.setNoMoreHint("");
                binding.rvData.setFootViewBackgroundColor(R.color.transparent);
                binding.rvData.loadMoreComplete();
                binding.rvData.setFootView(footer);
                // Reads detailBean instead of the bean parameter, so detailBean must already be
                // set. fetchLotsDetail assigns it before calling this.
                binding.viewGradientBg.setColor("" + detailBean.activity.lotsColorValue);
            }

            // White pill badge showing how many codes the user holds, in the page colour.
            GradientDrawable shape = fetchGradientDrawable(0, "", "#FFFFFF", 47);
            binding.tvMyLotsCodeNum.setBackground(shape);
            binding.tvMyLotsCodeNum.setText("" + bean.lotteryCode.size());
            binding.tvMyLotsCodeNum.setTextColor(Color.parseColor("" + detailBean.activity.lotsColorValue));
        }
    }

    /**
     * Builds a rounded shape with sizes given in dp. An empty stroke colour skips the outline, and
     * an empty background colour leaves the shape unfilled.
     */
    private GradientDrawable fetchGradientDrawable(float strokeWidth, String strokeColor, String bgColor, float cornerRadius) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(CommonAppUtils.dip2px(this, cornerRadius));//圆角弧度
        if (!TextUtils.isEmpty(strokeColor))
            shape.setStroke(CommonAppUtils.dip2px(this, strokeWidth), Color.parseColor(strokeColor));//描边宽度，颜色
        if (!TextUtils.isEmpty(bgColor)) shape.setColor(Color.parseColor(bgColor));
        return shape;
    }


    /**
     * @return 图片路径
     * description: 压缩截图，分享出去
     */
    private String fetchCompressFile() {
        // 图片型
        File targetFile = null;
        try {
            // Temporary folder under the app's data directory, created on demand below. Both the
            // raw and the compressed screenshot are written there.
            String cachePath = getFilesDir().getParent() + "/cache/image_catch/good_lots_pic"; // 图片压缩后临时文件夹
            File compressFileTemp = new File(cachePath);

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The current screen is encoded as lossless PNG bytes. The quality argument has no
            // effect on PNG.
            getBitmap().compress(Bitmap.CompressFormat.PNG, 100, baos); // 取100%质量，进行转换
            byte[] imagedata = baos.toByteArray();
            if (!compressFileTemp.exists()) {
                compressFileTemp.mkdirs();
            }
            // 图片的压缩，带重命名
            targetFile = new File(compressFileTemp, "subscri_succ" + detailBean.subActivity.activityId + YiGouUtils.getUid(LotsDetailActivity.this) + ".jpg");
            // The raw bytes go to a file named from the sub-activity's activityId and the user's
            // uid, so each user and sub-activity reuses one file.
            FileOutputStream fos = new FileOutputStream(targetFile);
            fos.write(imagedata, 0, imagedata.length);
            fos.flush();
            fos.close();
            // Luban compresses the raw file into the same folder. The rename listener returns the
            // raw file's name, so the compressed result lands at the same path.
            List<File> fileList = Luban.with(CommonApplicationLike.getInstance().getApplication().getApplicationContext()).load(targetFile).ignoreBy(100).setRenameListener(new OnRenameListener() {
                @Override
                public String rename(String filePath) {
                    return "subscri_succ" + detailBean.subActivity.activityId + YiGouUtils.getUid(LotsDetailActivity.this) + ".jpg";
                }
            }).setTargetDir(cachePath).get();
            // The first file Luban returns is the one shared.
            targetFile = fileList.get(0).getAbsoluteFile(); // 压缩后的目标文件，直接分享
        } catch (Exception e) {
            e.printStackTrace();
        }
        return targetFile.getAbsolutePath();
    }

    /**
     * 获取当前页面的截图
     */
    private Bitmap getBitmap() {
        // 获取屏幕
        View dView = getWindow().getDecorView();
        // The decor view's drawing cache supplies the screenshot pixels. The cache is destroyed
        // again below so it does not stay in memory.
        dView.setDrawingCacheEnabled(true);
        dView.buildDrawingCache();
        // Hides the back and share buttons around the capture. Afterwards both are set VISIBLE,
        // whatever they were before.
        dView.findViewById(R.id.titlebar_iv_back).setVisibility(View.GONE);
        dView.findViewById(R.id.titlebar_iv_right).setVisibility(View.GONE);
        Bitmap bmp = dView.getDrawingCache();
        int width = dView.getMeasuredWidth();
        int height = dView.getMeasuredHeight();
        // Copies the cache into a bitmap of the view's measured size, because the cache itself is
        // discarded right after.
        Bitmap bitmap = Bitmap.createBitmap(bmp, 0, 0, width, height);
        // 去掉截取部分
        dView.setDrawingCacheEnabled(false);
        dView.destroyDrawingCache();
        dView.findViewById(R.id.titlebar_iv_back).setVisibility(View.VISIBLE);
        dView.findViewById(R.id.titlebar_iv_right).setVisibility(View.VISIBLE);
        return bitmap;
    }

    /**
     * 页面等待开始抽奖
     */
    protected void waitingToBegin() {
        // Pre-draw state: shows the hh:mm:ss clock in white inside a white ring, under the
        // booking-confirmed title.
        binding.tvTitle.setText("预约成功");
        binding.tvLotsTimeDes.setVisibility(View.VISIBLE);
        binding.tvHourTime.setVisibility(View.VISIBLE);
        binding.tvMinTime.setVisibility(View.VISIBLE);
        GradientDrawable shape = fetchGradientDrawable(2.5f, "#FFFFFF", "", 47);
        binding.rcLotsCountDown.setBackground(shape);
        binding.tvHourTime.setTextColor(Color.parseColor("#FFFFFF"));
        binding.tvMinTime.setTextColor(Color.parseColor("#FFFFFF"));
        binding.tvLotsTime.setTextColor(Color.parseColor("#FFFFFF"));
        binding.tvLotsTimeDes.setTextColor(Color.parseColor("#FFFFFF"));
    }

    //执行动画
    public void playAnimation() {
        // Uses the display size to place 100 ribbons, and each removes itself from the decor view
        // when its flight ends.
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        Point windowSize = new Point();
        wm.getDefaultDisplay().getSize(windowSize);

        // Ribbons from the right start 40 to 69 px left of the right edge. Those from the left
        // start 10 to 39 px from the left edge.
        int oriX = windowSize.x;
        views = new ArrayList();
        ViewGroup mDecorView = (ViewGroup) getWindow().getDecorView();
        Random random = new Random();

        int[] imageIds = new int[]{Color.parseColor("#FFCE3D"), Color.parseColor("#D192DB"), Color.parseColor("#50D1E5"), Color.parseColor("#CF144D")};

        // Each side gets 50 ribbons, cycling through the four colours in order. The start height
        // is 400 to 599 dp.
        for (int i = 0; i < 50; i++) {
            int m = random.nextInt(30);
            initAnim(wm, oriX - (40 + m), mDecorView, random, 400 + random.nextInt(200), 3000, imageIds[(i % 4)], windowSize, true);
        }
        for (int i = 0; i < 50; i++) {
            int m = random.nextInt(30);
            initAnim(wm, 10 + m, mDecorView, random, 400 + random.nextInt(200), 3000, imageIds[(i % 4)], windowSize, false);
        }

    }

    //修改当前界面的背景白色模式
    @Override
    public void setLightMode() {
        // Shares the status bar call with setDarkMode. Only the back icon differs: gray here,
        // white there.
        StatusBarUtil.setLightMode(this);
        binding.titlebarIvBack.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.title_back_gray));
    }

    /**
     * Hides every result panel and shows the progress ring area, giving fetchLotsDetail a neutral
     * base to repaint the current phase on.
     */
    public void resetView() {
        binding.ivIsLucky.setVisibility(View.GONE);
        binding.clLotsTime.setVisibility(View.GONE);
        binding.cvGoPay.setVisibility(View.GONE);
        binding.rlMyLotsNoMe.setVisibility(View.GONE);
        binding.rlMyLots.setVisibility(View.GONE);
        binding.rcLotsCountDown.setVisibility(View.VISIBLE);
    }

    //修改当前界面的选中UI样式
    public void setDarkMode() {
        StatusBarUtil.setLightMode(this);
        binding.titlebarIvBack.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.title_back_white));
    }

    //请求失败的处理
    @Override
    public void setNetErrorView(Object message) {
        // An Integer 1 shows the retry dialog, and other Integer values are ignored. A
        // BaseResponse with code "10009" shows the not-booked dialog, and every other message
        // shows the reload view.
        if (message instanceof Integer) {
            if ((Integer) message == 1) {
                showNetErroDialog();
            }
        } else if (message instanceof BaseResponse) {
            BaseResponse bean = (BaseResponse) message;
            if (bean.returnCode.equals("10009")) {
                dialog = new MyShopDialog(this);
                // The not-booked dialog cannot be dismissed by touching outside it. Its single
                // button is the only way out.
                dialog.setTitleText("您未预约本次活动，无法查看。").setCanceledOnTouchOutside(false).setSingleText("确定");
                dialog.single_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        dialog = null;
                        // Confirming clears the shared dialog slot, opens the home tab, and closes
                        // this screen.
                        ARouter.getInstance().build("/dy_module_main/MainTabPage").withString("from_where", "HomeFragment").navigation(LotsDetailActivity.this);
                        finish();
                    }
                });
                // Guards against showing the same dialog twice when several errors arrive in a
                // row.
                if (!dialog.mDialog.isShowing()) dialog.show();
            } else {
                handleNetworkError();
            }
        } else {
            handleNetworkError();
        }
    }

    //没有网络
    protected void showNetErroDialog() {
        // The dialog and its listeners are built only while the slot is empty. Later calls reuse
        // whatever dialog is already there.
        if (dialog == null) {
            dialog = new MyShopDialog(this);
            dialog.setTitleText("网络异常，请检查网络并刷新重试").setTextColor(dialog.dialog_title, R.color.order_6F6F6F).setDoubleText("稍后查看", "刷新").setTextColor(dialog.left_tv, R.color.order_6F6F6F).setTextColor(dialog.right_tv, R.color.order_6F6F6F);
            dialog.left_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    finish();
                }
            });
            dialog.right_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();

                    // Refresh repeats the result check, not the detail request. The answer resumes
                    // the draw through fetchLotsResult.
                    lotsDetailPresenter.checkIfLucky(activityId, subActivityId);

                }
            });
        }
        if (!dialog.mDialog.isShowing()) dialog.show();
    }


    @Override
    protected boolean getLightMode() {
        // Returns false, which the base activity reads. It is unrelated to setLightMode and
        // setDarkMode above.
        return false;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The detail is fetched again on every resume, so returning from payment or the order list
        // repaints the current state.
        lotsDetailPresenter.fetchLotsDetail(activityId, subActivityId);
        //监听截屏
        ScreenShotListener.getInstance(this).register(new ScreenShotListener.CallbackListener() {
            @Override
            public void onShot(String path) {
                // A screenshot starts sharing only after the detail has loaded, the draw has ended
                // on server time, and the share button is visible.
                if (detailBean != null && detailBean.subActivity.drawLotsTime + drawLotsDuration * 1000 <= TimeServiceManager.getInstance().getServiceTime() && binding.titlebarIvRight.getVisibility() == View.VISIBLE) {
                    handleShare();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (util != null) {
            util.stop();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The screenshot listener lives only while the screen is in the foreground, matching the
        // register call in onResume.
        ScreenShotListener.getInstance(this).unregister();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the ids with the new intent's extras, stores the sub-activity id, and reloads
        // at once without waiting for onResume.
        activityId = intent.getStringExtra("activityId");
        subActivityId = intent.getStringExtra("subscribe_subActivityId");
        SPUtils.putString(this, "LOTS_SUB_ACTIVE_ID", subActivityId);
        lotsDetailPresenter.fetchLotsDetail(activityId, subActivityId);
    }


    /**
     * 彩带飘落动画
     */
    private void initAnim(final WindowManager wm, int oriX, final ViewGroup mDecorView,
                          Random random, final int y, int wSpan, int imageId, Point windowSize, boolean isRight) {

        //  oriX 开始的x值
        final LuckyRibbonView mImg = new LuckyRibbonView(this);
        // Each ribbon gets its colour and a random value below 32, then is added to the decor view
        // so it can fly over the whole window.
        mImg.setData(imageId, random.nextInt(32));
        mImg.invalidate();
        views.add(mImg);
        mDecorView.addView(mImg);
        // oriX 是开始点 一开始是固定的  终点就是动态的了

        int endX = random.nextInt(windowSize.x + 400) - 200;

        random.nextInt(wSpan);
        // Ends fall between 200 px left of the screen and 200 px past its right edge, and between
        // 200 and 999 px below the bottom.
        int endY = windowSize.y + getRandom(random, 200, 1000);

        // The start height is given in dp and converted to px here, while the other points are
        // already in px.
        Point startP = new Point(oriX, AppUtils.dip2px(this, y));

        Point endP = new Point(endX, endY);
        int ctrlX = 0;
        // Right-side ribbons bend through a control x from half the width minus 500 up to the
        // width, shifted right by 220. Left-side ones use 0 up to half the width plus 500, shifted
        // left by 220.
        if (isRight) {
            int st = windowSize.x;
            ctrlX = getRandom(random, st / 2 - 500, st) + 220;
        } else {
            int st = windowSize.x;
            ctrlX = getRandom(random, 0, st / 2 + 500) - 220;
        }

        // Control y is between -2099 and 400 px, so most ribbons arc upward before falling.
        int ctrlY = (400 - getRandom(random, 0, 50 * 50));
        Point ctrl0 = new Point(ctrlX, ctrlY);
        // Duration is 0.36 ms per pixel of the control polygon's length. Segments of 1000 and 2000
        // px give 1080 ms.
        float time = (float) (0.36 * (Math.sqrt(Math.pow((startP.x - ctrl0.x), 2) + Math.pow((startP.y - ctrl0.y), 2)) + Math.sqrt(Math.pow((ctrl0.x - endP.x), 2) + Math.pow((ctrl0.y - endP.y), 2))));
        // Animates a Point along the quadratic curve from start to end through ctrl0, evaluated by
        // BizierEvaluator.
        ValueAnimator mAnimator = ValueAnimator.ofObject(new BizierEvaluator(ctrl0), startP, endP);
        mAnimator.setDuration((long) time);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.start();
        // Each frame moves the ribbon view to the evaluated point.
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Point point = (Point) animation.getAnimatedValue();
                mImg.setX(point.x);
                mImg.setY(point.y);
            }
        });

        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {

                super.onAnimationEnd(animation);
                // Removes the view when its flight finishes, so ribbons do not pile up in the
                // decor view.
                mDecorView.removeView(mImg);
            }
        });
    }

    private int getRandom(Random random, int min, int max) {
        // This returns a value in [min, max). It throws IllegalArgumentException when max ≤ min.
        return random.nextInt(max - min) + min;
    }

    /**
     * Quadratic Bezier evaluator for Point values, with one fixed control point per animator.
     */
    class BizierEvaluator implements TypeEvaluator<Point> {
        private Point ctrl0;

        public BizierEvaluator(Point ctrl0) {
            this.ctrl0 = ctrl0;
        }

        /**
         * Blends start, control and end with the weights (1-t)², 2t(1-t) and t². At t = 0.5 the
         * weights are 0.25, 0.5 and 0.25, and results are truncated to whole pixels.
         */
        @Override
        public Point evaluate(float t, Point startValue, Point endValue) {
            // 二阶贝塞尔曲线公式
            int x = (int) ((1 - t) * (1 - t) * startValue.x + 2 * t * (1 - t) * ctrl0.x + t * t * endValue.x);
            int y = (int) ((1 - t) * (1 - t) * startValue.y + 2 * t * (1 - t) * ctrl0.y + t * t * endValue.y);
            return new Point(x, y);
        }
    }
}
