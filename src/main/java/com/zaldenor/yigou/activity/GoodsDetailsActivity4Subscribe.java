/*
 * Shows a reservation-purchase product page and moves it into the rushing view at the right
 * moment. The first onResume asks the presenter for static resources. fetchStaticResource fills
 * the image pager and indicator, stores name and price fields in SPUtils, then requests the
 * subscribe detail. fetchDetailResult compares the server times with sysTime and branches on
 * isStart, eligibility and login. It then renders the tip and button on the adapter's static first
 * page view, posts messages to handler4Subscribe, or opens login. Those messages animate
 * subScribingView in or grey out the button. Flags carry state between resumes, callbacks and
 * reloads, and onPause and onDestroy drop pending messages.
 */
package com.zaldenor.yigou.activity;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dalsanor.withbiz.base.BaseActivity;
import com.dalsanor.withbiz.bean.AttachInfo;
import com.dalsanor.withbiz.bean.BeforePay;
import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.dalsanor.withbiz.utils.AppUtils;
import com.dalsanor.withbiz.utils.DYAgentUtils;
import com.dalsanor.withbiz.utils.TimeUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.zaldenor.yigou.R;
import com.zaldenor.yigou.adapter.GoodsSubscribeAdapter;
import com.zaldenor.yigou.bean.CheckRushRuleResult;
import com.zaldenor.yigou.bean.GoodRushStaticResource;
import com.zaldenor.yigou.bean.GoodSubscribeDetail;
import com.zaldenor.yigou.bean.RushOrderBean;
import com.zaldenor.yigou.bean.SubscribeResult;
import com.zaldenor.yigou.customview.CheckRushRuleDialog;
import com.zaldenor.yigou.customview.CircleNavigator;
import com.zaldenor.yigou.databinding.ActivityGoodsDetailsActivity4SubscribeBinding;
import com.zaldenor.yigou.mvp.contract.GoodSubscribeContract;
import com.zaldenor.yigou.mvp.model.GoodSubscribeModel;
import com.zaldenor.yigou.mvp.presenter.GoodSubscribePresenter;
import com.zaldenor.yigou.utils.YiGouUtils;
import com.torvomex.RxBus.RxBus;
import com.torvomex.glideConfig.GlideApp;
import com.torvomex.utils.SPUtils;
import com.torvomex.utils.ToastUtil;
import com.torvomex.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.jetbrains.annotations.Nullable;

/**
 * 预约购商品详情
 */
@Route(path = "/dy_module_yigou/GoodsDetails4SubscribePage")
public class GoodsDetailsActivity4Subscribe extends BaseActivity implements GoodSubscribeContract.View {
    /**
     * presenter对象
     */
    GoodSubscribePresenter gsp;

    /**
     * binding对象
     */
    private ActivityGoodsDetailsActivity4SubscribeBinding binding;

    /**
     * Holds the pager images; its static firstView is the first page's view, where every tip and
     * button update in this class is written.
     */
    GoodsSubscribeAdapter adapter;

    /**
     * List shared with the adapter; it may start with the locally cached first image and is
     * cleared and refilled in fetchStaticResource.
     */
    List<AttachInfo> infos;
    /**
     * Null until fetchStaticResource runs; read by handleRushBackground, the button click
     * handlers, the rushing view and checkRushRule2View.
     */
    GoodRushStaticResource staticResource;
    /**
     * 指示器圆点
     */
    CircleNavigator circleNavigator;
    /**
     * 商品详情
     */
    GoodSubscribeDetail simpleGoods;

    /**
     * startTime minus sysTime from the latest detail, recomputed on each detail result that is not
     * a return from the order page.
     */
    long remainTime = 0;
    /**
     * channelClosedTime minus sysTime; a positive value means the channel is still open, and it is
     * used as the CLOSECHANNEL delay in milliseconds.
     */
    long channelClosedTimeDuration = 0;

    /**
     * Message codes for handler4Subscribe: NEEDWAITING is posted with a countdown delay,
     * DIRECTLYPOPUP immediately, and CLOSECHANNEL when the channel close time arrives.
     */
    public final int NEEDWAITING = 1;
    public final int DIRECTLYPOPUP = 2;
    public final int CLOSECHANNEL = 3;
    /**
     * 是否已进入抢购
     */
    boolean isRushing = false;

    /**
     * 预约渠道是否已关闭
     */
    boolean channelIsClosed = false;

    /**
     * 有无抢购资格
     */
    int haveQualification = 0;

    /**
     * 是否自平台订购页面回调过来的
     */
    boolean isFromOrder = false;

    /**
     * 是否第一次进来
     */
    boolean isFirstStart = false;


    /**
     * Background bitmap decoded from the local cache in handleRushBackground; recycled in
     * onDestroy.
     */
    Bitmap mBitmap;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView, which reads its views.
        binding = ActivityGoodsDetailsActivity4SubscribeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        this.initView();
    }

    /**
     * Sets up the full-screen transparent bars, with statusView reserving the status bar height,
     * then creates the presenter and the pager.
     */
    private void initView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .fullScreen(true)
                .statusBarView(binding.statusView)
                .transparentStatusBar()
                .transparentNavigationBar()
                .init();

        // Created here so that onResume, which runs after onCreate, always has a presenter.
        gsp = new GoodSubscribePresenter(new GoodSubscribeModel(), this);

        // Must exist before initViewPager, which may add the cached first image to it.
        infos = new ArrayList<>();

        binding.netErrorReloadView.setVisibility(View.GONE);

        // Stays hidden until a NEEDWAITING or DIRECTLYPOPUP message shows the rush background.
        binding.ivRushBackground.setVisibility(View.GONE);
        initViewPager();
        binding.goodsDetailsBack.setOnClickListener(v -> {
            finish();
        });
        // Makes the first onResume fetch static resources instead of the detail, and lets
        // logged-out users be sent straight to login on the first detail result.
        isFirstStart = true;
    }

    /**
     * Gives the pager an adapter and an indicator before any network data arrives. The indicator
     * is rebuilt with the real circle count in fetchStaticResource.
     */
    private void initViewPager() {
        binding.magicIndicator.setVisibility(View.VISIBLE);
        adapter = new GoodsSubscribeAdapter(this);
        //缓存的首图存在时先展示
        String imgUrl = SPUtils.getString(this, "firstRushImagePath", "");
        // Only when the stored path names an existing file is it shown as a placeholder page.
        if (new File(imgUrl).exists()) {
            AttachInfo a = new AttachInfo();
            a.url = imgUrl;
            infos.add(a);
            adapter.setImgs(infos);
            adapter.notifyDataSetChanged();
        }
        binding.goodsDetailsViewpager.setAdapter(adapter);
        circleNavigator = new CircleNavigator(this, UIUtil.dip2px(this, 3), UIUtil.dip2px(this, 8), UIUtil.dip2px(this, 2));
        binding.magicIndicator.setNavigator(circleNavigator);
        // Keeps the indicator's selected circle in step with pager page changes.
        ViewPagerHelper.bind(binding.magicIndicator, binding.goodsDetailsViewpager);
    }


    /**
     * Created during field initialisation on the main thread, so its messages run on the UI
     * thread. Handling NEEDWAITING or DIRECTLYPOPUP sets isRushing, after which detail results
     * stop scheduling new messages.
     */
    @SuppressLint("HandlerLeak")
    Handler handler4Subscribe = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Posted with delay remainStartTime. It shows the background, then bounces
                // subScribingView in over 700 ms, filling it with the current detail and static
                // resource when the animation starts.
                case NEEDWAITING:
                    handleRushBackground();
                    YoYo.with(Techniques.BounceInUp).duration(700).onStart(new YoYo.AnimatorCallback() {
                        @Override
                        public void call(Animator animator) {
                            // Set in onStart so later fetchDetailResult calls return early in
                            // cases 0, 1 and 2.
                            isRushing = true;
                            binding.magicIndicator.setVisibility(View.GONE);
                            binding.subScribingView.initData(gsp, simpleGoods, staticResource);
                            binding.subScribingView.setVisibility(View.VISIBLE);
                        }
                    }).playOn(binding.subScribingView);
                    break;
                // Posted without delay once the rush has started; same as NEEDWAITING but with a
                // 1000 ms animation.
                case DIRECTLYPOPUP:
                    handleRushBackground();
                    YoYo.with(Techniques.BounceInUp).duration(1000).onStart(new YoYo.AnimatorCallback() {
                        @Override
                        public void call(Animator animator) {
                            isRushing = true;
                            binding.subScribingView.initData(gsp, simpleGoods, staticResource);
                            binding.magicIndicator.setVisibility(View.GONE);
                            binding.subScribingView.setVisibility(View.VISIBLE);
                        }
                    }).playOn(binding.subScribingView);
                    break;
                case CLOSECHANNEL:
                    //已有预约资格时不处理预约渠道关闭
                    if (null != simpleGoods && simpleGoods.isEligible == 1) {
                        return;
                    }
                    // Read in fetchDetailResult, where it keeps DIRECTLYPOPUP from being posted
                    // again.
                    channelIsClosed = true;
                    // If the first page has not been created yet, only the flag changes and the
                    // button keeps its current look.
                    View view = GoodsSubscribeAdapter.firstView;
                    if (view != null) {
                        Button btn_show_text = view.findViewById(R.id.btn_show_text);
                        btn_show_text.setText(R.string.good_subsribe_channel_closed);
                        btn_show_text.setBackgroundResource(R.drawable.shape_gray_btn_cbcbcb);
                        btn_show_text.setTextColor(ContextCompat.getColor(GoodsDetailsActivity4Subscribe.this,
                                R.color.white));
                        btn_show_text.setEnabled(false);
                    }
                    break;
                default:
                    break;
            }
        }

        // Does nothing unless staticResource has a non-empty rushBackground. Otherwise it swaps
        // the pager for the background image, preferring a local file and falling back to Glide.
        private void handleRushBackground() {
            //加载抢购背景图，优先使用本地缓存
            if (staticResource != null && !TextUtils.isEmpty(staticResource.rushBackground)) {
                String picUrl = staticResource.rushBackground;
                binding.ivRushBackground.setVisibility(View.VISIBLE);
                binding.goodsDetailsViewpager.setVisibility(View.GONE);
                binding.magicIndicator.setVisibility(View.GONE);
                try {
                    // Keeps the last path segment including its slash; for a URL ending in
                    // "/bg.jpg" the path becomes the files parent dir plus
                    // "/cache/image_catch/good_subscribe_pic/bg.jpg". A URL with no slash makes
                    // substring throw, which the catch below turns into a Glide load.
                    String picName = picUrl.substring(picUrl.lastIndexOf("/"),
                            picUrl.length());
                    String path = getFilesDir().getParent() + "/cache/image_catch/good_subscribe_pic"
                            + picName;
                    File pic = new File(path);
                    if (pic.exists()) {
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        // RGB_565 uses 2 bytes per pixel instead of 4, halving the decoded size of
                        // a large background.
                        opts.inPreferredConfig = Bitmap.Config.RGB_565;
                        opts.inPurgeable = true;
                        opts.inInputShareable = true;
                        mBitmap = BitmapFactory.decodeFile(path, opts);
                    }
                    // decodeFile returns null for an undecodable file, so both checks are needed
                    // before using mBitmap; otherwise Glide loads the URL with default_banner as
                    // placeholder and error image.
                    if (pic.exists() && mBitmap != null) {
                        binding.ivRushBackground.setImageBitmap(mBitmap);
                    } else {
                        GlideApp.with(GoodsDetailsActivity4Subscribe.this).load(picUrl).placeholder(R.mipmap.default_banner)
                                .error(R.mipmap.default_banner).into(binding.ivRushBackground);
                    }
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    GlideApp.with(GoodsDetailsActivity4Subscribe.this).load(picUrl).placeholder(R.mipmap.default_banner)
                            .error(R.mipmap.default_banner).into(binding.ivRushBackground);
                } catch (Exception e) {
                    e.printStackTrace();
                    GlideApp.with(GoodsDetailsActivity4Subscribe.this).load(picUrl).placeholder(R.mipmap.default_banner)
                            .error(R.mipmap.default_banner).into(binding.ivRushBackground);
                }
            }
        }
    };

    /**
     * On later resumes it refreshes the detail to reschedule the messages that onPause removed. A
     * return from the order page is skipped, because onActivityResult runs before onResume and has
     * already requested the detail.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isFirstStart) {
            gsp.fetchStaticResource(this);
        } else {
            if (!isFromOrder) {
                gsp.fetchSubscribeDetail();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pending countdown messages are dropped while in the background so they cannot animate a
        // hidden page; the next onResume reschedules them.
        handler4Subscribe.removeMessages(CLOSECHANNEL);
        handler4Subscribe.removeMessages(NEEDWAITING);
        handler4Subscribe.removeMessages(DIRECTLYPOPUP);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler4Subscribe.removeMessages(NEEDWAITING);
        handler4Subscribe.removeMessages(CLOSECHANNEL);
        handler4Subscribe.removeMessages(DIRECTLYPOPUP);
        // firstView is static, so clearing it keeps the destroyed page's view, and through it this
        // activity, from being retained.
        GoodsSubscribeAdapter.firstView = null;
        if (null != adapter) {
            if (null != adapter.bitmap && !adapter.bitmap.isRecycled()) {
                adapter.bitmap.recycle();
                adapter.bitmap = null;
                System.gc();
            }
        }
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
            mBitmap = null;
            System.gc();
        }
        if (null != binding.ivRushBackground) {
            binding.ivRushBackground.setImageResource(0);
            System.gc();
        }
        // Unregisters only when registered, so it does not depend on a registration made
        // elsewhere.
        if (RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().unRegister(this);
        }

    }

    @Override
    public Activity getDayiContext() {
        return this;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void fetchSystemTimeResult(long systemTime) {

    }

    /**
     * Handles the subscribe detail. A return from the order page only refreshes the rushing view.
     * Every other call recomputes the countdowns and picks a branch from isStart, eligibility and
     * login.
     */
    @Override
    public void fetchDetailResult(GoodSubscribeDetail simpleGoods) {
        // A successful detail hides any network error view left from an earlier failure.
        binding.netErrorReloadView.setVisibility(View.GONE);
        this.simpleGoods = simpleGoods;
        // Set by onActivityResult; the timing logic is skipped and isFirstStart is left unchanged.
        if (isFromOrder) {
            binding.subScribingView.initData(gsp, simpleGoods, staticResource);
            isFromOrder = false;
        } else {
            // All server times are relative to sysTime; for example, sysTime 1,000,000 and
            // countdownWinTime 1,060,000 give 60,000, so NEEDWAITING fires after 60 s. A negative
            // value is treated by Handler as no delay.
            long remainStartTime = simpleGoods.countdownWinTime - simpleGoods.sysTime;
            remainTime = simpleGoods.startTime - simpleGoods.sysTime;
            channelClosedTimeDuration = simpleGoods.channelClosedTime - simpleGoods.sysTime;
            int isStart = simpleGoods.isStart;
            boolean isLogin = (boolean) SPUtils.getBoolean(this, "isLogin", false);
            // Empty when channelClosedTime is 0, which makes checkLoginStatus hide the tip text;
            // otherwise formatted as yyyy.MM.dd HH:mm.
            String times = simpleGoods.channelClosedTime == 0 ? "" :
                    TimeUtil.getDateToString4LongTime(simpleGoods.channelClosedTime,
                            "yyyy" + "." + "MM" + "." +
                                    "dd " + "HH:mm");
            // The adapter gets the eligibility before any tips are rendered on its first page.
            adapter.setSubscribeStatusQualification(simpleGoods.isEligible == 1, simpleGoods);

            // isStart 0 means not started, 1 started and 2 popped directly. Other values change
            // nothing but still clear isFirstStart.
            switch (isStart) {
                case 0:
                    // Returning here also skips clearing isFirstStart at the end of the method.
                    if (isRushing) {
                        return;
                    }
                    if (simpleGoods.isEligible == 1 && isLogin) {
                        // 未开始抢购且有预约资格，倒计时结束后进入抢购页面
                        renderTips4View(simpleGoods, isLogin, times);
                        // Eligible and logged in: the rushing view comes up when the countdown
                        // ends, with remainStartTime as the delay.
                        handler4Subscribe.sendEmptyMessageDelayed(NEEDWAITING, remainStartTime);
                    } else {
                        // 未开始抢购，无预约资格或未登录
                        if (channelClosedTimeDuration > 0) {
                            renderTips4View(simpleGoods, isLogin, times);
                            //预约渠道未关闭时定时处理
                            if (simpleGoods.isEligible == 1 && isLogin && !channelIsClosed) {
                                handler4Subscribe.sendEmptyMessageDelayed(NEEDWAITING,
                                        remainStartTime);
                            } else {
                                // With 30,000 ms until channelClosedTime, for example,
                                // CLOSECHANNEL greys the button in 30 s unless the user is
                                // eligible by then.
                                handler4Subscribe.sendEmptyMessageDelayed(CLOSECHANNEL,
                                        channelClosedTimeDuration);
                            }
                        } else {
                            if (isLogin) {
                                renderTips4View(simpleGoods, isLogin, times);
                            } else {
                                View view = GoodsSubscribeAdapter.firstView;
                                if (view != null) {
                                    // On the first detail after creation a logged-out user is sent
                                    // to login; on later results the tips are filled in instead.
                                    if (isFirstStart) {
                                        AppUtils.startLoginActivity();
                                        overridePendingTransition(R.anim.push_buttom_in, R.anim.push_buttom_out);
                                    } else {
                                        LinearLayout ll_show_tips = view.findViewById(R.id.ll_show_tips);
                                        LinearLayout ll_price = view.findViewById(R.id.ll_price);
                                        TextView tv_tips_4_subscribe = view.findViewById(R.id.tv_tips_4_subscribe);
                                        Button btn_show_text = view.findViewById(R.id.btn_show_text);
                                        LinearLayout tips = view.findViewById(R.id.ll_show_tips);
                                        // Filled only while the tips row is hidden, so repeated
                                        // detail results do not redraw it; unlike renderTips4View
                                        // there is no delay or animation.
                                        if (ll_show_tips.getVisibility() == View.GONE) {
                                            checkLoginStatus(btn_show_text, tips, tv_tips_4_subscribe,
                                                    simpleGoods, times, simpleGoods.isEligible == 1
                                                    ? true : false, ll_price);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    break;
                case 1:
                    if (isRushing) {
                        return;
                    }
                    if (simpleGoods.isEligible == 1 && isLogin) {
                        // 已开始抢购
                        renderTips4View(simpleGoods, isLogin, times);
                        if (simpleGoods.isEligible == 1 && isLogin && !channelIsClosed) {
                            // Started, eligible and logged in: the rushing view opens at once
                            // unless the channel has been marked closed.
                            handler4Subscribe.sendEmptyMessage(DIRECTLYPOPUP);
                        }
                    } else {
                        //先判断登没登录再说
                        if (isLogin) {
                            // Logged in but not eligible: the tips are filled after a one-second
                            // delay and animated in, only while still hidden.
                            View view = GoodsSubscribeAdapter.firstView;
                            if (view != null) {
                                LinearLayout ll_show_tips = view.findViewById(R.id.ll_show_tips);
                                LinearLayout ll_price = view.findViewById(R.id.ll_price);
                                TextView tv_tips_4_subscribe = view.findViewById(R.id.tv_tips_4_subscribe);
                                Button btn_show_text = view.findViewById(R.id.btn_show_text);
                                LinearLayout tips = view.findViewById(R.id.ll_show_tips);
                                Animation animation = AnimationUtils.loadAnimation(this,
                                        R.anim.pop_win_enter_anim);
                                Handler handler;
                                if (ll_show_tips.getVisibility() == View.GONE) {
                                    handler = new Handler() {
                                        @Override
                                        public void handleMessage(Message msg) {
                                            super.handleMessage(msg);
                                            checkLoginStatus(btn_show_text, tips, tv_tips_4_subscribe,
                                                    simpleGoods, times, simpleGoods.isEligible == 1
                                                            ? true : false, ll_price);
                                            tips.startAnimation(animation);
                                        }
                                    };
                                    // The delay is 1000 ms, matching renderTips4View.
                                    handler.sendEmptyMessageDelayed(0, 1000);
                                }
                                if (simpleGoods.isEligible == 1 && isLogin && !channelIsClosed) {
                                    handler4Subscribe.sendEmptyMessage(DIRECTLYPOPUP);
                                }
                            }
                        } else {
                            // 已开始抢购，未登录
                            View view = GoodsSubscribeAdapter.firstView;
                            if (view != null) {
                                if (isFirstStart) {
                                    AppUtils.startLoginActivity();
                                    overridePendingTransition(R.anim.push_buttom_in, R.anim.push_buttom_out);
                                } else {
                                    LinearLayout ll_show_tips = view.findViewById(R.id.ll_show_tips);
                                    LinearLayout ll_price = view.findViewById(R.id.ll_price);
                                    TextView tv_tips_4_subscribe = view.findViewById(R.id.tv_tips_4_subscribe);
                                    Button btn_show_text = view.findViewById(R.id.btn_show_text);
                                    LinearLayout tips = view.findViewById(R.id.ll_show_tips);
                                    if (ll_show_tips.getVisibility() == View.GONE) {
                                        checkLoginStatus(btn_show_text, tips, tv_tips_4_subscribe, simpleGoods
                                                , times, simpleGoods.isEligible == 1
                                                        ? true : false, ll_price);
                                    }
                                }
                            }
                        }
                    }
                    break;
                case 2:
                    if (isRushing) {
                        return;
                    }
                    // Status 2 opens the rushing view at once, whatever the login or eligibility.
                    handler4Subscribe.sendEmptyMessage(DIRECTLYPOPUP);
                    break;
                default:
                    break;
            }
            // From here on, resumes fetch only the detail, and logged-out users see tips instead
            // of being sent to login.
            isFirstStart = false;
        }
    }


    /**
     * 渲染提示文字和按钮状态
     */
    private void renderTips4View(GoodSubscribeDetail simpleGoods, boolean isLogin,
                                 String times) {
        // Without the adapter's first page view there is nothing to render, so it returns
        // silently.
        final View view = GoodsSubscribeAdapter.firstView;
        if (view == null) return;
        LinearLayout ll_show_tips = view.findViewById(R.id.ll_show_tips);
        LinearLayout ll_price = view.findViewById(R.id.ll_price);
        TextView tv_tips_4_subscribe = view.findViewById(R.id.tv_tips_4_subscribe);
        Button btn_show_text = view.findViewById(R.id.btn_show_text);
        LinearLayout tips = view.findViewById(R.id.ll_show_tips);
        Animation animation = AnimationUtils.loadAnimation(this,
                R.anim.pop_win_enter_anim);
        Handler handler;
        // Redraws when the tips are hidden or eligibility changed since the last render. Example:
        // first render with isEligible 0 stores 0; a later detail with isEligible 1 differs,
        // redraws and stores 1.
        if (ll_show_tips.getVisibility() == View.GONE
                || haveQualification != simpleGoods.isEligible) {
            // Local main-thread Handler used only to delay the render by one second; it carries no
            // state between calls.
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    checkLoginStatus(btn_show_text, tips, tv_tips_4_subscribe, simpleGoods,
                            times, simpleGoods.isEligible == 1 ? true : false,
                            ll_price);
                    tips.startAnimation(animation);
                }
            };
            handler.sendEmptyMessageDelayed(0, 1000);
            // Stored at once, before the delayed render runs, so another detail arriving within
            // that second with the same eligibility does not queue a second render.
            haveQualification = simpleGoods.isEligible;
        }
    }


    //判断有无预约资格以及有无抢购入口
    private void checkLoginStatus(Button view, LinearLayout tips,
                                  TextView tv_tips_4_subscribe, GoodSubscribeDetail simpleGoods,
                                  String times, boolean isEligibleOfSimpleGoods, View ll_price) {
        // receiveWay 3 hides the price row; every other value shows it.
        if (simpleGoods.receiveWay == 3) {
            ll_price.setVisibility(View.GONE);
        } else {
            ll_price.setVisibility(View.VISIBLE);
        }
        String tipStr = TextUtils.isEmpty(times) ? "" : getResources().getString(R.string.good_subsribe_tip_reservation, times);
        int textColor = ContextCompat.getColor(GoodsDetailsActivity4Subscribe.this,
                R.color.white);
        // Defaults are the grey channel-closed button with white text; the branches below override
        // them.
        int bgRes = R.drawable.shape_gray_btn_cbcbcb;
        String btnStr = getResources().getString(R.string.good_subsribe_channel_closed);
        boolean isLogin = (boolean) SPUtils.getBoolean(this, "isLogin", false);
        //预约渠道已关闭
        if (simpleGoods.channelClosedTime - simpleGoods.sysTime <= 0) {
            view.setEnabled(false);
            // Eligible and logged in shows the green success state. Everyone else keeps the grey
            // channel-closed state.
            if (isLogin && isEligibleOfSimpleGoods) {
                //已预约成功
                bgRes = R.drawable.shape_stroke_submit_gree_44a870;
                textColor = ContextCompat.getColor(GoodsDetailsActivity4Subscribe.this,
                        R.color.themColor);
                btnStr = getResources().getString(R.string.good_subsribe_tip_can_buy);
                tipStr = getResources().getString(R.string.good_subsribe_tip_reservation_success);
            }
        } else {
            // Re-reads the login flag from SPUtils rather than using the local isLogin; both come
            // from the same key.
            if (SPUtils.getBoolean(this, "isLogin", false)) {
                if (isEligibleOfSimpleGoods) {
                    // 已预约成功
                    bgRes = R.drawable.shape_stroke_submit_gree_44a870;
                    textColor = ContextCompat.getColor(GoodsDetailsActivity4Subscribe.this,
                            R.color.themColor);
                    btnStr = getResources().getString(R.string.good_subsribe_tip_can_buy);
                    tipStr = getResources().getString(R.string.good_subsribe_tip_reservation_success);
                } else {
                    // Logged in without eligibility: a red reservation button that reports the
                    // event and asks the presenter to check the rush rule, whose answer arrives in
                    // checkRushRule2View.
                    bgRes = R.drawable.shape_red_btn;
                    textColor = ContextCompat.getColor(GoodsDetailsActivity4Subscribe.this,
                            R.color.white);
                    btnStr = GoodsDetailsActivity4Subscribe.this.getResources()
                            .getString(R.string.good_subsribe_tip_btn_reservation);
                    //立即预约
                    view.setEnabled(true);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DYAgentUtils.sendData(GoodsDetailsActivity4Subscribe.this,
                                    "qg_qg_yysg",
                                    datas -> {
                                // Reads staticResource, which fetchStaticResource assigns before
                                // it requests the detail that leads here.
                                datas.put("activityId", staticResource.activityId);
                                datas.put("activityName", "");
                                datas.put("goodsId", staticResource.goodsId);
                                datas.put("goodsNo", "");
                                datas.put("productId", "");
                                datas.put("productNo", "");
                                return null;
                            });
                            gsp.checkRushRule(staticResource.activityId);
                        }
                    });
                }
            } else {
                // Logged out: the same red reservation button, which reads the login flag at click
                // time and sends the user to login if they are still logged out.
                bgRes = R.drawable.shape_red_btn;
                textColor = ContextCompat.getColor(GoodsDetailsActivity4Subscribe.this,
                        R.color.white);
                btnStr = GoodsDetailsActivity4Subscribe.this.getResources()
                        .getString(R.string.good_subsribe_tip_btn_reservation);
                //未登录时点击先去登录
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checked at click time, so a user who logged in since the render can
                        // reserve without a redraw.
                        if (SPUtils.getBoolean(GoodsDetailsActivity4Subscribe.this, "isLogin",
                                false)) {
                            DYAgentUtils.sendData(GoodsDetailsActivity4Subscribe.this,
                                    "qg_qg_yysg",
                                    datas -> {
                                datas.put("activityId", staticResource.activityId);
                                datas.put("activityName", "");
                                datas.put("goodsId", staticResource.goodsId);
                                datas.put("goodsNo", "");
                                datas.put("productId", "");
                                datas.put("productNo", "");
                                return null;
                            });
                            gsp.checkRushRule(staticResource.activityId);
                        } else {
                            startLoginActivity();
                        }
                    }
                });
            }
        }
        // handleSubscribeView sets the final enabled state from the label, overriding the
        // setEnabled calls above; for example, a red reservation button ends up enabled.
        handleSubscribeView(view, tv_tips_4_subscribe, tipStr, btnStr, bgRes, textColor);
        tips.setVisibility(View.VISIBLE);
    }


    /**
     * The third argument receives the tip text, not a date; an empty value hides the tip view.
     */
    private void handleSubscribeView(Button view, TextView tv_tips_4_subscribe, String times,
                                     String btnStr, int bgRes, int textColor) {
        tv_tips_4_subscribe.setVisibility(TextUtils.isEmpty(times) ? View.GONE : View.VISIBLE);
        tv_tips_4_subscribe.setText(times);

        view.setText(btnStr);
        // The can-buy and channel-closed labels disable the button. Every other label leaves it enabled.
        if (!TextUtils.isEmpty(btnStr) && (btnStr.equalsIgnoreCase(getResources().getString(R.string.good_subsribe_tip_can_buy))
                || btnStr.equalsIgnoreCase(getResources().getString(R.string.good_subsribe_channel_closed)))) {
            view.setEnabled(false);
        } else {
            view.setEnabled(true);
        }
        // Background and text colour are applied last, after the label and enabled state.
        view.setBackgroundResource(bgRes);
        view.setTextColor(textColor);
    }

    /**
     * Opens login with the same slide-from-bottom transition used in fetchDetailResult.
     */
    private void startLoginActivity() {
        AppUtils.startLoginActivity();
        overridePendingTransition(R.anim.push_buttom_in, R.anim.push_buttom_out);
    }

    @Override
    public void fetchorderIdResult(String orderId, long availDate, long countdownWinTime) {
        // Order results go straight to the rushing view, which owns the order flow once it is
        // shown.
        binding.subScribingView.fetchorderIdResult(orderId, availDate, countdownWinTime);
    }

    @Override
    public void SubscribeResult(SubscribeResult bean) {
        binding.subScribingView.SubscribeResult(bean);
    }

    /**
     * 获取商品状态资源
     */
    @Override
    public void fetchStaticResource(GoodRushStaticResource staticResource) {
        //静态数据点位上报
        DYAgentUtils.sendData(this, "qg_xq_jrxq",
                datas -> {
            //活动id，商品id
            datas.put("activityId", staticResource.activityId);
            // The event carries only the activity and goods ids.
            datas.put("goodsId", staticResource.goodsId);
            return null;
        });
        // Stored before the detail is requested at the end, so detail handling and click handlers
        // can read it.
        this.staticResource = staticResource;
        // Drops the cached placeholder image so the pager shows only the server's list.
        infos.clear();
        //缓存商品名称、价格等信息
        String goodsPrice = String.valueOf(Utils.formatDouble2(staticResource.goodsPrice));
        SPUtils.putString(this, "goodsName", staticResource.goodsName);
        if (Double.parseDouble(goodsPrice) > 0) {
            SPUtils.putString(this, "goodsPrice", goodsPrice);
        } else {
            SPUtils.putString(this, "goodsPrice", "");
        }
        // Same rule for coinValue: stored formatted only when positive, otherwise empty.
        double coinValue = staticResource.coinValue;
        if (coinValue > 0) {
            SPUtils.putString(this, "coinValue",
                    String.valueOf(Utils.formatDouble2(coinValue)));
        } else {
            SPUtils.putString(this, "coinValue", "");
        }
        SPUtils.putString(this, "goodsUnit", staticResource.goodsUnit);
        SPUtils.putString(this, "goodsPackage",
                staticResource.goodsPackage);
        YiGouUtils.handleDownloadPic(staticResource, this);
        // Each detail image URL becomes one pager page, in server order.
        for (String s : staticResource.goodsDetail) {
            AttachInfo a = new AttachInfo();
            a.url = s;
            infos.add(a);
        }
        adapter.setImgs(infos);
        adapter.notifyDataSetChanged();
        // The limit equals the page count, so pages are not destroyed while swiping.
        binding.goodsDetailsViewpager.setOffscreenPageLimit(infos.size());
        // Rebuilt rather than reused so the circle count matches the new image list; both colours
        // are set to white, and a tapped circle moves the pager to that page.
        circleNavigator = new CircleNavigator(this, UIUtil.dip2px(this, 3),
                UIUtil.dip2px(this, 8), UIUtil.dip2px(this, 2));
        circleNavigator.setFollowTouch(false);
        circleNavigator.setCircleCount(infos.size());
        circleNavigator.setmNormalCircleColor(Color.parseColor("#ffffff"));
        circleNavigator.setmSelectedCircleColor(Color.parseColor("#ffffff"));
        circleNavigator.setCircleClickListener(new CircleNavigator.OnCircleClickListener() {
            @Override
            public void onClick(int index) {
                binding.goodsDetailsViewpager.setCurrentItem(index);
            }
        });
        binding.magicIndicator.setNavigator(circleNavigator);
        // Rebinding is needed because the indicator now has a new navigator.
        ViewPagerHelper.bind(binding.magicIndicator, binding.goodsDetailsViewpager);
        // The detail is requested only now, so fetchDetailResult runs after staticResource is set.
        gsp.fetchSubscribeDetail();
    }

    /**
     * 校验抢购规则结果：通过则进入资格审核页，否则弹窗提示
     */
    @Override
    public void checkRushRule2View(CheckRushRuleResult resultBean) {
        // Status 1 opens the qualification audit page with ids and coin value from staticResource
        // and storeScope and receiveWay from simpleGoods; any other status shows the server's
        // title, reason, button, description and link in a dialog.
        if (resultBean.status == 1) {
            ARouter.getInstance().build("/dy_module_yigou/QualificationAuditPage")
                    .withString("activityId", staticResource.activityId)
                    .withString("goodsId", staticResource.goodsId)
                    .withDouble("coinValue", staticResource.coinValue)
                    .withInt("storeScope", simpleGoods.storeScope)
                    .withInt("receiveWay", simpleGoods.receiveWay)
                    .navigation();
        } else {
            CheckRushRuleDialog checkRushRuleDialog =
                    new CheckRushRuleDialog(resultBean.title, resultBean.reason,
                            resultBean.buttonText,
                            resultBean.desc, resultBean.linkName, resultBean.linkUrl);
            checkRushRuleDialog.show(GoodsDetailsActivity4Subscribe.this.getSupportFragmentManager()
                    , "checkRushRule");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 2000 for request 2018 refreshes only the rushing view through isFromOrder; result
        // 3000 closes this page.
        if (requestCode == 2018 && resultCode == 2000) {
            isFromOrder = true;
            gsp.fetchSubscribeDetail();
        } else if (requestCode == 2018 && resultCode == 3000) {
            finish();
        }
    }

    @Override
    public void OrderMessage2View(RushOrderBean rush) {

    }

    @Override
    public void goPayforGoods(BeforePay preferntialInfo, String workFlowPrice, int swallowModellist) {

    }

    @Override
    public void showMessage(String message) {
        // The message "fromStaticResource" requests the detail instead of showing a toast; any
        // other message, including an empty one, is toasted.
        if (!TextUtils.isEmpty(message) && message.equalsIgnoreCase("fromStaticResource")) {
            gsp.fetchSubscribeDetail();
        } else {
            ToastUtil.toastShow(this, message);
        }
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setNetErrorView(int status) {
        // status is passed straight to setVisibility, so it must be a View visibility constant.
        binding.netErrorReloadView.setVisibility(status);
        binding.netErrorReloadView.setOnReloadClickListener(new NetErrorReloadView.ReloadClickListener() {
            @Override
            public void onClick(View v) {
                // Every flag goes back to its start value except isFirstStart, which becomes
                // false, so after a reload logged-out users see tips instead of being sent to
                // login.
                isRushing = false;
                channelIsClosed = false;
                haveQualification = 0;
                isFromOrder = false;
                isFirstStart = false;
                //重置状态后重新拉取静态资源与详情
                gsp.fetchStaticResource(GoodsDetailsActivity4Subscribe.this);
            }
        });
    }

}
