/*
 * Drives the bottom action bar of a limited-sale goods detail page, where the main button's text
 * doubles as its state: the show methods rewrite that text and style, and the click handler picks
 * an action by comparing the text against string resources. Host code supplies data through
 * setInfos, setVasId and setGoodsIdAndTime, then calls showWillStart, showNotifyDisplay,
 * showAlreadyStart, toPayActivity, haveChance or isOutStore to switch state. A reminder schedules
 * an exact broadcast alarm to NotifyReceiver five minutes before the sale and records the choice
 * in shared preferences under the goods id. A Handler-driven one-second countdown shows the
 * payment deadline and falls back to the started state when it runs out.
 */
package com.zaldenor.yigou.customview;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsanor.withbiz.base.CommonUrl;
import com.dalsanor.withbiz.constants.RXBusCodeConstants;
import com.dalsanor.withbiz.customview.RefuseDialog;
import com.dalsanor.withbiz.utils.AppUtils;
import com.dalsanor.withbiz.utils.DYAgentUtils;
import com.dalsanor.withbiz.utils.TimeUtil;
import com.lihang.ShadowLayout;
import com.zaldenor.yigou.R;
import com.zaldenor.yigou.activity.BaseGoodsDetailActivity;
import com.zaldenor.yigou.bean.GoodDetail;
import com.zaldenor.yigou.bean.LimitGoodsBean;
import com.zaldenor.yigou.bean.MemberInfo;
import com.zaldenor.yigou.broadcastReceiver.NotifyReceiver;
import com.zaldenor.yigou.utils.YiGouUtils;
import com.torvomex.RxBus.RxBus;
import com.torvomex.base.CommonApplicationLike;
import com.torvomex.utils.SPUtils;
import com.torvomex.utils.TimeServiceManager;
import com.torvomex.utils.ToastUtil;

/**
 * Two bottom rows swap visibility: buy_bottom holds the main button and the exchange row,
 * have_chance_bottom holds the payment or second-chance notice, and showDefView4NormalBottom
 * chooses between them.
 */
public class GoodDetail4LimitedBuyBottomView extends LinearLayout {
    public TreasureDialogBuilder.Builder builder;
    LinearLayout buy_bottom;
    ConstraintLayout have_chance_bottom;
    LinearLayout ll_have_chance_des;
    TextView good_detail_limited_buy;
    LinearLayout ll_exchange_goods_by_yc;
    ShadowLayout sl_level_no_qualification;
    TextView tv_2_end_time;
    TextView tv_show_end_time_des, tv_have_chance_already_buy;
    private GoodDetail mGd;
    private GoodDetail.Spec mSpec;// 规格
    private MemberInfo mMember;
    private Context mContext;
    private LimitGoodsBean.Order mOrder;
    /**
     * Order id handed in by toPayActivity and posted on the RxBus when the payment row is tapped.
     */
    String orderId = "";
    String vasId = "";
    /**
     * Set by setGoodsIdAndTime; it suffixes the reminder flag key in shared preferences and is
     * used as the alarm intent's action.
     */
    String goodsId = "";
    String ruleId = "";
    String productId = "";
    /**
     * Sale start in milliseconds on the same timeline as TimeServiceManager's service time, which
     * it is compared against when scheduling the reminder.
     */
    long startTime = 0;// 开售时间
    /**
     * Last countdown split written by changeTime and only read inside that method.
     */
    private int hour, minute, second;

    public GoodDetail4LimitedBuyBottomView(Context context) {
        this(context, null);
        this.mContext = context;
    }

    public GoodDetail4LimitedBuyBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.mContext = context;
    }

    /**
     * mContext is set before inflating because initView builds shapes and colors from it;
     * inflating with this as root attaches the layout to this view.
     */
    public GoodDetail4LimitedBuyBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;

        View view = LayoutInflater.from(context).inflate(R.layout.goods_details_limited_bottom, this);
        initView(view);
    }

    private void initView(View view) {
        buy_bottom = view.findViewById(R.id.buy_bottom);
        have_chance_bottom = view.findViewById(R.id.have_chance_bottom);
        ll_have_chance_des = view.findViewById(R.id.ll_have_chance_des);
        good_detail_limited_buy = view.findViewById(R.id.good_detail_limited_buy);
        //小黄卡权益兑换换商品
        ll_exchange_goods_by_yc = view.findViewById(R.id.ll_exchange_goods_by_yc);
        sl_level_no_qualification = view.findViewById(R.id.sl_level_no_qualification);
        // Rounded grey background for the exchange row, which only appears when the yellow card
        // balance is short.
        ll_exchange_goods_by_yc.setBackground(AppUtils.setShape(mContext, 23, 0, 0, ContextCompat.getColor(mContext, R.color.colo_F0F0F0)));
        TextView tv_check_yc_detail = view.findViewById(R.id.tv_check_yc_detail);
        // setCompoundDrawables draws a drawable only within its bounds, so the bounds are set from
        // its minimum size before it is placed at the right edge.
        tv_check_yc_detail.setCompoundDrawables(null, null, null, null);
        Drawable rightDrawable = getResources().getDrawable(R.mipmap.order_comfirm_right_icon);
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        tv_check_yc_detail.setCompoundDrawables(null, null, rightDrawable, null);
        tv_2_end_time = view.findViewById(R.id.tv_2_end_time);
        tv_show_end_time_des = view.findViewById(R.id.tv_show_end_time_des);
        tv_have_chance_already_buy = view.findViewById(R.id.tv_show_end_time_des);
        handleClickListener();
    }

    /**
     * Countdown messages come from Message.obtain with the default what of 0, so this removes the
     * pending tick and ends the loop that changeTime otherwise keeps rescheduling.
     */
    public void removeAllMsg() {
        mHandler.removeMessages(0);
    }


    private void handleClickListener() {
        // Dispatches on the button's current text rather than a stored state, so labels set by the
        // show methods must keep matching these string resources; texts that match no branch, such
        // as 即将开始 or the sold-out label, make a tap do nothing.
        good_detail_limited_buy.setOnClickListener(v -> {
            if (good_detail_limited_buy.getText().toString().equals(getResources().getString(R.string.immediately_buy))) {
                RxBus.getRxBus().post(RXBusCodeConstants.GOOD_INFO_LIMITED_BUY);
            } else if (good_detail_limited_buy.getText().toString().equals(getResources().getString(R.string.limited_good_buy_var_privilege)) || good_detail_limited_buy.getText().toString().equals(getResources().getString(R.string.limited_good_just_gold_card))) {
                handleOpenPrivilege();//开通特权
            } else if (good_detail_limited_buy.getText().toString().equals(getResources().getString(R.string.my_order_tx))) {
                // Uses mOrder from setInfos: more than one order opens the order list, otherwise
                // the single order's detail page opens with its orderId.
                if (mOrder.killOrderNum > 1) {//多个订单
                    ARouter.getInstance().build("/dy_module_yigou/MyOrderListPage").navigation();
                } else {//单个订单跳转
                    ARouter.getInstance().build("/dy_module_yigou/OrderGoodsDetailsPage").withString("orderId", mOrder.orderId).navigation();
                }
            } else if (good_detail_limited_buy.getText().toString().equals(getResources().getString(R.string.limit_set_notify))) {
                handleNotify(true);// 设置提醒
            } else if (good_detail_limited_buy.getText().toString().equals(getResources().getString(R.string.limit_cancel_notify))) {
                handleNotify(false);// 取消提醒
            }

        });
        ll_have_chance_des.setOnClickListener(v -> {
            // Only the payment state set by toPayActivity reacts to taps; the 还有机会 state shown by
            // haveChance has other text and is ignored.
            if ("前往支付".equals(tv_show_end_time_des.getText())) {
                Log.e("dsd", "发送通知");
                RxBus.getRxBus().post(RXBusCodeConstants.GOOD_INFO_LIMITED_TO_PAY_ACTIVITY, orderId);
            }
        });

        // Opens the benefit ticket web page, where the yellow card balance can be topped up.
        ll_exchange_goods_by_yc.setOnClickListener(v -> {
            ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage").withString("weburl", CommonUrl.BENEFIT_TICKET).navigation();
        });
    }

    /**
     * 前往开通权益
     */
    private void handleOpenPrivilege() {
        // Users not logged in according to the isLogin preference get a toast and the login
        // screen, and no page opens.
        if (!SPUtils.getBoolean(mContext, "isLogin", false)) {
            ToastUtil.toastShow(CommonApplicationLike.getInstance().getApplication(), "请先登录");
            AppUtils.startLoginActivity();
            return;
        }
        String goWebViewUrl;
        if (good_detail_limited_buy.getText().toString().equals(getResources().getString(R.string.limited_good_buy_var_privilege))) {
            // The privilege label builds the service page address by appending vasId and the uid
            // and sid query values to the base address; the gold-card label opens the fixed member
            // service page instead.
            goWebViewUrl = CommonUrl.GOLD_CARD_SERVE_WEB + vasId + "&" + "uid=" + YiGouUtils.getUCid(CommonApplicationLike.getInstance().getApplication()) + "&" + "sid=" + YiGouUtils.getSid(CommonApplicationLike.getInstance().getApplication());
        } else {//开通黄金卡
            goWebViewUrl = CommonUrl.MEMBER_SERVICE_H5;
        }
        ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage").withString("weburl", goWebViewUrl).navigation();

    }


    /**
     * Stores the data the countdown's expiry reuses: waitPay2Buy passes these fields to
     * showAlreadyStart, and the order button reads mOrder, so this must run before either can
     * happen.
     */
    public void setInfos(GoodDetail mGd, GoodDetail.Spec mSpec, MemberInfo mMember, LimitGoodsBean.Order mOrder) {
        this.mGd = mGd;
        this.mSpec = mSpec;
        this.mMember = mMember;
        this.mOrder = mOrder;
    }

    public void setVasId(String vasId) {
        this.vasId = vasId;
    }

    // 未开始状态
    public void showWillStart(GoodDetail mGd, GoodDetail.Spec mSpec, MemberInfo mMember) {
        // Returns early when 即将开始 is already shown so repeated refreshes leave the button as it
        // is; isWillStartStatus reads the same literal.
        if ("即将开始".equals(good_detail_limited_buy.getText())) {
            return;
        }
        // With privilege, coinState 2 or 3 lets the yellow card balance decide: ycBalanceEnough 1
        // shows the outlined 即将开始 button, any other value swaps the button for the exchange row.
        // Any other coinState shows the button directly.
        if (BaseGoodsDetailActivity.isHasPrivilege(mGd, mMember.memberLevel, mMember.vas)) {
            // 有特权的情况下
            showDefView4NormalBottom(View.VISIBLE, View.GONE);
            setNewPrivilegeViewState(View.GONE);
            if (mSpec.coinState == 2 || mSpec.coinState == 3) {
                // 小黄卡足够
                if (mSpec.ycBalanceEnough == 1) {
                    good_detail_limited_buy.setText("即将开始");
                    good_detail_limited_buy.setTextColor(ContextCompat.getColor(mContext, R.color.themColor));
                    good_detail_limited_buy.setBackground(AppUtils.setShape(mContext, 23, 0.5f, ContextCompat.getColor(mContext, R.color.themColor), Color.WHITE));
                } else {
                    // 小黄卡不足

                    ll_exchange_goods_by_yc.setVisibility(VISIBLE);
                    good_detail_limited_buy.setVisibility(GONE);
                }
            } else {
                good_detail_limited_buy.setText("即将开始");
                good_detail_limited_buy.setTextColor(ContextCompat.getColor(mContext, R.color.themColor));
                good_detail_limited_buy.setBackground(AppUtils.setShape(mContext, 23, 0.5f, ContextCompat.getColor(mContext, R.color.themColor), Color.WHITE));
            }
        } else {
            // 无特权
            handleNoPrivilege(mGd, mMember);
        }
    }

    /**
     * Only reveals the qualification banner and binds its tap to a LimitPrivilegeDialog built from
     * the member's vas and level, the goods' level rules and vasId; the main button keeps whatever
     * state it had.
     */
    protected void handleNoPrivilege(GoodDetail mGd, MemberInfo mMember) {
        setNewPrivilegeViewState(View.VISIBLE);
        sl_level_no_qualification.setOnClickListener(v -> {
            LimitPrivilegeDialog limitPrivilegeDialog = new LimitPrivilegeDialog(getContext(), mMember.vas, mMember.memberLevel, mGd.levelRule, mGd.levelRuleList, vasId);
            limitPrivilegeDialog.show();
        });
    }

    // 已经开始的状态
    public void showAlreadyStart(GoodDetail mGd, GoodDetail.Spec mSpec, MemberInfo mMember) {
        // Once the sale has started, the reminder flag for this goods is removed, so a later
        // showNotifyDisplay starts from the set-reminder label.
        SPUtils.remove(mContext, "enableNotifyLimit" + goodsId);
        if (BaseGoodsDetailActivity.isHasPrivilege(mGd, mMember.memberLevel, mMember.vas)) {
            showDefView4NormalBottom(View.VISIBLE, View.GONE);
            setNewPrivilegeViewState(View.GONE);
            if (mSpec.coinState == 2 || mSpec.coinState == 3) {
                // 小黄卡足够
                if (mSpec.ycBalanceEnough == 1) {
                    setShapeWithSolid(R.string.immediately_buy, R.color.white, R.color.themColor);
                } else {
                    // 小黄卡不足
                    ll_exchange_goods_by_yc.setVisibility(VISIBLE);
                    good_detail_limited_buy.setVisibility(GONE);
                }
            } else {
                setShapeWithSolid(R.string.immediately_buy, R.color.white, R.color.themColor);
            }
        } else {
            // 无特权
            handleNoPrivilege(mGd, mMember);
        }

    }

    /**
     * Same privilege and balance checks as showWillStart, but a qualifying button shows set or
     * cancel reminder depending on the enableNotifyLimit flag stored for goodsId.
     */
    public void showNotifyDisplay(GoodDetail mGd, GoodDetail.Spec mSpec, MemberInfo mMember) {
        if (BaseGoodsDetailActivity.isHasPrivilege(mGd, mMember.memberLevel, mMember.vas)) {
            // 有特权的情况下
            showDefView4NormalBottom(View.VISIBLE, View.GONE);
            setNewPrivilegeViewState(View.GONE);
            if (mSpec.coinState == 2 || mSpec.coinState == 3) {
                // 小黄卡足够
                if (mSpec.ycBalanceEnough == 1) {
                    if (SPUtils.getBoolean(mContext, "enableNotifyLimit" + goodsId, false)) {
                        showCancelNotify();
                    } else {
                        showNotify();
                    }
                } else {
                    // 小黄卡不足
                    ll_exchange_goods_by_yc.setVisibility(VISIBLE);
                    good_detail_limited_buy.setVisibility(GONE);
                }
            } else {
                if (SPUtils.getBoolean(mContext, "enableNotifyLimit" + goodsId, false)) {
                    showCancelNotify();
                } else {
                    showNotify();
                }
            }
        } else {
            // 无特权
            handleNoPrivilege(mGd, mMember);
        }
    }

    /**
     * 设置提醒
     */
    public void showNotify() {
        // Filled theme-colored button whose label routes a tap to handleNotify(true).
        showDefView4NormalBottom(View.VISIBLE, View.GONE);
        good_detail_limited_buy.setText(getResources().getString(R.string.limit_set_notify));
        good_detail_limited_buy.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        good_detail_limited_buy.setBackground(AppUtils.setShape(mContext, 23, 0, 0, ContextCompat.getColor(mContext, R.color.themColor)));
    }

    /**
     * 取消提醒
     */
    public void showCancelNotify() {
        // Outlined grey button whose label routes a tap to handleNotify(false).
        showDefView4NormalBottom(View.VISIBLE, View.GONE);
        good_detail_limited_buy.setText(getResources().getString(R.string.limit_cancel_notify));
        good_detail_limited_buy.setTextColor(ContextCompat.getColor(mContext, R.color.color_ACACAC));
        good_detail_limited_buy.setBackground(AppUtils.setShape(mContext, 23, 0.5f, ContextCompat.getColor(mContext, R.color.edit_under_line), Color.WHITE));
    }

    public void toMyOrderList() {
        // The my_order_tx label routes taps to the order pages, which read mOrder.
        showDefView4NormalBottom(View.VISIBLE, View.GONE);
        good_detail_limited_buy.setText(getResources().getString(R.string.my_order_tx));
        good_detail_limited_buy.setTextColor(ContextCompat.getColor(mContext, R.color.themColor));
        good_detail_limited_buy.setBackground(AppUtils.setShape(mContext, 23, 0.5f, ContextCompat.getColor(mContext, R.color.themColor), Color.WHITE));
    }


    /**
     * 检测是否有通知权限
     *
     * @return 是否有通知权限
     */
    public static boolean checkNotifySetting(Context mContext) {
        return NotificationManagerCompat.from(mContext).areNotificationsEnabled();
    }

    /**
     * Every state passes through here: it picks the visible bottom row and always hides the
     * exchange row and shows the main button, so the balance-shortfall branches must run after it
     * to take effect.
     */
    public void showDefView4NormalBottom(int buy_bottomVis, int have_deal_bottomVis) {
        buy_bottom.setVisibility(buy_bottomVis);
        have_chance_bottom.setVisibility(have_deal_bottomVis);
        ll_exchange_goods_by_yc.setVisibility(GONE);
        good_detail_limited_buy.setVisibility(VISIBLE);
    }


    /**
     * 添加提醒
     */
    @RequiresPermission(Manifest.permission.SCHEDULE_EXACT_ALARM)
    private void handleNotify(boolean enable) {
        // The same intent, with goodsId as its action, is built for both setting and cancelling;
        // PendingIntent matching compares action and component but not extras, so with request
        // code 0 each goods still gets its own alarm and cancelling finds it.
        AlarmManager am = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(mContext, NotifyReceiver.class);
        intent.setAction(goodsId);//保证每个闹钟跳转的是对应商品
        // id carries the start time in whole seconds, cast to int.
        intent.putExtra("id", (int) (startTime / 1000));
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("ruleId", ruleId);
        intent.putExtra("productId", productId);
        intent.putExtra("content", String.format("您设置提醒的商品将于%s开售！", TimeUtil.dateformatTimeHourMin(startTime)));
        if (enable) {
            DYAgentUtils.sendData(mContext, "sc_xsgspxq_szkstx", map -> {
                map.put("activityId", ruleId);
                map.put("activityName", mGd.goodsName);
                map.put("goodsId", goodsId);
                return null;
            });
            // With notifications off no alarm is set; the dialog's confirm button opens the app's
            // notification settings on Android 8.0 and later, or its app details page before that.
            if (!checkNotifySetting(mContext)) {
                // 禁止了通知
                RefuseDialog refuseDialog = new RefuseDialog(mContext, "权限未开启", "您还没有开启通知，无法接收提醒，快去开启");
                refuseDialog.positive.setText("马上开启");
                refuseDialog.negative.setText("取消");
                refuseDialog.show();
                refuseDialog.positive.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refuseDialog.dismiss();
                        Intent settingsIntent;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            //直接跳转通知设置页面
                            settingsIntent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                            settingsIntent.putExtra(Settings.EXTRA_APP_PACKAGE, mContext.getPackageName());
                            settingsIntent.putExtra("app_uid", mContext.getApplicationInfo().uid);
                        } else {
                            //直接跳转应用信息界面
                            settingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                            settingsIntent.setData(Uri.parse("package:" + mContext.getPackageName()));
                        }
                        mContext.startActivity(settingsIntent);
                    }
                });
                refuseDialog.negative.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refuseDialog.dismiss();
                    }
                });
            } else {
                //计算开售前5min的时间戳
                long trigger = System.currentTimeMillis() + (startTime - TimeServiceManager.getInstance().getServiceTime() - 300000);
                long current = 0;
                if (trigger >= 0) {
                    current = startTime - TimeServiceManager.getInstance().getServiceTime() - 300000 + System.currentTimeMillis();
                }

                // 通过AlarmManager定时启动广播
                PendingIntent sender = PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                // From Android 12, exact alarms need the user's grant; without it the user is sent
                // to the system grant page or told to go there, and neither the flag nor the
                // button changes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (am.canScheduleExactAlarms()) {
                        // 可以使用 AlarmManager setXX 系列精准闹钟的接口了
                        am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, current, sender);
                        // The flag is stored only after the alarm is scheduled, so
                        // showNotifyDisplay shows cancel only for goods that really have an alarm
                        // set here.
                        SPUtils.putBoolean(mContext, "enableNotifyLimit" + goodsId, true);
                        showCancelNotify();
                    } else {
                        // 引导用户开启
                        Intent settingsIntent = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
                        // 注意这里的scheme , 是 "package:" 而不是 "packages:"
                        settingsIntent.setData(Uri.parse("package:" + mContext.getPackageName()));
                        if (settingsIntent.resolveActivity(mContext.getPackageManager()) != null) {
                            mContext.startActivity(settingsIntent);
                        } else {
                            ToastUtil.toastShow(mContext, "请手动前往系统设置，为本应用授予精确闹钟权限。");
                        }
                        ToastUtil.toastShow(mContext, "此功能需要精确闹钟权限才能正常工作。");
                    }
                } else {
                    // 可以使用 AlarmManager setXX 系列精准闹钟的接口了
                    am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, current, sender);
                    SPUtils.putBoolean(mContext, "enableNotifyLimit" + goodsId, true);
                    showCancelNotify();
                }
            }
        } else {
            DYAgentUtils.sendData(mContext, "sc_xsgspxq_qxtx", map -> {
                map.put("activityId", ruleId);
                map.put("activityName", mGd.goodsName);
                map.put("goodsId", goodsId);
                return null;
            });
            // Cancelling clears the flag and restores the set-reminder label, then cancels the
            // alarm through a matching PendingIntent; FLAG_CANCEL_CURRENT also drops the existing
            // pending intent before the new one is made.
            SPUtils.remove(mContext, "enableNotifyLimit" + goodsId);
            ToastUtil.toastShow(mContext, "提醒取消\r\n您可能会错失良机哦");
            showNotify();
            PendingIntent sender = PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            am.cancel(sender);
        }
    }

    /**
     * Must run before a reminder is set or a state that reads the flag is shown, since those read
     * goodsId, ruleId, productId and startTime from these fields.
     */
    public void setGoodsIdAndTime(String goodsId, String ruleId, long startTime, String productId) {
        this.goodsId = goodsId;
        this.ruleId = ruleId;
        this.productId = productId;
        this.startTime = startTime;

    }

    private void setNewPrivilegeViewState(int hasPrivilege) {
        sl_level_no_qualification.setVisibility(hasPrivilege);
    }

    /**
     * Shows the buy row and a filled button built from a label string, text color and fill color
     * resource; used for immediate buy and sold out.
     */
    private void setShapeWithSolid(int text, int textCorlorId, int fillColor) {
        showDefView4NormalBottom(View.VISIBLE, View.GONE);
        good_detail_limited_buy.setText(getResources().getString(text));
        good_detail_limited_buy.setTextColor(ContextCompat.getColor(mContext, textCorlorId));
        good_detail_limited_buy.setBackground(AppUtils.setShape(mContext, 23, 0, 0, ContextCompat.getColor(mContext, fillColor)));
    }

    // 待付款买单
    public void waitPay2Buy() {
        // Reached when the countdown ends; rebuilds the started state from the fields stored by
        // setInfos.
        showAlreadyStart(mGd, mSpec, mMember);
    }

    /**
     * A Handler made with no looper binds to the looper of the thread that builds the view, so
     * ticks run there; each message carries the remaining milliseconds in obj.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            long leftTime = (long) msg.obj;
            // Each tick arrives one second after it was posted, so one second is taken off before
            // the label is redrawn.
            long gapTime = leftTime - 1000;
            changeTime(gapTime);
        }
    };

    public void changeTime(long gapTime) {
        // Example: gapTime 3725000 gives hour 1, minute 2, second 5 and the label 倒计时 01:02:05;
        // hours are not capped at 24. When all three parts are zero or negative, that is under one
        // second left or already past, no tick is posted and the started state is shown.
        hour = (int) (gapTime / 3600000);
        minute = (int) ((gapTime % 3600000) / 60000);
        second = (int) ((gapTime % 60000) / 1000);
        if (hour > 0 || minute > 0 || second > 0) {
            Message message = Message.obtain();
            message.obj = gapTime;
            tv_2_end_time.setText("倒计时 " + (hour < 10 ? "0" + hour : hour) + ":" + (minute < 10 ? "0" + minute : minute) + ":" + (second < 10 ? "0" + second : second));
            mHandler.sendMessageDelayed(message, 1000);
        } else {
            // 这里是 前往购买
            waitPay2Buy();
        }
    }

    public boolean isWillStartStatus() {
        // True only while showWillStart's 即将开始 label is on the button.
        return ("即将开始").equals(good_detail_limited_buy.getText());

    }

    /**
     * gapTime here is a deadline on the server timeline; subtracting the service time gives the
     * milliseconds left. Example: a deadline 600000 ms after server now starts the label at 倒计时
     * 00:10:00. The 00:00 text stays only if no time is left, in which case the started state is
     * shown at once.
     */
    public void toPayActivity(long gapTime, String orderId) {
        showDefView4NormalBottom(View.GONE, View.VISIBLE);
        ll_have_chance_des.setBackground(AppUtils.setShape(mContext, 23, 0, 0, ContextCompat.getColor(mContext, R.color.themColor)));
        tv_show_end_time_des.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        tv_show_end_time_des.setText("前往支付");
        tv_2_end_time.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        tv_2_end_time.setText("倒计时 00:00");
        // orderId is stored before the countdown starts so a tap on the payment row can post it.
        this.orderId = orderId;
        changeTime(gapTime - TimeServiceManager.getInstance().getServiceTime());
    }

    public void isOutStore() {
        // 已售罄
        setShapeWithSolid(R.string.limited_good_sell_out, R.color.color_ACACAC, R.color.base_line_color);
    }

    public void haveChance() {
        // Payment row in outlined grey with the 还有机会 text, which isHaveChance checks and the row's
        // tap handler ignores.
        showDefView4NormalBottom(View.GONE, View.VISIBLE);
        ll_have_chance_des.setBackground(AppUtils.setShape(mContext, 23, 0.5f, ContextCompat.getColor(mContext, R.color.edit_under_line), Color.WHITE));
        tv_show_end_time_des.setTextColor(ContextCompat.getColor(mContext, R.color.color_474747));
        tv_show_end_time_des.setText("还有机会");
        tv_2_end_time.setTextColor(ContextCompat.getColor(mContext, R.color.color_9B9B9B));
        tv_2_end_time.setText("超时支付订单，将进行返场销售");
    }

    public boolean isHaveChance() {
        return "还有机会".equals(tv_show_end_time_des.getText());
    }
}
