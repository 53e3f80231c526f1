/*
 * Shows a list of qualification rules as rows, each with a status icon and clause text, and checks
 * them one row at a time. startCheck spins the current row's icon, and after one second a Timer
 * task posts to handler on the main thread; handler marks the row passed or failed from the rule's
 * status. When every row passes, a 500 ms timer posts to nextPageHandler, which fetches the user's
 * address and passes it to the RushPageListener. At the first failed row the walk stops and action
 * buttons appear, chosen by the rule's code, openWechat and h5url; a recheck refetches the rules
 * through qualificationCheck and starts again at row 0. reTry_FLAG records which request ran last,
 * so the error panel's retry button repeats that request.
 */
package com.zaldenor.yigou.rushAppointment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsanor.withbiz.base.ResponseObserver;
import com.dalsanor.withbiz.constants.DayiConstants;
import com.dalsanor.withbiz.customview.CommonDialog;
import com.dalsanor.withbiz.utils.AppUtils;
import com.dalsanor.withbiz.utils.DYAgentUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zaldenor.yigou.R;
import com.zaldenor.yigou.bean.MyAddresses;
import com.zaldenor.yigou.bean.SubscribeRule;
import com.zaldenor.yigou.utils.YiGouUtils;
import com.torvomex.base.BaseResponse;
import com.torvomex.constants.AppConstants;
import com.torvomex.utils.GsonUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("ViewConstructor")
public final class RushQualificationCheckView extends LinearLayout {
    /**
     * Stored in reTry_FLAG so the retry button knows whether to rerun qualificationCheck
     * (REQUEST_RE_CHECK) or requestAddress (REQUEST_NEXT_ADDRESS).
     */
    private final int REQUEST_RE_CHECK = 100;
    private final int REQUEST_NEXT_ADDRESS = 200;

    private Context ctx;

    /**
     * Sent as a request parameter by both requests and as an analytics field.
     */
    private String activityId = "";

    private String subActivityId = "";

    private String activityName = "";

    private String subActivityName = "";

    /**
     * Rules in display order, matched by index with iv_stateList and tv_clauseList.
     * qualificationCheck replaces this list with the server's ruleRow, but the row views are built
     * only once in initView. The new list's indexes are therefore used against the original rows.
     */
    private ArrayList<SubscribeRule> activityRuleList;

    /**
     * Shared by startCheck and the failure path. A cancelled java.util.Timer accepts no new tasks,
     * so every recheck path assigns a new Timer before calling qualificationCheck.
     */
    private Timer timer = new Timer();

    /**
     * Set at the start of each request, before any response arrives, so a failure's retry button
     * repeats the right call.
     */
    private int reTry_FLAG;

    private RushPageListener rushPageListener;

    private LinearLayout ll_content;

    private LinearLayout ll_loadingErr;

    private TextView tv_errTxt;

    private Button btn_reTry;

    private RushAppointmentModel rushAppointmentModel;

    private RushAppointmentDialog dialog;

    private LinearLayout ll_checkRules;

    /**
     * One icon per rule, added in initView in the same order as tv_clauseList.
     */
    private ArrayList<ImageView> iv_stateList = new ArrayList<>();

    /**
     * Icon of the row being checked. Its tag is set to true once the user has used the single
     * action button for that row, so a later failure on the same row shows the two-button layout
     * directly.
     */
    private ImageView ivState;

    private ArrayList<TextView> tv_clauseList = new ArrayList<>();

    private View v_line;

    private TextView tv_hintTxt;

    private Button btn_solo;

    private Button btn_left;

    private Button btn_right;

    /**
     * Index of the row being checked. handler reads this field rather than the message it
     * receives, and it advances the index after each pass.
     */
    private int itemNum;

    /**
     * activityRuleList must be non-null, because initView iterates it to build one row per rule.
     */
    public RushQualificationCheckView(Context ctx, String activityId, String subActivityId,
                                      String activityName, String subActivityName, ArrayList<SubscribeRule> activityRuleList, RushAppointmentDialog dialog) {
        super(ctx);
        this.ctx = ctx;
        this.activityId = activityId;
        this.subActivityId = subActivityId;
        this.activityName = activityName;
        this.subActivityName = subActivityName;
        this.activityRuleList = activityRuleList;
        this.dialog = dialog;

        // Inflates with attachToRoot true, so the later findViewById calls on this view find the
        // layout's children.
        LayoutInflater.from(ctx).inflate(R.layout.layout_rush_view_confirm, this, true);

        // Looked up before initView because initView adds each rule row into this container.
        ll_checkRules = findViewById(R.id.ll_checkRules);

        initView();

    }

    /**
     * The Timer task runs on a background thread. A no-argument Handler binds to the Looper of the
     * thread that creates it, so requestAddress runs on that thread and can update views there.
     */
    @SuppressLint("HandlerLeak")
    private Handler nextPageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            requestAddress();
        }
    };

    /**
     * Stops all pending timer tasks and the spinning icon. After this call the shared timer must
     * be replaced before anything can be scheduled on it again.
     */
    public void cancelCheck() {
        timer.cancel();

        if (null != ivState) {
            if (ivState.getAnimation() != null)
                ivState.getAnimation().cancel();
        }

    }


    /**
     * Fetches the user's addresses for this activity. On success with non-null datas, it parses
     * them into MyAddresses, wraps them in an AppointmentPojo and passes that to the listener.
     * Null datas shows the content view without moving to the next page.
     */
    public void requestAddress() {

        reTry_FLAG = REQUEST_NEXT_ADDRESS;

        Map<String, Object> params = new LinkedHashMap<>();

        String uid = YiGouUtils.getUCid(ctx);
        String sid = YiGouUtils.getSid(ctx);

        params.put("uid", uid);
        params.put("sid", sid);
        params.put("activityId", activityId);
        params.put("subActivityId", subActivityId);

        rushAppointmentModel.getAddress(new ResponseObserver<BaseResponse>(ctx, true, true, true) {
            @Override
            public void onNetErr(Throwable e) {
                super.onNetErr(e);
                // A network error swaps the content for the error panel and passes a fixed code
                // instead of a server returnCode. The dialog fills in the error text and
                // configures the retry button.
                ll_content.setVisibility(GONE);
                ll_loadingErr.setVisibility(VISIBLE);
                dialog.setNetErr("10000", tv_errTxt, btn_reTry);
            }

            @Override
            public void handleFailure(BaseResponse response) {
                // A server failure shows the same error panel, using the response's returnCode.
                ll_content.setVisibility(GONE);
                ll_loadingErr.setVisibility(VISIBLE);
                dialog.setNetErr(response.returnCode, tv_errTxt, btn_reTry);
            }

            @Override
            public void handleSuccess(BaseResponse response) {
                ll_content.setVisibility(VISIBLE);
                ll_loadingErr.setVisibility(GONE);
                JsonElement data = response.datas;
                if (null != data) {
                    String addresses = data.toString();
                    MyAddresses myAddresses = GsonUtils.fromJson(addresses, MyAddresses.class);
                    AppointmentPojo appointmentPojo = new AppointmentPojo();
                    appointmentPojo.setMyAddressesBean(myAddresses);
                    // rushPageListener is called without a null check, so setNextClickListener
                    // must be called before the last rule passes.
                    rushPageListener.onClickNextPage(appointmentPojo);
                }
            }
        }, params);
    }

    /**
     * Precondition: num is a valid row index. With three rules, startCheck(0) spins row 0; one
     * second later handler judges row 0 and, if it passed, calls startCheck(1), and so on. An
     * empty icon list returns at once and nothing is scheduled.
     */
    public void startCheck(int num) {

        if (iv_stateList.size() == 0) return;

        itemNum = num;

        ivState = iv_stateList.get(itemNum);

        ivState.setVisibility(VISIBLE);
        // Resets the row to its loading icon, info text, normal colour and normal typeface,
        // because an earlier failed run may have changed all four.
        ivState.setBackground(getResources().getDrawable(R.mipmap.rush_check_loading));
        tv_clauseList.get(itemNum).setText(activityRuleList.get(itemNum).info);
        tv_clauseList.get(itemNum).setTextColor(ContextCompat.getColor(ctx, R.color.color_474747));
        tv_clauseList.get(itemNum).setTypeface(null);

        // Starts the rotation that initView attached to this icon without starting it.
        ivState.getAnimation().start();

        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The message's what value is not read; handler uses the itemNum field instead.
                handler.sendEmptyMessage(itemNum);
            }
        }, 1000);

    }

    @SuppressLint("HandlerLeak")
    private void initView() {

        // The single model instance used by both requests.
        rushAppointmentModel = new RushAppointmentModel();

        for (SubscribeRule subscribeRule : activityRuleList) {

            // Inflated with no parent so each row can be added to ll_checkRules explicitly below.
            View view = LayoutInflater.from(ctx).inflate(R.layout.item_rush_qualification, null);

            ImageView iv_state = view.findViewById(R.id.iv_state);
            iv_stateList.add(iv_state);

            TextView tv_clause = view.findViewById(R.id.tv_clause);
            tv_clauseList.add(tv_clause);
            tv_clause.setText(subscribeRule.info);

            // Rotates from 360 to 0 degrees around the icon's centre. A repeat count of -1 means
            // it repeats indefinitely, with one linear second per turn.
            RotateAnimation rotateAnimation = new RotateAnimation(360, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setFillAfter(true);
            rotateAnimation.setRepeatCount(-1);
            rotateAnimation.setDuration(1000);
            rotateAnimation.setInterpolator(new LinearInterpolator());

            // setAnimation only attaches the animation; startCheck starts it, and handler and
            // cancelCheck cancel it.
            iv_state.setAnimation(rotateAnimation);

            ll_checkRules.addView(view);

        }

        // The divider, hint and all three buttons stay hidden until a rule fails.
        v_line = findViewById(R.id.v_line);
        v_line.setVisibility(GONE);
        tv_hintTxt = findViewById(R.id.tv_hintTxt);
        tv_hintTxt.setVisibility(GONE);
        btn_solo = findViewById(R.id.btn_solo);
        btn_solo.setVisibility(GONE);
        btn_left = findViewById(R.id.btn_left);
        btn_left.setVisibility(GONE);
        btn_right = findViewById(R.id.btn_right);
        btn_right.setVisibility(GONE);

        ll_content = findViewById(R.id.ll_content);
        ll_loadingErr = findViewById(R.id.ll_loadingErr);
        tv_errTxt = findViewById(R.id.tv_errTxt);
        btn_reTry = findViewById(R.id.btn_reTry);
        // Repeats whichever request set reTry_FLAG last.
        btn_reTry.setOnClickListener(v -> {

            if (reTry_FLAG == REQUEST_RE_CHECK) qualificationCheck();

            if (reTry_FLAG == REQUEST_NEXT_ADDRESS) requestAddress();

        });
        // The error panel stays hidden until a request fails.
        ll_loadingErr.setVisibility(GONE);

    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // No attached animation means there is no row state to update, so the tick is ignored.
            if (ivState.getAnimation() == null) {
                return;
            }

            ivState.getAnimation().cancel();

            // Only a status of 1 counts as passed; every other value takes the failure path.
            if (activityRuleList.get(itemNum).status == 1) {

                ivState.setBackground(getResources().getDrawable(R.mipmap.rush_check_yes));

                Log.i("测试", "当前角标" + itemNum);

                //检测已经通过，继续检测代码
                itemNum += 1;

                // The last row has passed. The shared timer is stopped, and a separate timer waits
                // 500 ms before moving to the next page.
                if (itemNum >= activityRuleList.size()) {
                    //全部检测结束，跳转下一页
                    timer.cancel();
                    // This local Timer shadows the field. Its task cancels itself and its own
                    // timer after posting, so the timer's thread ends.
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            nextPageHandler.sendEmptyMessage(0);

                            cancel();
                            timer.cancel();
                        }
                    }, 500);
                } else {
                    //进行下一步检测
                    startCheck(itemNum);

                }

            } else {
                // Marks the failed row with the failure icon, the rule's message, the theme colour
                // and bold text.
                ivState.setBackground(getResources().getDrawable(R.mipmap.rush_check_no));
                tv_clauseList.get(itemNum).setText(activityRuleList.get(itemNum).message);
                tv_clauseList.get(itemNum).setTextColor(ContextCompat.getColor(ctx, R.color.themColor));
                tv_clauseList.get(itemNum).setTypeface(Typeface.DEFAULT_BOLD);

                //检测停止

                timer.cancel();

                // The divider separates the rule rows from the action area shown below it.
                v_line.setVisibility(VISIBLE);

                // A real_name rule leads to the real-name authentication page. A null tag means
                // the user has not yet acted on this row.
                if (!TextUtils.isEmpty(activityRuleList.get(itemNum).code) && "real_name".equals(activityRuleList.get(itemNum).code)) {
                    //实名认证
                    if (null == ivState.getTag()) {
                        tv_hintTxt.setVisibility(GONE);
                        btn_left.setVisibility(GONE);
                        btn_right.setVisibility(GONE);
                        btn_solo.setVisibility(VISIBLE);
                        btn_solo.setText(activityRuleList.get(itemNum).buttonText);
                        // Records analytics, sets the tag, then navigates. After 380 ms,
                        // memberBtnHandler swaps the single button for the hint and the two-button
                        // layout. The texts and listeners for that layout are set at once, before
                        // the swap makes them visible.
                        btn_solo.setOnClickListener(v -> {

                            DYAgentUtils.sendData(ctx, "cq_cqtjjy_tzsmrz", map -> {
                                map.put("activityId", activityId);
                                map.put("activityName", activityName);
                                map.put("subActivityId", subActivityId);
                                map.put("subActivityName", subActivityName);
                                return null;
                            });

                            // Marks this row as acted on, so the next failure here takes the else
                            // branch with two buttons.
                            ivState.setTag(true);

                            ARouter.getInstance().build("/dy_module_mine_realname/RealNameAuthPage").navigation();
                            Timer timer1 = new Timer();
                            timer1.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    memberBtnHandler.sendEmptyMessage(0);
                                    timer1.cancel();
                                }
                            }, 380);

                            tv_hintTxt.setText(activityRuleList.get(itemNum).winTitle);
                            btn_left.setText(activityRuleList.get(itemNum).winButton1);
                            btn_right.setText(activityRuleList.get(itemNum).winButton2);
                            btn_left.setOnClickListener(v1 -> {
                                DYAgentUtils.sendData(ctx, "cq_cqtjjy_tzsmrz", map -> {
                                    map.put("activityId", activityId);
                                    map.put("activityName", activityName);
                                    map.put("subActivityId", subActivityId);
                                    map.put("subActivityName", subActivityName);
                                    return null;
                                });
                                ARouter.getInstance().build("/dy_module_mine_realname/RealNameAuthPage").navigation();
                            });
                            // Recheck: clears this row's icon, resets all rows, replaces the
                            // cancelled timer and refetches the rules.
                            btn_right.setOnClickListener(v1 -> {
                                ivState.setBackground(null);
                                reloadState();
                                timer = new Timer();
                                qualificationCheck();
                            });
                        });
                    } else {
                        // The user has already acted, so the hint and two buttons show directly:
                        // left goes to the authentication page again, right rechecks.
                        tv_hintTxt.setVisibility(VISIBLE);
                        tv_hintTxt.setText(activityRuleList.get(itemNum).winTitle);
                        btn_solo.setVisibility(GONE);
                        btn_left.setVisibility(VISIBLE);
                        btn_right.setVisibility(VISIBLE);

                        btn_left.setText(activityRuleList.get(itemNum).winButton1);
                        btn_right.setText(activityRuleList.get(itemNum).winButton2);

                        btn_left.setOnClickListener(v -> ARouter.getInstance().build("/dy_module_mine_realname/RealNameAuthPage").navigation());

                        btn_right.setOnClickListener(v -> {

                            ivState.setBackground(null);
                            reloadState();
                            timer = new Timer();
                            qualificationCheck();

                        });
                    }
                } else {
                    // Rules with openWechat equal to 1 lead to a mini program. The single button
                    // appears only if buttonText is set and the tag is not true. A null tag
                    // short-circuits before the cast.
                    if (activityRuleList.get(itemNum).openWechat == 1) {
                        if (!TextUtils.isEmpty(activityRuleList.get(itemNum).buttonText) &&
                                (null == ivState.getTag() || !(boolean) ivState.getTag())) {
                            tv_hintTxt.setVisibility(GONE);
                            btn_left.setVisibility(GONE);
                            btn_right.setVisibility(GONE);
                            btn_solo.setVisibility(VISIBLE);
                            btn_solo.setText(activityRuleList.get(itemNum).buttonText);
                            btn_solo.setOnClickListener(v -> {

                                ivState.setTag(true);

                                // Opens the mini program at the rule's h5url, then swaps to the
                                // two-button layout after 380 ms, as in the real-name branch.
                                openWechat(activityRuleList.get(itemNum).h5url);
                                Timer timer1 = new Timer();
                                timer1.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        memberBtnHandler.sendEmptyMessage(0);
                                        timer1.cancel();
                                    }
                                }, 380);

                                tv_hintTxt.setText(activityRuleList.get(itemNum).winTitle);
                                btn_left.setText(activityRuleList.get(itemNum).winButton1);
                                btn_right.setText(activityRuleList.get(itemNum).winButton2);
                                btn_left.setOnClickListener(v1 -> openWechat(activityRuleList.get(itemNum).h5url));
                                btn_right.setOnClickListener(v1 -> {
                                    ivState.setBackground(null);
                                    reloadState();
                                    timer = new Timer();
                                    qualificationCheck();
                                });

                            });
                        } else {
                            // Either the button text is empty or the user has already acted, so
                            // the hint, the retry-via-WeChat button and the recheck button show.
                            tv_hintTxt.setVisibility(VISIBLE);
                            tv_hintTxt.setText(activityRuleList.get(itemNum).winTitle);
                            btn_solo.setVisibility(GONE);
                            btn_left.setVisibility(VISIBLE);
                            btn_right.setVisibility(VISIBLE);

                            btn_left.setText(activityRuleList.get(itemNum).winButton1);
                            btn_right.setText(activityRuleList.get(itemNum).winButton2);

                            btn_left.setOnClickListener(v -> {
                                openWechat(activityRuleList.get(itemNum).h5url);
                            });

                            btn_right.setOnClickListener(v -> {

                                ivState.setBackground(null);
                                reloadState();
                                timer = new Timer();
                                qualificationCheck();

                            });
                        }
                    } else {
                        // Other rules with an h5url open it in the web page route, passing it as
                        // weburl. Button selection follows the same tag rule as above.
                        if (!TextUtils.isEmpty(activityRuleList.get(itemNum).h5url)) {
                            if (!TextUtils.isEmpty(activityRuleList.get(itemNum).buttonText) &&
                                    (null == ivState.getTag() || !(boolean) ivState.getTag())) {
                                tv_hintTxt.setVisibility(GONE);
                                btn_left.setVisibility(GONE);
                                btn_right.setVisibility(GONE);
                                btn_solo.setVisibility(VISIBLE);
                                btn_solo.setText(activityRuleList.get(itemNum).buttonText);
                                btn_solo.setOnClickListener(v -> {

                                    // Marks the row so a later failure here skips straight to the
                                    // two-button layout.
                                    ivState.setTag(true);

                                    ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage").withString("weburl", activityRuleList.get(itemNum).h5url).navigation();
                                    Timer timer1 = new Timer();
                                    timer1.schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            memberBtnHandler.sendEmptyMessage(0);
                                            timer1.cancel();
                                        }
                                    }, 380);

                                    tv_hintTxt.setText(activityRuleList.get(itemNum).winTitle);
                                    btn_left.setText(activityRuleList.get(itemNum).winButton1);
                                    btn_right.setText(activityRuleList.get(itemNum).winButton2);
                                    btn_left.setOnClickListener(v1 -> ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage").withString("weburl", activityRuleList.get(itemNum).h5url).navigation());
                                    btn_right.setOnClickListener(v1 -> {
                                        ivState.setBackground(null);
                                        reloadState();
                                        timer = new Timer();
                                        qualificationCheck();
                                    });
                                });
                            } else {
                                // Shows the two-button layout: left reopens the web page, right
                                // rechecks.
                                tv_hintTxt.setVisibility(VISIBLE);
                                tv_hintTxt.setText(activityRuleList.get(itemNum).winTitle);
                                btn_solo.setVisibility(GONE);
                                btn_left.setVisibility(VISIBLE);
                                btn_right.setVisibility(VISIBLE);

                                btn_left.setText(activityRuleList.get(itemNum).winButton1);
                                btn_right.setText(activityRuleList.get(itemNum).winButton2);

                                btn_left.setOnClickListener(v -> {
                                    ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage").withString("weburl", activityRuleList.get(itemNum).h5url).navigation();
                                });

                                btn_right.setOnClickListener(v -> {

                                    ivState.setBackground(null);
                                    reloadState();
                                    timer = new Timer();
                                    qualificationCheck();

                                });
                            }
                        } else {
                            // A rule with no h5url offers only a single button, which closes the
                            // dialog. buttonText is not checked in this branch.
                            tv_hintTxt.setVisibility(GONE);
                            btn_left.setVisibility(GONE);
                            btn_right.setVisibility(GONE);
                            btn_solo.setVisibility(VISIBLE);
                            btn_solo.setText(activityRuleList.get(itemNum).buttonText);
                            btn_solo.setOnClickListener(v -> {
                                dialog.dismiss();
                            });
                        }
                    }
                }

            }
        }
    };

    /**
     * Refetches the rules from the server. On success it replaces activityRuleList with ruleRow
     * and restarts the walk at row 0. Null datas shows the content but does not restart.
     */
    private void qualificationCheck() {

        reTry_FLAG = REQUEST_RE_CHECK;

        Map<String, Object> params = new LinkedHashMap<>();

        String uid = YiGouUtils.getUCid(ctx);
        String sid = YiGouUtils.getSid(ctx);

        params.put("uid", uid);
        params.put("sid", sid);
        params.put("activityId", activityId);
        params.put("subActivityId", subActivityId);

        rushAppointmentModel.checkQualification(new ResponseObserver<BaseResponse>(ctx, true, true, true) {
            @Override
            public void onNetErr(Throwable e) {
                // Same error handling as requestAddress; reTry_FLAG is already set so that retry
                // calls this method again.
                super.onNetErr(e);
                ll_content.setVisibility(GONE);
                ll_loadingErr.setVisibility(VISIBLE);
                dialog.setNetErr("10000", tv_errTxt, btn_reTry);
            }

            @Override
            public void handleFailure(BaseResponse response) {
                ll_content.setVisibility(GONE);
                ll_loadingErr.setVisibility(VISIBLE);
                dialog.setNetErr(response.returnCode, tv_errTxt, btn_reTry);
            }

            @Override
            public void handleSuccess(BaseResponse response) {
                ll_content.setVisibility(VISIBLE);
                ll_loadingErr.setVisibility(GONE);
                JsonObject list = response.datas;
                if (null != list) {
                    RushCheckRuleBean qualificationBean = GsonUtils.fromJson(list, RushCheckRuleBean.class);

                    // Rows are not rebuilt here, so the new list's rule at index i is drawn into
                    // the row created for the old rule at index i.
                    activityRuleList = qualificationBean.ruleRow;

                    startCheck(0);

                }
            }
        }, params);
    }

    @SuppressLint("HandlerLeak")
    private Handler memberBtnHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            btn_solo.setVisibility(GONE);

            tv_hintTxt.setVisibility(VISIBLE);

            btn_left.setVisibility(VISIBLE);
            btn_right.setVisibility(VISIBLE);

        }
    };

    /**
     * Creates the WeChat API each time it is called. If WeChat is installed, it registers the app
     * and launches a mini program. The path is built by AppUtils from the rule's path plus the
     * user's uid and sid. Otherwise it shows a one-button notice dialog that closes itself when
     * confirmed.
     */
    private void openWechat(String path) {

        IWXAPI api = WXAPIFactory.createWXAPI(ctx, DayiConstants.WEIXIN_APP_ID, true);
        boolean isWXAppInstalled = api.isWXAppInstalled();
        if (isWXAppInstalled) {
            api.registerApp(DayiConstants.WEIXIN_APP_ID);
            WXLaunchMiniProgram.Req wxMiniReq = new WXLaunchMiniProgram.Req();
            wxMiniReq.userName = "gh_000000000000";
            wxMiniReq.path = AppUtils.getGoMiniAppPath(ctx, path, YiGouUtils.getUCid(ctx), YiGouUtils.getSid(ctx));

            // A different mini-program type is requested when AppConstants.ISDEBUG is set.
            wxMiniReq.miniprogramType = AppConstants.ISDEBUG ? 2 : 0;
            api.sendReq(wxMiniReq);
        } else {
            new CommonDialog(ctx).setTitle("请先安装微信后再进行续费").isShowContent(false).isShowCancel(false).setConfirmName("好的").setConfirmClickListener(Dialog::dismiss).show();
        }
    }

    /**
     * Must be set before the check finishes, because requestAddress calls this listener on
     * success.
     */
    public void setNextClickListener(RushPageListener rushPageListener) {
        this.rushPageListener = rushPageListener;
    }

    /**
     * Returns the view to its pre-check state: action views hidden, icons invisible (they keep
     * their space) with backgrounds cleared, and clause text back to the info text in grey. The
     * loop is bounded by activityRuleList, so that list must not be longer than the rows built in
     * initView.
     */
    private void reloadState() {
        v_line.setVisibility(GONE);
        btn_solo.setVisibility(GONE);
        btn_left.setVisibility(GONE);
        btn_right.setVisibility(GONE);
        tv_hintTxt.setVisibility(GONE);

        // Tags are left as they are, so rows the user has already acted on keep that state across
        // rechecks.
        for (ImageView ivItem : iv_stateList) {
            ivItem.setVisibility(INVISIBLE);
            ivItem.setBackground(null);
        }

        for (int i = 0; i < activityRuleList.size(); i++) {
            tv_clauseList.get(i).setTextColor(Color.parseColor("#DBDADA"));
            tv_clauseList.get(itemNum).setTypeface(null);
            tv_clauseList.get(i).setText(activityRuleList.get(i).info);
        }

    }

}
