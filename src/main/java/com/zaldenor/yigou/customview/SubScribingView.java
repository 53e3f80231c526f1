/*
 * Drives a full-card purchase-subscription screen through twelve numbered states: waiting for the
 * start, ready, request in flight, failed, won, paying, paid, payment timeout, ended, order
 * processing, no order yet, and awaiting a pick-up order. initData turns the server detail and
 * static resources into a starting state and sizes the card, then goToNext draws that state with
 * changeState and starts any countdown it needs. Presenter callbacks (SubscribeResult,
 * fetchorderIdResult), button taps and countdown ends each rewrite the shared state field and call
 * goToNext again. The time fields must be set before the state that reads them is drawn, and
 * initData must run before anything else, because the presenter and static resources it stores are
 * used everywhere.
 */
package com.zaldenor.yigou.customview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.request.RequestOptions;
import com.dalsanor.withbiz.base.CommonUrl;
import com.dalsanor.withbiz.countdownview.CountdownView;
import com.dalsanor.withbiz.countdownview.DynamicConfig;
import com.dalsanor.withbiz.utils.DYAgentUtils;
import com.zaldenor.yigou.R;
import com.zaldenor.yigou.activity.GoodsDetailsActivity4Subscribe;
import com.zaldenor.yigou.bean.GoodRushStaticResource;
import com.zaldenor.yigou.bean.GoodSubscribeDetail;
import com.zaldenor.yigou.bean.SubscribeResult;
import com.zaldenor.yigou.mvp.presenter.GoodSubscribePresenter;
import com.torvomex.constants.AppConstants;
import com.torvomex.glideConfig.GlideApp;
import com.torvomex.utils.CommonAppUtils;
import com.torvomex.utils.LogUtil;
import com.torvomex.utils.MD5Util;
import com.torvomex.utils.StatusBarUtil;
import com.torvomex.utils.TimeServiceManager;

import java.io.File;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Registers itself in initView as the countdown-end and click listener, so onEnd and onClick read
 * and change the same state field as the presenter callbacks.
 */
public class SubScribingView extends RelativeLayout implements CountdownView.OnCountdownEndListener, View.OnClickListener {
    /**
     * Copied from the detail in initData. In this code a receiveWay of 2 or 3 selects the pick-up
     * and tasting texts and flows, and a needPay of 0 skips the payment step.
     */
    private int isEligible;
    private int receiveWay;
    private int sellStrategy;
    private int needPay;
    /**
     * Set only on the paths that lead to END. Read only when END is drawn, to choose the text
     * above the button.
     */
    private boolean isStoreSoldOut;
    /**
     * Holds 1 or 0 as computed by getLuckyDrawFlag. When it is 1, END offers the draw button
     * instead of the mall button.
     */
    private int luckyDrawFlag = 0;
    /**
     * changeState and goToNext switch on the literals 0 to 11 rather than on these names, so each
     * value here must stay equal to its case number. The fields are not final, so assigning to one
     * would silently break that match.
     */
    public static int BEFORE = 0;
    public static int START_BEING = 1;
    public static int START_LIST = 2;
    public static int START_FAIL = 3;
    public static int SUCCESS = 4;
    public static int GO_PAY = 5;
    public static int PAY_SUCCESS = 6;
    public static int PAY_TIMEOUT = 7;
    public static int END = 8;
    public static int ORDER_HANDLE = 9;
    public static int No_ORDER = 10;
    public static int SELFPICK_NO_ORDER = 11;
    /***********
     * view
     */
    ImageView iv_subscring_bg, iv_subscribe_goods_image, iv_begin_animation, progress_view, iv_subscring_big_bg, iv_show_success_pic;
    /**
     * bt_subscribe is the single action button, and onClick picks its action from state.
     * bt_subscribe_top is the caption above it, and only END makes it visible.
     */
    TextView tv_subscribe_goods_name, tv_subscribe_goods_price, tv_subscribe_state, tv_subscribe_des, bt_subscribe, pay_time_text,bt_subscribe_top;
    CountdownView countdownView;
    View goods_details_back, countdownView_line, end_line;
    CardView rush_layout;
    LinearLayout ll_subscribe_timer, subing_layout;
    ConstraintLayout sub_succ_layout;
    RelativeLayout rush_bg_layout;
    /**
     * 倒计时相关
     */
    long remainTime = 0;
    /**
     * remainTime, payableTime and payOrderTime hold absolute server times in milliseconds and are
     * compared with TimeServiceManager's service time. rushTime is a duration in milliseconds that
     * is used as it stands.
     */
    long payableTime = 0;
    long payOrderTime = 0;
    long rushTime = 0;
    /**
     * 抢购状态
     */
    int state = 0;
    /**
     * 延迟
     */
    Handler handler = new Handler();
    /**
     * Stored by initData and never null-checked. Any call to fetchOrderId or beganSubscribe before
     * initData would throw.
     */
    GoodSubscribePresenter presenter;
    //app  订单 id
    String orderId = "";
    //发起抢购请求的时间
    long subBefortime = 0L;
    long randomTimeStart = 0L;
    //申购请求用的加密串
    String rushRandom = "";
    //资源图url
    GoodRushStaticResource rushStaticResource;
    /**
     * Set in initData and SubscribeResult, but setBgFormate2 reloads both from rushMiddle and
     * rushGoodsSpin before they are shown.
     */
    String imageUrl1 = "";
    String imageUrl2 = "";
    /**
     * 93% of the device width, truncated. Every card dimension is derived from it. For example, a
     * 1080 px wide screen gives 1004.
     */
    int cardwidth;
    Context context;
    //商品转圈动画
    AnimatorSet animSet;

    public SubScribingView(Context context) {
        this(context, null);
    }

    public SubScribingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout is inflated with this view as its root and then bound. The two shorter
     * constructors chain here, so every path sets context before initView reads it for cardwidth.
     */
    public SubScribingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.subscribing_dialog_layout, this);
        initView(view);
    }

    /**
     * Returns 1 only when the resource flag and eligibility are both 1, the user has not won
     * (rushState 0), and either the activity has ended (isStart 2) or it is running with
     * storeState 1. For example, flag 1, eligible 1, rushState 0, isStart 1 and storeState 0 gives
     * 0.
     */
    private int getLuckyDrawFlag(int luckyDrawFlag, int isEligible, int rushState, int isStart, int storeState) {
        if ((luckyDrawFlag == 1 && isEligible == 1 && rushState == 0 && isStart == 2)
                || (luckyDrawFlag == 1 && isEligible == 1 && storeState == 1 && isStart == 1 && rushState == 0)) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Binds every child view. It must run after context is assigned, because cardwidth is computed
     * here from the device width.
     */
    private void initView(View view) {
        iv_subscring_bg = view.findViewById(R.id.iv_subscring_bg);
        iv_subscribe_goods_image = view.findViewById(R.id.iv_subscribe_goods_image);
        iv_begin_animation = view.findViewById(R.id.iv_begin_animation);
        progress_view = view.findViewById(R.id.progress_view);
        iv_subscring_big_bg = view.findViewById(R.id.iv_subscring_big_bg);
        iv_show_success_pic = view.findViewById(R.id.iv_show_success_pic);
        tv_subscribe_goods_name = view.findViewById(R.id.tv_subscribe_goods_name);
        tv_subscribe_goods_price = view.findViewById(R.id.tv_subscribe_goods_price);
        ll_subscribe_timer = view.findViewById(R.id.ll_subscribe_timer);
        subing_layout = view.findViewById(R.id.subing_layout);
        rush_layout = view.findViewById(R.id.rush_layout);
        tv_subscribe_state = view.findViewById(R.id.tv_subscribe_state);
        tv_subscribe_des = view.findViewById(R.id.tv_subscribe_des);
        bt_subscribe = view.findViewById(R.id.bt_subscribe);
        pay_time_text = view.findViewById(R.id.pay_time_text);
        countdownView = view.findViewById(R.id.countdownView);
        rush_bg_layout = view.findViewById(R.id.rush_bg_layout);
        countdownView_line = view.findViewById(R.id.countdownView_line);
        sub_succ_layout = view.findViewById(R.id.sub_succ_layout);
        goods_details_back = view.findViewById(R.id.goods_details_back);
        end_line = view.findViewById(R.id.end_line);
        bt_subscribe_top=view.findViewById(R.id.bt_subscribe_top);
        // Without these registrations, countdown ends would never reach onEnd and button taps
        // would never reach onClick.
        countdownView.setOnCountdownEndListener(this);
        cardwidth = (int) (CommonAppUtils.getDeviceWith(context) * 0.93);
        bt_subscribe.setOnClickListener(this);
        goods_details_back.setOnClickListener(this);
    }

    /**
     * Must be the first public call. It keeps the presenter and resources, derives the starting
     * state, sizes the card and images, and then draws the state. When no branch below matches,
     * such as an unknown rushState or payState, state keeps its previous value, which is BEFORE on
     * a first call.
     */
    public void initData(GoodSubscribePresenter presenter, GoodSubscribeDetail resultBean, GoodRushStaticResource resultBean1) {
        this.presenter = presenter;
        this.rushStaticResource = resultBean1;
        isEligible = resultBean.isEligible;
        receiveWay = resultBean.receiveWay;
        sellStrategy = resultBean.sellStrategy;
        needPay = resultBean.needPay;
        orderId=resultBean.orderId;
        // failWaitTime arrives in seconds. For example, 5 becomes 5000 ms, which later drives the
        // retry wait in START_FAIL.
        rushTime = resultBean.failWaitTime * 1000L;
        // An absolute start time. goToNext(BEFORE) subtracts the server's current time from it to
        // get the countdown length.
        remainTime = resultBean.startTime;
        luckyDrawFlag = getLuckyDrawFlag(resultBean1.luckyDrawFlag, isEligible, resultBean.rushState, resultBean.isStart, resultBean.storeState);
        // The request string for beganSubscribe: the lower-cased digest of activityId, goodsId and
        // an app constant. It is computed once here and reused for every tap.
        rushRandom = MD5Util.encryption(rushStaticResource.activityId + rushStaticResource.goodsId + AppConstants.MD5_KEY_SUB_RANDOM).toLowerCase();
        // isStart 0 maps to BEFORE, isStart 1 to the running and result states, and isStart 2 to
        // END or the result states. Any other value leaves state unchanged.
        if (resultBean.isStart == 0) {
            state = BEFORE;
            imageUrl1 = resultBean1.rushMiddle;
            imageUrl2 = resultBean1.rushGoodsSpin;
        } else if (resultBean.isStart == 1) {
            imageUrl1 = resultBean1.rushMiddle;
            imageUrl2 = resultBean1.rushGoodsSpin;
            // rushState 0 means not yet won, which in a running activity gives START_BEING and an
            // enabled button. rushState 1 means won, and payState then decides the rest.
            if (resultBean.rushState == 0) {
                state = START_BEING;
            } else if (resultBean.rushState == 1) {
                // payState 0 is unpaid and goes through the order checks below. payState 1 gives
                // PAY_SUCCESS and payState 2 gives PAY_TIMEOUT.
                if (resultBean.payState == 0) {
                    // The order of these tests matters. An existing order with receiveWay 3
                    // reaches PAY_SUCCESS even when needPay is not 0, because this test comes
                    // before the needPay check.
                    if (!TextUtils.isEmpty(resultBean.orderId) && ((receiveWay == 2 && needPay == 0) || receiveWay == 3)) {
                        state = PAY_SUCCESS;
                        imageUrl1 = resultBean1.rushPaySuccess;
                    } else if (!TextUtils.isEmpty(resultBean.orderId) && needPay != 0) {
                        payOrderTime = resultBean.payEndTime;
                        // Compares the payment deadline with server time. For example, a deadline
                        // 30,000 ms ahead gives GO_PAY with a 30 s countdown, while a deadline
                        // already passed gives PAY_TIMEOUT.
                        if ((payOrderTime - TimeServiceManager.getInstance().getServiceTime()) > 0) {
                            state = GO_PAY;
                        } else {
                            state = PAY_TIMEOUT;
                        }
                    } else if (TextUtils.isEmpty(resultBean.orderId) && ((receiveWay == 2 || receiveWay == 3) && needPay == 0)) {
                        state = SELFPICK_NO_ORDER;
                    } else if (TextUtils.isEmpty(resultBean.orderId)) {
                        payableTime = resultBean.payStartTime;
                        if (payableTime - TimeServiceManager.getInstance().getServiceTime() > 0) {
                            state = SUCCESS;
                        } else {
                            state = No_ORDER;
                        }
                    }
                } else if (resultBean.payState == 1) {
                    state = PAY_SUCCESS;
                    imageUrl1 = resultBean1.rushPaySuccess;
                } else if (resultBean.payState == 2) {
                    state = PAY_TIMEOUT;
                }
            }
        } else if (resultBean.isStart == 2) {
            imageUrl1 = resultBean1.rushNoStore;
            imageUrl2 = resultBean1.rushGoodsSpin;
            if (resultBean.rushState == 0) {
                state = END;
                if (resultBean.sellStrategy == 2) {
                    isStoreSoldOut = true;
                }
            } else if (resultBean.rushState == 1) {
                if (resultBean.payState == 0) {
                    if (!TextUtils.isEmpty(resultBean.orderId) && ((receiveWay == 2 && needPay == 0) || receiveWay == 3)) {
                        state = PAY_SUCCESS;
                        imageUrl1 = resultBean1.rushPaySuccess;
                    } else if (!TextUtils.isEmpty(resultBean.orderId) && needPay != 0) {
                        payOrderTime = resultBean.payEndTime;
                        if ((payOrderTime - TimeServiceManager.getInstance().getServiceTime()) > 0) {
                            state = GO_PAY;
                        } else {
                            state = PAY_TIMEOUT;
                        }
                    } else if (TextUtils.isEmpty(resultBean.orderId) && ((receiveWay == 2 || receiveWay == 3) && needPay == 0)) {
                        state = SELFPICK_NO_ORDER;
                    } else if (TextUtils.isEmpty(resultBean.orderId)) {
                        payableTime = resultBean.payStartTime;
                        LogUtil.output("payableTime======" + payableTime);
                        if (payableTime - TimeServiceManager.getInstance().getServiceTime() > 0) {
                            state = SUCCESS;
                        } else {
                            state = No_ORDER;
                        }
                    }
                } else if (resultBean.payState == 1) {
                    state = PAY_SUCCESS;
                    imageUrl1 = resultBean1.rushPaySuccess;
                } else if (resultBean.payState == 2) {
                    state = PAY_TIMEOUT;
                }
            }
        }
        //判断是否抢光吧
        if (resultBean.rushState == 0 && resultBean.storeState == 1) {
            state = END;
            isStoreSoldOut = true;
            imageUrl1 = resultBean1.rushNoStore;
            imageUrl2 = resultBean1.rushGoodsSpin;
        }
        // The card is cardwidth wide and 1.594 times that tall, for example 1004 × 1600. If the
        // height comes within 90 dp of the screen height, it is cut to the screen height minus 100
        // dp. For example, if those convert to 270 and 300 px on a 1600 px screen, then 1600 ≥
        // 1330 and the height becomes 1300.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rush_layout.getLayoutParams();
        layoutParams.width = cardwidth;
        layoutParams.height = (int) (cardwidth * 1.594);
        int height = CommonAppUtils.getDeviceHeight(context);
        if (layoutParams.height >= height - CommonAppUtils.dip2px(context, 90)) {
            layoutParams.height = height - CommonAppUtils.dip2px(context, 100);
        }
        rush_layout.setLayoutParams(layoutParams);
        //动态设置margin值
        rush_layout.post(new Runnable() {
            @Override
            public void run() {
                int top = rush_layout.getTop();
                LogUtil.output("top===" + top);
                int mTop = StatusBarUtil.getStatusBarHeight(context) + CommonAppUtils.dip2px(context, 45);
                LogUtil.output("mTop===" + mTop);
                if (mTop > top) {
                    layoutParams.setMargins(0, mTop - top, 0, 0);
                    rush_layout.setLayoutParams(layoutParams);
                }
            }
        });
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) iv_subscribe_goods_image.getLayoutParams();
        // The goods image is 3/5 of the card width, and its height is 3/5 of that width. For
        // example, 1004 gives 602 × 361.
        layoutParams1.width = cardwidth * 3 / 5;
        layoutParams1.height = layoutParams1.width * 3 / 5;
        iv_subscribe_goods_image.setLayoutParams(layoutParams1);
        // Preloads the big background with the sold-out image. changeState swaps it for the paid
        // image when the state is PAY_SUCCESS.
        setImageBg(iv_subscring_big_bg, rushStaticResource.rushNoStore, true);
        // Images and sizes are set up before goToNext, because changeState only toggles visibility
        // and expects the images to be in place already.
        setBgFormate2(state);
        goToNext(state);
    }

    /**
     * Sizes the top background block to 60/87 of the card width and the big background to 80/87.
     * For example, 1004 gives 692 and 923. Both casts require the parents of those views to be
     * LinearLayouts.
     */
    private void setBgFormate2(int state) {
        imageUrl1 = rushStaticResource.rushMiddle;
        imageUrl2 = rushStaticResource.rushGoodsSpin;
        LinearLayout.LayoutParams rush_bg_params = (LinearLayout.LayoutParams) rush_bg_layout.getLayoutParams();
        rush_bg_params.width = cardwidth;
        rush_bg_params.height = cardwidth * 60 / 87;
        rush_bg_layout.setLayoutParams(rush_bg_params);
        setImageBg(iv_subscring_bg, imageUrl1, true);
        setImageBg(iv_subscribe_goods_image, imageUrl2, false);
        LinearLayout.LayoutParams rush_bg_params1 = (LinearLayout.LayoutParams) iv_subscring_big_bg.getLayoutParams();
        rush_bg_params1.width = cardwidth;
        rush_bg_params1.height = cardwidth * 80 / 87;
        iv_subscring_big_bg.setLayoutParams(rush_bg_params1);
    }

    /**
     * Each case sets the visibility and text of the shared views itself, because views keep
     * whatever the previous state left. countdownView is the exception: cases 6, 8 and 11 hide it,
     * case 7 shows it, and the other cases leave it as it was. SUCCESS alone swaps in the separate
     * success layout.
     */
    private void changeState(int newState) {
        if (newState == SUCCESS) {
            subing_layout.setVisibility(GONE);
            sub_succ_layout.setVisibility(VISIBLE);
            setImageBg(iv_show_success_pic, rushStaticResource.rushBuySuccess, true);
        } else {
            subing_layout.setVisibility(VISIBLE);
            sub_succ_layout.setVisibility(GONE);
        }
        // The fallback caption for END when the resource's coinTip is empty.
        String coinTip = "";
        switch (newState) {
            case 0:
                progress_view.setVisibility(View.GONE);
                progress_view.clearAnimation();
                iv_subscribe_goods_image.setVisibility(View.GONE);
                tv_subscribe_state.setText("申购即将开始");
                tv_subscribe_state.setTextColor(ContextCompat.getColor(context, R.color.color_4A4A4A));
                tv_subscribe_des.setVisibility(View.VISIBLE);
                tv_subscribe_des.setText("倒计时结束后点击按钮");
                end_line.setVisibility(View.GONE);
                iv_begin_animation.setVisibility(View.GONE);
                bt_subscribe.setText("立即申购");
                bt_subscribe.setVisibility(View.VISIBLE);
                bt_subscribe_top.setVisibility(View.GONE);
                bt_subscribe.setTextColor(ContextCompat.getColor(context, R.color.white));
                bt_subscribe.setBackgroundResource(R.drawable.subscribe_button_bg);
                bt_subscribe.setEnabled(false);
                //商品先转到一侧，再左右循环摆动
                ObjectAnimator animator = ObjectAnimator.ofFloat(iv_subscribe_goods_image, "rotationY", 0f, -20f);
                animator.setDuration(2000);
                ObjectAnimator animator2 = ObjectAnimator.ofFloat(iv_subscribe_goods_image, "rotationY", -20f, 20f, -20f);
                animator2.setDuration(4000).setRepeatCount(ObjectAnimator.INFINITE);
                animator2.setRepeatMode(ObjectAnimator.RESTART);
                animator2.setInterpolator(new LinearInterpolator());
                animSet = new AnimatorSet();
                animSet.play(animator).before(animator2);
                animSet.start();
                break;
            case 1:
                progress_view.setVisibility(View.GONE);
                progress_view.clearAnimation();
                iv_subscribe_goods_image.setVisibility(View.GONE);
                // animSet stays null until BEFORE has been drawn. It is ended and cancelled here
                // because clearAnimation does not stop property animators.
                if (animSet != null) {
                    animSet.end();
                    animSet.cancel();
                }
                iv_subscribe_goods_image.clearAnimation();
                tv_subscribe_state.setText("开始");
                tv_subscribe_state.setTextColor(ContextCompat.getColor(context, R.color.color_4A4A4A));
                tv_subscribe_des.setVisibility(View.GONE);
                iv_begin_animation.setVisibility(View.VISIBLE);
                iv_begin_animation.setBackgroundResource(R.drawable.sliding_loading);
                // Starts the frame animation held as the image's drawable. The cast requires that
                // drawable to be an AnimationDrawable.
                AnimationDrawable animationDrawable = (AnimationDrawable) iv_begin_animation.getDrawable();
                animationDrawable.start();
                bt_subscribe.setVisibility(View.VISIBLE);
                bt_subscribe_top.setVisibility(View.GONE);
                bt_subscribe.setText("立即申购");
                end_line.setVisibility(View.GONE);
                bt_subscribe.setTextColor(ContextCompat.getColor(context, R.color.white));
                bt_subscribe.setBackgroundResource(R.drawable.subscribe_button_bg);
                bt_subscribe.setEnabled(true);
                break;
            // START_LIST is shown while the subscribe request is in flight. The disabled button
            // and the lack of an onClick branch for this state both block a second submission.
            case 2:
                progress_view.setVisibility(View.VISIBLE);
                iv_subscribe_goods_image.setVisibility(View.GONE);
                iv_subscribe_goods_image.clearAnimation();
                tv_subscribe_state.setText("申购进行中");
                tv_subscribe_state.setTextColor(ContextCompat.getColor(context, R.color.color_4A4A4A));
                tv_subscribe_des.setVisibility(View.VISIBLE);
                end_line.setVisibility(View.GONE);
                tv_subscribe_des.setText("请耐心等待结果");
                iv_begin_animation.setVisibility(View.GONE);
                bt_subscribe.setText("");
                bt_subscribe.setVisibility(View.VISIBLE);
                bt_subscribe_top.setVisibility(View.GONE);
                bt_subscribe.setBackgroundResource(R.drawable.subscribe_button_bg);
                bt_subscribe.setEnabled(false);
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotate_anim);
                //设置加速器 让动画匀速旋转
                animation.setInterpolator(new LinearInterpolator());
                progress_view.startAnimation(animation);
                break;
            case 3:
                progress_view.clearAnimation();
                progress_view.setVisibility(View.GONE);
                iv_subscribe_goods_image.setVisibility(View.GONE);
                iv_subscribe_goods_image.clearAnimation();
                end_line.setVisibility(View.GONE);
                bt_subscribe_top.setVisibility(View.GONE);
                // With a wait, the label shows the seconds and the button stays disabled until
                // onEnd moves START_FAIL to START_BEING. For example, 5000 ms shows 5 seconds.
                // Without a wait, retrying is enabled at once.
                if (rushTime > 0) {
                    tv_subscribe_state.setText("差一点就抢到了");
                    tv_subscribe_state.setTextColor(ContextCompat.getColor(context, R.color.color_4A4A4A));
                    tv_subscribe_des.setVisibility(View.VISIBLE);
                    tv_subscribe_des.setText("别灰心，" + rushTime / 1000 + "秒后继续");
                    iv_begin_animation.setVisibility(View.GONE);
                    bt_subscribe.setText("立即申购");
                    bt_subscribe.setVisibility(View.VISIBLE);
                    bt_subscribe.setTextColor(ContextCompat.getColor(context, R.color.white));
                    bt_subscribe.setBackgroundResource(R.drawable.subscribe_button_bg);
                    bt_subscribe.setEnabled(false);
                } else {
                    tv_subscribe_state.setText("未成功，再次申购");
                    tv_subscribe_state.setTextColor(ContextCompat.getColor(context, R.color.color_4A4A4A));
                    tv_subscribe_des.setVisibility(View.GONE);
                    iv_begin_animation.setVisibility(View.VISIBLE);
                    iv_begin_animation.setBackgroundResource(R.drawable.sliding_loading);
                    AnimationDrawable animationDrawable1 = (AnimationDrawable) iv_begin_animation.getDrawable();
                    animationDrawable1.start();
                    bt_subscribe.setVisibility(View.VISIBLE);
                    bt_subscribe.setText("立即申购");
                    bt_subscribe.setTextColor(ContextCompat.getColor(context, R.color.white));
                    bt_subscribe.setBackgroundResource(R.drawable.subscribe_button_bg);
                    bt_subscribe.setEnabled(true);
                }
                break;
            case 4:
                progress_view.setVisibility(View.GONE);
                iv_subscribe_goods_image.setVisibility(View.GONE);
                iv_subscribe_goods_image.clearAnimation();
                progress_view.clearAnimation();
                tv_subscribe_state.setText("恭喜申购成功");
                tv_subscribe_state.setTextColor(ContextCompat.getColor(context, R.color.color_C59761));
                tv_subscribe_des.setVisibility(View.VISIBLE);
                end_line.setVisibility(View.GONE);
                bt_subscribe_top.setVisibility(View.GONE);
                // The description is built from the goods name, a literal quantity of 1 and the
                // unit.
                tv_subscribe_des.setText("您成功申购" + rushStaticResource.goodsName + 1 + rushStaticResource.goodsUnit + "\n倒计时结束后可支付订单");
                iv_begin_animation.setVisibility(View.GONE);
                bt_subscribe.setVisibility(View.VISIBLE);
                bt_subscribe.setText("立即支付");
                bt_subscribe.setTextColor(ContextCompat.getColor(context, R.color.white));
                bt_subscribe.setBackgroundResource(R.drawable.subscribe_button_bg);
                bt_subscribe.setEnabled(false);
                break;
            // GO_PAY enables the pay button. onClick opens the settlement page only if an order id
            // is held.
            case 5:
                progress_view.setVisibility(View.GONE);
                iv_subscribe_goods_image.setVisibility(View.GONE);
                iv_subscribe_goods_image.clearAnimation();
                progress_view.clearAnimation();
                tv_subscribe_state.setText("恭喜申购成功");
                tv_subscribe_state.setTextColor(ContextCompat.getColor(context, R.color.color_C59761));
                tv_subscribe_des.setVisibility(View.VISIBLE);
                end_line.setVisibility(View.GONE);
                bt_subscribe_top.setVisibility(View.GONE);
                tv_subscribe_des.setText("请在倒计时结束前完成支付");
                iv_begin_animation.setVisibility(View.GONE);
                bt_subscribe.setText("立即支付");
                bt_subscribe.setVisibility(View.VISIBLE);
                bt_subscribe.setTextColor(ContextCompat.getColor(context, R.color.white));
                bt_subscribe.setBackgroundResource(R.drawable.subscribe_button_gopaybg);
                bt_subscribe.setEnabled(true);
                break;
            case 6:
                progress_view.setVisibility(View.GONE);
                iv_subscribe_goods_image.setVisibility(View.GONE);
                progress_view.clearAnimation();
                iv_subscribe_goods_image.clearAnimation();
                countdownView.setVisibility(View.GONE);
                countdownView_line.setVisibility(View.VISIBLE);
                tv_subscribe_state.setTextColor(ContextCompat.getColor(context, R.color.color_C59761));
                tv_subscribe_des.setVisibility(View.VISIBLE);
                end_line.setVisibility(View.GONE);
                bt_subscribe_top.setVisibility(View.GONE);
                iv_begin_animation.setVisibility(View.GONE);
                bt_subscribe.setTextColor(ContextCompat.getColor(context, R.color.themColor));
                bt_subscribe.setBackgroundResource(R.drawable.subscribe_button_paybg);
                bt_subscribe.setEnabled(true);
                bt_subscribe.setVisibility(View.VISIBLE);
                // Pick-up (2) and tasting (3) show a success label that depends on needPay and a
                // button for their own info. Any other receiveWay shows the paid-and-shipping
                // texts, and onClick opens the order list for all of them.
                if (receiveWay == 2 || receiveWay == 3) {
                    if (needPay == 0) {
                        tv_subscribe_state.setText("申购成功");
                    } else {
                        tv_subscribe_state.setText("支付成功");
                    }
                    if (receiveWay == 2) {
                        tv_subscribe_des.setText("您可点击下方按钮查看提货信息");
                        bt_subscribe.setText("查看提货信息");
                    } else if (receiveWay == 3) {
                        tv_subscribe_des.setText("您可点击下方按钮查看品鉴信息");
                        bt_subscribe.setText("查看品鉴信息");
                    }
                } else {
                    tv_subscribe_state.setText("恭喜支付成功");
                    tv_subscribe_des.setText("等待发货，\n您可在订单内查看发货进度。");
                    bt_subscribe.setText("查看订单");
                }
                break;
            case 7:
                progress_view.setVisibility(View.GONE);
                progress_view.clearAnimation();
                countdownView.setVisibility(View.VISIBLE);
                countdownView_line.setVisibility(View.VISIBLE);
                iv_subscribe_goods_image.setVisibility(View.GONE);
                iv_subscribe_goods_image.clearAnimation();
                tv_subscribe_state.setText("支付超时");
                tv_subscribe_state.setTextColor(ContextCompat.getColor(context, R.color.color_4A4A4A));
                tv_subscribe_des.setVisibility(View.VISIBLE);
                end_line.setVisibility(View.GONE);
                tv_subscribe_des.setText("未及时完成支付，订单取消");
                iv_begin_animation.setVisibility(View.GONE);
                bt_subscribe.setText("去商城逛逛");
                bt_subscribe.setVisibility(View.VISIBLE);
                bt_subscribe_top.setVisibility(View.GONE);
                bt_subscribe.setTextColor(ContextCompat.getColor(context, R.color.themColor));
                bt_subscribe.setBackgroundResource(R.drawable.subscribe_button_paybg);
                bt_subscribe.setEnabled(true);
                break;
            case 8:
                progress_view.setVisibility(View.GONE);
                progress_view.clearAnimation();
                iv_subscribe_goods_image.setVisibility(View.GONE);
                iv_subscribe_goods_image.clearAnimation();
                countdownView.setVisibility(View.GONE);
                countdownView_line.setVisibility(View.VISIBLE);
                tv_subscribe_state.setText("申购结束");
                tv_subscribe_state.setTextColor(ContextCompat.getColor(context, R.color.color_C59761));
                iv_begin_animation.setVisibility(View.GONE);
                bt_subscribe.setVisibility(VISIBLE);
                bt_subscribe_top.setVisibility(VISIBLE);
                // The divider is shown for receiveWay 1 or sellStrategy 1, but the lottery branch
                // below hides it again.
                if (receiveWay == 1 || sellStrategy == 1) {
                    end_line.setVisibility(VISIBLE);
                } else {
                    end_line.setVisibility(View.GONE);
                }
                // A draw invitation replaces the mall button. onClick then opens the lottery web
                // page instead of the main tab.
                if (luckyDrawFlag == 1) {
                    bt_subscribe_top.setVisibility(View.VISIBLE);
                    bt_subscribe_top.setText("感谢您参与申购\n特邀您参加限时抽奖活动");
                    bt_subscribe.setText("前往抽奖");
                    end_line.setVisibility(View.GONE);
                    bt_subscribe.setTextColor(ContextCompat.getColor(context, R.color.white));
                    bt_subscribe.setBackgroundResource(R.drawable.subscribe_button_gopaybg);
                } else {
                    if (isStoreSoldOut) {
                        bt_subscribe_top.setText("您选择的门店申购已结束\n去大益商城逛逛吧");
                    } else {
                        bt_subscribe_top.setText("逛逛大益商城");
                    }
                    bt_subscribe.setText("前往大益商城");
                    bt_subscribe.setTextColor(ContextCompat.getColor(context, R.color.themColor));
                    bt_subscribe.setBackgroundResource(R.drawable.subscribe_button_paybg);
                }
                //前端对金额是否显示进行判断
                if(rushStaticResource.coinValue>0){
                    tv_subscribe_des.setVisibility(View.VISIBLE);
                    tv_subscribe_des.setText(!TextUtils.isEmpty(rushStaticResource.coinTip)?rushStaticResource.coinTip:coinTip);
                }else {
                    tv_subscribe_des.setVisibility(View.INVISIBLE);
                }
                bt_subscribe.setEnabled(true);
                break;
            // ORDER_HANDLE keeps the button disabled while fetchorderIdResult polls for the order
            // every 10 s.
            case 9:
                progress_view.setVisibility(View.GONE);
                progress_view.clearAnimation();
                iv_subscribe_goods_image.setVisibility(View.GONE);
                iv_subscribe_goods_image.clearAnimation();
                tv_subscribe_state.setText("恭喜申购成功");
                tv_subscribe_state.setTextColor(ContextCompat.getColor(context, R.color.color_C59761));
                tv_subscribe_des.setVisibility(View.VISIBLE);
                tv_subscribe_des.setText("当前支付人数过多，请耐心等候");
                end_line.setVisibility(View.GONE);
                iv_begin_animation.setVisibility(View.GONE);
                bt_subscribe.setVisibility(View.VISIBLE);
                bt_subscribe.setText("订单处理中，请稍候...");
                bt_subscribe_top.setVisibility(View.GONE);
                bt_subscribe.setTextColor(ContextCompat.getColor(context, R.color.themColor));
                bt_subscribe.setBackgroundResource(R.drawable.subscribe_button_paybg);
                bt_subscribe.setEnabled(false);
                break;
            // No_ORDER enables a pay button. Tapping it asks the presenter for the order id
            // instead of paying.
            case 10:
                progress_view.setVisibility(View.GONE);
                iv_subscribe_goods_image.setVisibility(View.GONE);
                iv_subscribe_goods_image.clearAnimation();
                progress_view.clearAnimation();
                tv_subscribe_state.setText("恭喜申购成功");
                tv_subscribe_state.setTextColor(ContextCompat.getColor(context, R.color.color_C59761));
                tv_subscribe_des.setVisibility(View.GONE);
                end_line.setVisibility(View.GONE);
                iv_begin_animation.setVisibility(View.VISIBLE);
                iv_begin_animation.setBackgroundResource(R.drawable.sliding_loading);
                AnimationDrawable animationDrawable1 = (AnimationDrawable) iv_begin_animation.getDrawable();
                animationDrawable1.start();
                bt_subscribe.setVisibility(View.VISIBLE);
                bt_subscribe.setText("立即支付");
                bt_subscribe_top.setVisibility(View.GONE);
                bt_subscribe.setTextColor(ContextCompat.getColor(context, R.color.white));
                bt_subscribe.setBackgroundResource(R.drawable.subscribe_button_gopaybg);
                bt_subscribe.setEnabled(true);
                break;
            // The button is hidden. goToNext(SELFPICK_NO_ORDER) fetches the order id, and
            // fetchorderIdResult retries every 10 s until an id arrives.
            case 11:
                progress_view.setVisibility(View.GONE);
                iv_subscribe_goods_image.setVisibility(View.GONE);
                progress_view.clearAnimation();
                iv_subscribe_goods_image.clearAnimation();
                countdownView.setVisibility(View.GONE);
                countdownView_line.setVisibility(View.VISIBLE);
                tv_subscribe_state.setTextColor(ContextCompat.getColor(context, R.color.color_C59761));
                tv_subscribe_des.setVisibility(View.VISIBLE);
                end_line.setVisibility(View.GONE);
                bt_subscribe_top.setVisibility(View.GONE);
                iv_begin_animation.setVisibility(View.GONE);
                bt_subscribe.setVisibility(GONE);
                tv_subscribe_state.setText("申购成功");
                tv_subscribe_des.setText("申购订单生成中，请稍后...");
                break;
            default:
                break;
        }
        // PAY_SUCCESS and END use the single big background image. Every other state shows the
        // smaller background block with the goods image.
        if (newState == PAY_SUCCESS) {
            //支付成功使用大资源图
            String url = rushStaticResource.rushPaySuccess;
            setImageBg(iv_subscring_big_bg, url, true);
        } else if (newState == END) {
            //抢光了使用大资源图
            String url = rushStaticResource.rushNoStore;
            setImageBg(iv_subscring_big_bg, url, true);
        }
        if (newState == PAY_SUCCESS || newState == END) {
            rush_bg_layout.setVisibility(View.GONE);
            iv_subscring_big_bg.setVisibility(View.VISIBLE);
        } else {
            rush_bg_layout.setVisibility(View.VISIBLE);
            iv_subscring_big_bg.setVisibility(View.GONE);
        }
    }

    /**
     * The cached file name is the last path segment of the URL, under files-dir parent
     * /cache/image_catch/good_subscribe_pic. path must be non-null. Example: .../x/a.png maps to
     * good_subscribe_pic/a.png.
     */
    private void setImageBg(ImageView view, String path, boolean isRect) {
        String filePath = context.getFilesDir().getParent() + "/cache/image_catch/" + "good_subscribe_pic" + "/" + path.substring(path.lastIndexOf("/") + 1);
        File file = new File(filePath);
        // isRect loads with centre-crop and 10 dp rounded top corners, and otherwise with
        // unrounded fit-centre. In both cases a cached local file is used when present, else the
        // path is loaded as given.
        if (isRect) {
            if (file.exists()) {
                GlideApp.with(context)
                        .load("file://" + filePath)
                        .centerCrop()
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(CommonAppUtils.dip2px(context, 10), 0, RoundedCornersTransformation.CornerType.TOP)))
                        .dontAnimate()
                        .into(view);
            } else {
                GlideApp.with(context)
                        .load(path)
                        .centerCrop()
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(CommonAppUtils.dip2px(context, 10), 0, RoundedCornersTransformation.CornerType.TOP)))
                        .dontAnimate()
                        .into(view);
            }
        } else {
            if (file.exists()) {
                GlideApp.with(context)
                        .load("file://" + filePath)
                        .fitCenter()
                        .dontAnimate()
                        .into(view);
            } else {
                GlideApp.with(context)
                        .load(path)
                        .fitCenter()
                        .dontAnimate()
                        .into(view);
            }
        }
    }

    /**
     * Redraws first, then starts the countdown the state needs. States 2, 6 and 8 start none, and
     * state 11 asks for the order id instead. For example, BEFORE with remainTime 90,000 ms after
     * server now counts down 90 s.
     */
    private void goToNext(int newInt) {
        changeState(newInt);
        switch (newInt) {
            case 0:
                long now = TimeServiceManager.getInstance().getServiceTime();
                setCountdownView(true, remainTime - now);
                break;
            case 1:
                // A zero countdown drawn in the pale colour. onEnd has no branch for these states,
                // so its end changes nothing.
                setCountdownView(false, 0);
                break;
            case 3:
                if (rushTime > 0) {
                    setCountdownView(true, rushTime);
                } else {
                    setCountdownView(false, 0);
                }
                break;
            case 4:
                long now1 = TimeServiceManager.getInstance().getServiceTime();
                setCountdownView(true, payableTime - now1);
                break;
            case 5:
                long now2 = TimeServiceManager.getInstance().getServiceTime();
                setCountdownView(true, payOrderTime - now2);
                break;
            case 7:
                // PAY_TIMEOUT starts a zero countdown in the active colour. onEnd ignores
                // PAY_TIMEOUT, so nothing follows from it.
                setCountdownView(true, 0);
                break;
            case 9:
                setCountdownView(false, 0);
                break;
            case 10:
                setCountdownView(false, 0);
                break;
            case 11:
                //获取orderid
                presenter.fetchOrderId();
                break;
        }
    }

    /**
     * Restyles, starts, and then re-registers a 1 s tick listener on each call. The lambda's
     * remainTime is the countdown's remaining milliseconds, not the field of that name. Only in
     * SUCCESS, and only with a style set, the tick writes the seconds left before payment in that
     * colour. For example, 12,500 ms shows 12.
     */
    private void setCountdownView(boolean isCountDown, long time) {
        countdownView = handleCountdownView(countdownView, time, isCountDown);
        countdownView.start(time);
        countdownView.setOnCountdownIntervalListener(1000, (cv, remainTime) -> {
            if (state == SUCCESS && !TextUtils.isEmpty(rushStaticResource.rushBuySuccessStyle)) {
                String string = "<font color='" + rushStaticResource.rushBuySuccessStyle + "'>" + remainTime / 1000 + "秒后进入支付</font>";
                pay_time_text.setText(Html.fromHtml(string));
            }
        });
    }

    private CountdownView handleCountdownView(CountdownView view, long time, boolean isCountDown) {
        DynamicConfig.Builder builder;
        // Up to exactly one hour (3,600,000 ms), hours are hidden. Above that, hours are shown and
        // days are folded into them.
        if (time <= 60 * 60 * 1000) {
            builder = new DynamicConfig.Builder()
                    .setShowHour(false);
        } else {
            builder = new DynamicConfig.Builder()
                    .setShowHour(true)
                    .setConvertDaysToHours(true);
        }
        // A real countdown uses the darker accent colour, and the zero countdowns of waiting
        // states use the pale one.
        if (isCountDown) {
            builder.setTimeTextColor(ContextCompat.getColor(context, R.color.color_C59761))
                    .setSuffixTextColor(ContextCompat.getColor(context, R.color.color_C59761));
        } else {
            builder.setTimeTextColor(ContextCompat.getColor(context, R.color.color_F0DDC7))
                    .setSuffixTextColor(ContextCompat.getColor(context, R.color.color_F0DDC7));
        }
        view.dynamicShow(builder.build());
        return view;
    }

    /**
     * The presenter's answer to beganSubscribe. A null result gives START_FAIL. Otherwise the
     * lucky-draw flag is recomputed from the fresh states. Results with isStart or rushState
     * values not handled below leave the START_LIST display in place.
     */
    public void SubscribeResult(SubscribeResult result) {
        if (result == null) {
            state = START_FAIL;
            //异常处理
            gostate(state);
        } else {
            luckyDrawFlag = getLuckyDrawFlag(rushStaticResource.luckyDrawFlag, isEligible, result.rushState, result.isStart, result.storeState);
            if (result.isStart == 1) {
                if (result.rushState == 0) {
                    state = START_FAIL;
                    // The finally block makes gostate run whether or not the sold-out check
                    // throws.
                    try {
                        if (result.storeState == 1) {
                            state = END;
                            isStoreSoldOut = true;
                            imageUrl1 = rushStaticResource.rushNoStore;
                            imageUrl2 = rushStaticResource.rushGoodsSpin;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        gostate(state);
                    }
                } else if (result.rushState == 1 || result.rushState == 2 || result.rushState == 3) {
                    if ((receiveWay == 2 || receiveWay == 3) && needPay == 0) {
                        state = SELFPICK_NO_ORDER;
                        gostate(state);
                    } else {
                        long now1 = TimeServiceManager.getInstance().getServiceTime();
                        payableTime = result.payStartTime;
                        state = SUCCESS;
                        // If payment is not yet open, the SUCCESS countdown is drawn. Otherwise
                        // state is SUCCESS but the display stays on START_LIST until
                        // fetchorderIdResult moves it to GO_PAY or No_ORDER.
                        if (payableTime - now1 > 0) {
                            gostate(state);
                        } else {
                            presenter.fetchOrderId();
                        }
                    }
                }
            } else if (result.isStart == 2) {
                state = END;
                gostate(state);
            }
        }
    }

    /**
     * Keeps START_LIST visible for at least one second after the tap recorded in subBefortime. For
     * example, a reply after 300 ms is drawn 700 ms later, and a reply after 1500 ms is drawn at
     * once. If subBefortime is still 0, the difference is large and the redraw is immediate.
     */
    private void gostate(int newState) {
        long now = System.currentTimeMillis();
        //这里处理一下如果结果返回小于1秒，手动调用下一步的时间 大于1秒 1秒后调用下一步的时间
        if (now - subBefortime > 1000) {
            goToNext(newState);
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    goToNext(newState);
                }
            }, 1000 - (now - subBefortime));
        }
    }

    /**
     * Handles the presenter's order lookup. For pick-up or tasting without payment, an empty id
     * retries after 10 s and a real id gives PAY_SUCCESS. For other wins, the order id and both
     * deadlines must all be present before payment is offered.
     */
    public void fetchorderIdResult(String orderId, long payEndTime, long realPayEndTime) {
        if ((receiveWay == 2 || receiveWay == 3) && state == SELFPICK_NO_ORDER && needPay == 0) {
            if (TextUtils.isEmpty(orderId)) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        presenter.fetchOrderId();
                    }
                }, 10000);
            } else {
                state = PAY_SUCCESS;
                goToNext(state);
            }
        } else {
            if (TextUtils.isEmpty(orderId) || payEndTime == 0 || realPayEndTime == 0) {
                //还未中奖或者已经超过支付时间点，调用此接口跳转到最后一个状态
                if (state == ORDER_HANDLE || state == No_ORDER) {
                    state = ORDER_HANDLE;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            presenter.fetchOrderId();
                        }
                    }, 10000);
                } else if (state == SUCCESS) {
                    state = No_ORDER;
                }
                goToNext(state);
            } else {
                this.orderId = orderId;
                // From SUCCESS the payment countdown is set to realPayEndTime and GO_PAY is drawn.
                // From any other state the settlement page opens directly with request code 2018,
                // which needs context to be a GoodsDetailsActivity4Subscribe.
                if (state == SUCCESS) {
                    payOrderTime = realPayEndTime;
                    state = GO_PAY;
                    goToNext(state);
                } else {
                    ARouter.getInstance()
                            .build("/dy_module_yigou/RushOrderSettlementPage")
                            .withString("orderId", orderId)
                            .withInt("receiveWay", receiveWay)
                            .navigation((GoodsDetailsActivity4Subscribe) context, 2018);
                }
            }
        }
    }

    /**
     * Acts only in states with a branch. START_LIST, SUCCESS, ORDER_HANDLE and SELFPICK_NO_ORDER
     * taps do nothing here. The back view finishes the host, so context must be an Activity.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_subscribe) {
            if (state == START_BEING || state == START_FAIL) {
                //申购开始
                DYAgentUtils.sendData(context, "qg_ksg_ljsg", map -> {
                    map.put("activityId", rushStaticResource.activityId);
                    map.put("goodsId", rushStaticResource.goodsId);
                    return null;
                });
                // The request is sent, then the tap time is recorded for gostate's one-second
                // minimum, and then START_LIST is drawn with its spinner.
                state = START_LIST;
                presenter.beganSubscribe(rushRandom);
                subBefortime = System.currentTimeMillis();
                goToNext(state);
            } else if (state == GO_PAY) {
                if (!TextUtils.isEmpty(orderId)) {
                    //申购成功去支付
                    DYAgentUtils.sendData(context, "qg_sgcg_qwzf", map -> {
                        map.put("activityId", rushStaticResource.activityId);
                        map.put("goodsId", rushStaticResource.goodsId);
                        return null;
                    });
                    ARouter.getInstance()
                            .build("/dy_module_yigou/RushOrderSettlementPage")
                            .withString("orderId", orderId)
                            .withInt("receiveWay", receiveWay)
                            .navigation((GoodsDetailsActivity4Subscribe) context, 2018);
                }
            } else if (state == No_ORDER) {
                presenter.fetchOrderId();
            } else if (state == PAY_TIMEOUT) {
                //前往商城
                DYAgentUtils.sendData(context, "qg_sq_qwdysc", map -> {
                    map.put("activityId", rushStaticResource.activityId);
                    map.put("goodsId", rushStaticResource.goodsId);
                    return null;
                });
                ARouter.getInstance()
                        .build("/dy_module_main/MainTabPage")
                        .withString("from_where", "YiGouFragment")
                        .withTransition(R.anim.push_left_in, R.anim.push_left_out)
                        .navigation(context);
            } else if (state == PAY_SUCCESS) {
                ARouter.getInstance()
                        .build("/dy_module_yigou/MyOrderListPage")
                        .navigation();
            } else if (state == END) {
                // luckyDrawFlag was set by initData or by the latest SubscribeResult.
                if (luckyDrawFlag == 1) {
                    //去抽奖
                    ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage")
                            .withString("weburl", CommonUrl.LOTTERY_DETAIL_H5 + "?activityId=" + rushStaticResource.activityId + "&_isFullScreen_=true").navigation();
                } else {
                    //去商城
                    DYAgentUtils.sendData(context, "qg_sq_qwdysc", map -> {
                        map.put("activityId", rushStaticResource.activityId);
                        map.put("goodsId", rushStaticResource.goodsId);
                        return null;
                    });
                    ARouter.getInstance()
                            .build("/dy_module_main/MainTabPage")
                            .withString("from_where", "YiGouFragment")
                            .withTransition(R.anim.push_left_in, R.anim.push_left_out)
                            .navigation(context);
                }
            }
        } else if (id == R.id.goods_details_back) {
            ((Activity) context).finish();
        }
    }

    /**
     * BEFORE and START_FAIL countdowns both lead to START_BEING. A finished SUCCESS countdown
     * means payment has opened, so the order id is fetched. A finished GO_PAY countdown becomes
     * PAY_TIMEOUT. The zero countdowns of other states end here without effect.
     */
    @Override
    public void onEnd(CountdownView cv) {
        if (state == BEFORE) {
            //申购开始
            state = START_BEING;
            goToNext(state);
        } else if (state == START_FAIL) {
            //循环直到申购开始
            state = START_BEING;
            goToNext(state);
        } else if (state == SUCCESS) {
            //申购未完成支付
            presenter.fetchOrderId();
        } else if (state == GO_PAY) {
            //支付超时
            state = PAY_TIMEOUT;
            goToNext(state);
        }
    }
}
