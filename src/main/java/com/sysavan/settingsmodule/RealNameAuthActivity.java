/*
 * Runs a real-name verification screen that shows either an editable submission form or read-only
 * verified data, depending on the record it receives. initView reads the intent, then renders the
 * record passed in it when the source extra equals MINE, or asks RealNameAuthPresenter to fetch
 * one, which arrives through setAuthResult. setAuthResult picks a layout from authInfo.dataSource
 * and authInfo.verify and stores the record in authGetResultBean for the zodiac picker. The picker
 * dialog writes choiceState and zodiacId, which btn_submit checks before handing the form to the
 * presenter; outcomes come back through the contract callbacks submitResult, saveZodiacResult and
 * setCardNumber.
 */
package com.sysavan.settingsmodule;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sysavan.settingsmodule.bean.AuthGetResultBean;
import com.sysavan.settingsmodule.contract.RealNameAuthContract;
import com.sysavan.settingsmodule.databinding.ActivityRealNameAuthBinding;
import com.sysavan.settingsmodule.model.RealNameAuthModelImpl;
import com.sysavan.settingsmodule.presenter.RealNameAuthPresenter;
import com.dalsanor.withbiz.base.BaseActivity;
import com.dalsanor.withbiz.customview.CommonDialog;
import com.dalsanor.withbiz.customview.CommonNewDialog;
import com.dalsanor.withbiz.customview.CustomScrollView;
import com.dalsanor.withbiz.customview.EditTextFilterUtils;
import com.dalsanor.withbiz.customview.MyProgressDialog;
import com.dalsanor.withbiz.utils.AppUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.torvomex.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.jetbrains.annotations.Nullable;

/**
 * ARouter registers the activity under this path, so other modules open it by path rather than by
 * class.
 */
@Route(path = "/dy_module_mine_realname/RealNameAuthPage")
public class RealNameAuthActivity extends BaseActivity implements RealNameAuthContract.View {

    /**
     * Inflated in onCreate before initView runs, because every method here reads views through it.
     */
    private ActivityRealNameAuthBinding binding;
    MyProgressDialog pd;
    /**
     * Read from the intent extra in getIntentData and rendered only when infoSource equals MINE;
     * otherwise the record is fetched instead.
     */
    AuthGetResultBean beanData;
    RealNameAuthPresenter realNameAuthPresenter;
    /**
     * Stays -1 when the intent carries no source extra, and -1 never matches MINE.
     */
    private int infoSource;

    /**
     * Intent extra keys that getIntentData reads: the source code and a serialized
     * AuthGetResultBean.
     */
    public static String CERTIFICATION_SOURCE = "CERTIFICATION_SOURCE";
    public static String CERTIFICATION_BEAN = "CERTIFICATION_BEAN";

    public static int MINE = 10000;

    /**
     * Compared with authInfo.dataSource in setAuthResult; only the mainland and Taiwan values
     * select a layout, and any other value hides the content.
     */
    public static String DATA_SOUURCE_SHENGXIAO = "1";
    public static String DATA_SOUURCE_TAIWAN = "2";
    public static String DATA_SOUURCE_MAINLAND = "3";

    /**
     * Values of authInfo.verify that setAuthResult switches on for mainland records.
     */
    final int REAL_NAME_NOT = 1; // 未认证
    final int REAL_NAME_YES = 2; // 已认证
    final int REAL_NAME_UN = 3; //不通过

    int mDistance = 0;

    @Override
    public Activity getDayiContext() {
        return this;
    }

    /**
     * Checks name, zodiac, ID card and bank card in that order and stops at the first gap with a
     * toast; the submission goes out only after the user confirms the dialog.
     */
    private void btn_submit() {
        if (TextUtils.isEmpty(binding.etName.getText())) {
            ToastUtil.toastShow(this, "请输入真实姓名");
            return;
        }
        // Both must be set: choiceState shows that a row was tapped, and zodiacId changes only
        // when the picker's confirm button is pressed.
        if (choiceState == UN_SELECT || zodiacId == UN_SELECT) {
            ToastUtil.toastShow(this, "请选择生肖");
            return;
        }
        if (TextUtils.isEmpty(binding.etIdCard.getText())) {
            ToastUtil.toastShow(this, "请输入大陆居民身份证");
            return;
        }
        if (TextUtils.isEmpty(binding.etBankAccount.getText())) {
            ToastUtil.toastShow(this, "请输入银行卡号");
            return;
        }
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setTitle("是否确认提交")
                .setContent("实名认证信息一经提交，不可更改。")
                .setConfirmName("确认")
                .setConfirmClickListener(dialog -> {
                    dialog.dismiss();
                    // Name and ID are trimmed only at the ends, while every space is removed from
                    // the card number, so a grouped entry such as "6222 0200" is sent as
                    // "62220200".
                    realNameAuthPresenter.submitRealNameAuth(binding.etName.getText().toString().trim(),
                            binding.etIdCard.getText().toString().trim(),
                            binding.etBankAccount.getText().toString().replace(" ", ""),
                            zodiacId);
                }).show();
    }

    /**
     * The Timer tasks below run on a background thread, so they post here to move the scroll view
     * on the UI thread whose looper this Handler captured at construction.
     */
    @SuppressLint("HandlerLeak")
    private Handler scrollToTopHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Scrolls to a fixed y of 600 pixels so the bank card field sits higher on screen,
            // whatever triggered the message.
            binding.svCustomScrollView.smoothScrollTo(0, 600);
        }
    };

    /**
     * Reads the intent before checking infoSource, hides the content until a record is rendered,
     * and creates the presenter before any request can use it.
     */
    private void initView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.white)
                .autoNavigationBarDarkModeEnable(true, 0.2f)
                .init();
        initTitleBar();
        getIntentData();
        binding.svCustomScrollView.setScrollViewListener(new CustomScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(CustomScrollView scrollView, int x, int y, int oldx, int oldy) {
                mDistance += y;
                // The title bar text stays empty until the current scroll y passes 45, then shows
                // the page title.
                if (y <= 45) {
                    titleBuilder.setTitleText("");
                } else {
                    titleBuilder.setTitleText("益友实名认证");
                }
            }
        });
        //先隐藏内容视图，等接口返回数据后再显示
        binding.llContent.setVisibility(View.INVISIBLE);
        binding.llRealNameAuthNot.setVisibility(View.VISIBLE);
        binding.llRealNameAuthYes.setVisibility(View.GONE);

        // Must exist before getRealNameAuth below and before either zodiac or submit callback
        // fires.
        realNameAuthPresenter = new RealNameAuthPresenter(new RealNameAuthModelImpl(), this);
        binding.tvZodiacYes.setOnClickListener(v -> {
            // Uses the record stored by setAuthResult; the row is clickable only after
            // mainland_yes found a usable zodiac list.
            showChineseZodiacDialog(authGetResultBean.authInfo.zodiacList, true);
        });
        // A MINE source renders the record from the intent directly; a null beanData falls into
        // setAuthResult's empty-record branch and shows the blank form.
        if (infoSource == MINE) {
            setAuthResult(beanData);
        } else {
            realNameAuthPresenter.getRealNameAuth();
        }

        //过滤表情
        EditTextFilterUtils.filterEmoji(binding.etName);
        EditTextFilterUtils.filterEmoji(binding.etIdCard);
        EditTextFilterUtils.filterEmoji(binding.etBankAccount);
        // Applied after the emoji filter on the same field, and the spaces it inserts are what
        // btn_submit strips before submitting.
        EditTextFilterUtils.autoSpaceTo4(binding.etBankAccount);

        binding.etBankAccount.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // Waits 150 ms so the keyboard can open before scrolling; each task cancels its
                // own Timer after posting once.
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        scrollToTopHandle.sendEmptyMessage(0);
                        timer.cancel();
                    }
                }, 150);
            }
        });
        // A tap on an already focused field does not refire the focus listener, so clicks schedule
        // the same delayed scroll.
        binding.etBankAccount.setOnClickListener(v -> {
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    scrollToTopHandle.sendEmptyMessage(0);
                    timer.cancel();
                }
            }, 150);
        });

        binding.tvFqa.setOnClickListener(v -> {
            ARouter.getInstance().build("/dy_module_mine_realname/RealNameAuthFQAPage").navigation();
        });

        // Passing false makes the picker list all twelve animals, so the stored id is the animal's
        // 1-based position.
        binding.rlZodiacNot.setOnClickListener(v -> {
            showChineseZodiacDialog(null, false);
        });

        binding.btnSubmit.setOnClickListener(v -> {
            btn_submit();
        });
    }

    List<Integer> zodiacIdList;

    private RelativeLayout rl_zodiacLayout;
    private ListView lv_list;
    private TextView tv_confirm;
    private ArrayList<String> chineseZodiacList;
    /**
     * Zodiac ids are 1-based: id n is shown as ZODIAC_LIST[n - 1], so id 5 shows the fifth entry.
     */
    private final String[] ZODIAC_LIST = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
    private final int UN_SELECT = -1;
    private final int IS_SELECTED = 0;
    /**
     * Set to IS_SELECTED by any tap in the picker list or by unPass; it is never reset to
     * UN_SELECT in this class.
     */
    private int choiceState = UN_SELECT;
    private int zodiacId_temp;//选中的生肖id临时变量，必须选中并点击了确定才会改变zodiacId的值，并且该变量只有在点击确认后才有意义
    private int zodiacId = UN_SELECT;//该变量真正标识生肖id，点击确认后才会改变
    /**
     * Builds a bottom sheet listing either the given server ids (typeYes) or all twelve animals. A
     * tap records position + 1 in zodiacId_temp; confirm copies it into zodiacId and then either
     * asks to save it to the server or just fills the form row.
     */
    private void showChineseZodiacDialog(List<Integer> zodiacIdList, boolean typeYes) {
        chineseZodiacList = new ArrayList<>();
        if (typeYes) {
            for (int zodiacId : zodiacIdList) {
                // Each server id maps through ZODIAC_LIST, so a list of [3, 7] yields two rows,
                // for ids 3 and 7, in that order.
                chineseZodiacList.add("生肖-" + ZODIAC_LIST[zodiacId - 1]);
            }
        } else {
            for (String zodiacName : ZODIAC_LIST) {
                chineseZodiacList.add("生肖-" + zodiacName);
            }
        }
        Dialog dialog = new Dialog(this, R.style.bottom_dialog);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_select_chinese_zodiac, null);
        dialog.setContentView(dialogView);
        ViewGroup.LayoutParams layoutParams = dialogView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        dialogView.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.Animation_Bottom_Dialog);
        rl_zodiacLayout = dialogView.findViewById(R.id.rl_zodiacLayout);
        lv_list = dialogView.findViewById(R.id.lv_list);
        tv_confirm = dialogView.findViewById(R.id.tv_confirm);
        ViewGroup.LayoutParams sheetLayoutParams = rl_zodiacLayout.getLayoutParams();
        // The sheet takes 367/780 of the device height; on a 1560-pixel-high device that is 734
        // pixels.
        sheetLayoutParams.height = AppUtils.getDeviceHeight(this) * 367 / 780;
        sheetLayoutParams.width = AppUtils.getDeviceWith(this);
        rl_zodiacLayout.setLayoutParams(sheetLayoutParams);

        ArrayAdapter arrayAdapter = new ArrayAdapter<String>(this,
                R.layout.dialog_select_chinese_zodiac_item,
                R.id.tv_chineseZodiacItem,
                chineseZodiacList);
        lv_list.setAdapter(arrayAdapter);
        lv_list.setOnItemClickListener((parent, view, position, id) -> {
            for (int i = 0; i < parent.getChildCount(); i++) {
                // Adapter positions differ from child indexes once the list scrolls: with first
                // visible position 2, a tap on position 5 recolors child 3, and only on-screen
                // rows change color.
                if (i == position - parent.getFirstVisiblePosition()) {
                    TextView tv = parent.getChildAt(position - parent.getFirstVisiblePosition()).findViewById(R.id.tv_chineseZodiacItem);
                    tv.setTextColor(ContextCompat.getColor(this, R.color.themColor));
                } else {
                    TextView tv = parent.getChildAt(i).findViewById(R.id.tv_chineseZodiacItem);
                    tv.setTextColor(ContextCompat.getColor(this, R.color.color_373737));
                }
            }
            choiceState = IS_SELECTED;
            // In the typeYes list this is a position in zodiacIdList, not a zodiac id; tapping the
            // second of [3, 7] stores 2.
            zodiacId_temp = (position + 1);
        });
        tv_confirm.setOnClickListener(v -> {
            // Confirm with no row ever tapped does nothing and leaves the sheet open.
            if (choiceState == IS_SELECTED) {
                zodiacId = zodiacId_temp;
                dialog.dismiss();
                if (typeYes) {
                    new CommonDialog(this).setTitle("生肖确认")
                            .setContent(Html.fromHtml("您的生肖为“" + "<font color=\"#EC4155\" style=\"font-weight:600\">"
                                    + chineseZodiacList.get(zodiacId - 1).substring(3) + "</font>" + "”" +
                                    "<br>" + "一经提交，无法更改"))
                            .isShowCancel(true)
                            .isShowConfirm(true)
                            .setConfirmName("确认")
                            .setConfirmClickListener(confirmDialog -> {
                                // Converts the stored position back to the server id: position 2
                                // in [3, 7] saves id 7.
                                realNameAuthPresenter.saveZodiac(zodiacIdList.get(zodiacId - 1));
                                confirmDialog.dismiss();
                            })
                            .setCancelClickListener(confirmDialog -> {
                                confirmDialog.dismiss();
                            }).show();
                } else {
                    // In the full twelve-item list the position equals the zodiac id, so it
                    // indexes ZODIAC_LIST directly.
                    binding.tvZodiacNot.setText(ZODIAC_LIST[zodiacId - 1]);
                    binding.tvZodiacNot.setTextColor(getResources().getColor(R.color.black_text_color));
                }
            }
        });
        dialog.show();
    }

    /**
     * Set by setAuthResult only when the record and its authInfo are non-null; the zodiac click
     * reads its zodiacList.
     */
    private AuthGetResultBean authGetResultBean;

    @SuppressLint("SetTextI18n")
    private void mainlad_not(AuthGetResultBean authGetResultBean) {
        EditTextFilterUtils.filterName(binding.etName);
        binding.tvHint1.setVisibility(View.GONE);
        binding.tvHint2.setVisibility(View.VISIBLE);
        binding.llRealNameAuthNot.setVisibility(View.VISIBLE);
        binding.tvTitle.setText("益友实名认证");
        binding.etName.setText("");
        binding.etIdCard.setText("");
        binding.etBankAccount.setText("");
    }

    /**
     * Mainland, verified: shows masked read-only data. The zodiac can be picked later only when
     * haveZodiac is not 1 and the server list is non-empty with at most 12 entries.
     */
    @SuppressLint("SetTextI18n")
    private void mainland_yes(AuthGetResultBean authGetResultBean) {
        binding.llRealNameAuthYes.setVisibility(View.VISIBLE);
        binding.llRealNameAuthNot.setVisibility(View.GONE);
        binding.btnSubmit.setVisibility(View.GONE);
        binding.tvHint1.setVisibility(View.GONE);
        binding.tvHint2.setVisibility(View.GONE);
        binding.tvTitle.setText("益友实名信息");
        binding.tvFqa.setVisibility(View.GONE);
        binding.tvNameAutTxt.setText(EditTextFilterUtils.name_colse(authGetResultBean.authInfo.realName));

        if (authGetResultBean.authInfo.haveZodiac == 1) { //有生肖信息
            // With haveZodiac set, a zodiac of 0 shows "-".
            if (authGetResultBean.authInfo.zodiac == 0) {
                binding.tvZodiacYes.setText("-");
                binding.tvZodiacYes.setClickable(false);
                binding.tvZodiacYes.setTextColor(getResources().getColor(R.color.black_text_color));
            } else {
                binding.tvZodiacYes.setClickable(false);
                // zodiac values 1 to 12 index ZODIAC_LIST; zodiac 1 shows the first entry.
                binding.tvZodiacYes.setText(ZODIAC_LIST[authGetResultBean.authInfo.zodiac - 1]);
                binding.tvZodiacYes.setTextColor(getResources().getColor(R.color.black_text_color));
            }
        } else { //无生肖信息
            // Only non-empty lists of at most 12 entries make the zodiac row selectable.
            if (authGetResultBean.authInfo.zodiacList != null &&
                    authGetResultBean.authInfo.zodiacList.size() > 0 &&
                    authGetResultBean.authInfo.zodiacList.size() <= 12) { //可选生肖信息不为空
                binding.tvZodiacYes.setClickable(true);
                binding.tvZodiacYes.setText("点击选择");
                binding.tvZodiacYes.setTextColor(getResources().getColor(R.color.themColor));
                // Keeps the server list in the field; the picker itself receives the list from
                // authGetResultBean at click time.
                zodiacIdList = authGetResultBean.authInfo.zodiacList;
            } else {
                binding.tvZodiacYes.setText("-");
                binding.tvZodiacYes.setClickable(false);
                binding.tvZodiacYes.setTextColor(getResources().getColor(R.color.black_text_color));
            }
        }

        binding.tvIDCardAuth.setText("大陆居民身份证");
        binding.tvIDCardAuthTxt.setText(authGetResultBean.authInfo.idNo);
        binding.tvBankAccountAuth.setText("银行卡实名");
        binding.tvBankAccountAuthTxt.setText(authGetResultBean.authInfo.bankCardNo);
    }

    @SuppressLint("SetTextI18n")
    private void taiwan_yes(AuthGetResultBean authGetResultBean) {
        binding.llRealNameAuthYes.setVisibility(View.VISIBLE);
        binding.llRealNameAuthNot.setVisibility(View.GONE);
        binding.btnSubmit.setVisibility(View.GONE);
        binding.tvHint1.setVisibility(View.GONE);
        binding.tvHint2.setVisibility(View.GONE);
        binding.tvTitle.setText("益友实名信息");
        binding.tvFqa.setVisibility(View.GONE);
        binding.tvNameAutTxt.setText(EditTextFilterUtils.name_colse(authGetResultBean.authInfo.realName));

        if (authGetResultBean.authInfo.haveZodiac == 1) { //有生肖信息
            if (authGetResultBean.authInfo.zodiac == 0) {
                binding.tvZodiacYes.setText("-");
                binding.tvZodiacYes.setClickable(false);
                binding.tvZodiacYes.setTextColor(getResources().getColor(R.color.black_text_color));
            } else {
                binding.tvZodiacYes.setClickable(false);
                binding.tvZodiacYes.setText(ZODIAC_LIST[authGetResultBean.authInfo.zodiac - 1]);
                binding.tvZodiacYes.setTextColor(getResources().getColor(R.color.black_text_color));
            }
        } else { //无生肖信息
            binding.tvZodiacYes.setText("-");
            binding.tvZodiacYes.setClickable(false);
            binding.tvZodiacYes.setTextColor(getResources().getColor(R.color.black_text_color));
        }

        binding.tvIDCardAuth.setText("台湾身份证");
        binding.tvIDCardAuthTxt.setText(authGetResultBean.authInfo.idNo);
        binding.tvBankAccountAuth.setText("台湾居民往来大陆通行证");
        // The second detail row holds passNo under the pass label instead of a bank card number.
        binding.tvBankAccountAuthTxt.setText(authGetResultBean.authInfo.passNo);
    }

    @SuppressLint("SetTextI18n")
    private void unPass(AuthGetResultBean authGetResultBean) {
        binding.tvHint1.setVisibility(View.VISIBLE);
        binding.tvHint2.setVisibility(View.VISIBLE);
        binding.llRealNameAuthNot.setVisibility(View.VISIBLE);
        binding.tvTitle.setText("益友实名认证");
        binding.etName.setText(authGetResultBean.authInfo.realName);
        binding.etName.setFocusable(false);
        binding.etName.setFocusableInTouchMode(false);
        binding.etName.setEnabled(false);
        // Dropping the key listener together with focus and enabled flags stops any typing into
        // the locked field.
        binding.etName.setKeyListener(null);
        binding.etName.setClearIconVisible(false);
        binding.etName.setTextColor(getResources().getColor(R.color.ceremony_hint_color));

        binding.etIdCard.setText(authGetResultBean.authInfo.idNo);
        binding.etIdCard.setTextColor(getResources().getColor(R.color.ceremony_hint_color));
        binding.etIdCard.setFocusable(false);
        binding.etIdCard.setFocusableInTouchMode(false);
        binding.etIdCard.setEnabled(false);
        binding.etIdCard.setKeyListener(null);
        binding.etIdCard.setClearIconVisible(false);

        // A recorded non-zero zodiac is locked: the arrow hides, the row stops responding, and the
        // recorded value counts as a made choice.
        if (authGetResultBean.authInfo.haveZodiac == 1 && authGetResultBean.authInfo.zodiac != 0) { //验证失败后不能更改生肖
            binding.imgZodiacArrow.setVisibility(View.GONE);
            binding.rlZodiacNot.setClickable(false);
            binding.tvZodiacNot.setText(ZODIAC_LIST[authGetResultBean.authInfo.zodiac - 1]);
            // Presetting both fields lets btn_submit pass its zodiac check without opening the
            // picker.
            choiceState = IS_SELECTED;
            zodiacId = authGetResultBean.authInfo.zodiac;
        }


        // The bank card is always cleared, so a resubmission needs a fresh card number.
        binding.etBankAccount.setText("");
    }

    /**
     * 获取intent
     */
    public void getIntentData() {
        // getIntExtra returns -1 when the extra is absent, so only an explicit MINE value skips
        // the network fetch.
        infoSource = getIntent().getIntExtra(CERTIFICATION_SOURCE, -1);
        beanData = (AuthGetResultBean) getIntent().getSerializableExtra(CERTIFICATION_BEAN);
    }

    @Override
    public void hideLoading() {
        pd.dismiss();
    }

    @Override
    public void killMyself() {
        finish();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setAuthResult(AuthGetResultBean authGetResultBean) {
        // Made visible first because initView hid it; the unknown-source branches hide it again.
        binding.llContent.setVisibility(View.VISIBLE);
        if (authGetResultBean != null && authGetResultBean.authInfo != null) {
            this.authGetResultBean = authGetResultBean;
            if (DATA_SOUURCE_MAINLAND.equals(authGetResultBean.authInfo.dataSource)) {
                switch (authGetResultBean.authInfo.verify) {
                    case REAL_NAME_NOT:
                        mainlad_not(authGetResultBean);
                        break;
                    case REAL_NAME_YES:
                        mainland_yes(authGetResultBean);
                        break;
                    case REAL_NAME_UN:
                        unPass(authGetResultBean);
                        break;
                    default:
                        binding.llContent.setVisibility(View.GONE);
                }
            } else if (DATA_SOUURCE_TAIWAN.equals(authGetResultBean.authInfo.dataSource)) {
                taiwan_yes(authGetResultBean);
            } else {
                binding.llContent.setVisibility(View.GONE);
            }
        } else {
            // No record is stored here, so authGetResultBean keeps any earlier value or stays
            // null.
            binding.llRealNameAuthNot.setVisibility(View.VISIBLE);
            binding.tvHint1.setVisibility(View.GONE);
            EditTextFilterUtils.filterName(binding.etName);
        }
    }

    @Override
    public void showLoading() {
        pd.show();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.toastShow(this, msg);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void submitResult(int status, String msg, int leftTimes, String errorCode) {
        if (status == 1) { //审核通过
            CommonDialog commonDialog = new CommonDialog(this);
            commonDialog.isShowTitle(false)
                    .setContent("实名认证信息审核通过")
                    .isShowCancel(false)
                    .setConfirmName("确定")
                    .setConfirmClickListener(dialog -> {
                        dialog.dismiss();
                        finish();
                    }).show();
        } else if (leftTimes > 0) {
            CommonNewDialog commonNewDialog = new CommonNewDialog(this);
            commonNewDialog.setTitle("认证失败")
                    .setContentBoldText("当日您还有" + leftTimes + "次认证机会")
                    .setContent(msg)
                    .setCancelName("常见错误原因")
                    .setConfirmName("确认")
                    .setConfirmClickListener(dialog -> {
                        dialog.dismiss();
                    }).setCancelClickListener(dialog -> {
                ARouter.getInstance().build("/dy_module_mine_realname/RealNameAuthFQAPage").navigation();
                dialog.dismiss();
            }).show();
        } else {
            // The no-times-today code shows only the fixed message; any other code also shows the
            // server's msg.
            if (errorCode.equals("user.auth.no.times.today")) {
                CommonNewDialog commonNewDialog = new CommonNewDialog(this);
                commonNewDialog.setTitle("认证失败")
                        .setContentBoldText("今日提交机会已用完")
                        .setCancelName("常见错误原因")
                        .setConfirmName("确认")
                        .isInterceptBackKay(true)
                        .setConfirmClickListener(dialog -> {
                            dialog.dismiss();
                            finish();
                        }).setCancelClickListener(dialog -> {
                    ARouter.getInstance().build("/dy_module_mine_realname/RealNameAuthFQAPage").navigation();
                    dialog.dismiss();
                }).show();
            } else {
                CommonNewDialog commonNewDialog = new CommonNewDialog(this);
                commonNewDialog.setTitle("认证失败")
                        .setContentBoldText("今日提交机会已用完")
                        .setContent(msg)
                        .setCancelName("常见错误原因")
                        .setConfirmName("确认")
                        .isInterceptBackKay(true)
                        .setConfirmClickListener(dialog -> {
                            dialog.dismiss();
                            finish();
                        }).setCancelClickListener(dialog -> {
                    ARouter.getInstance().build("/dy_module_mine_realname/RealNameAuthFQAPage").navigation();
                    dialog.dismiss();
                }).show();
            }
        }
    }

    @Override
    public void saveZodiacResult(int status, String msg) {
        ToastUtil.toastShow(this, msg);
        if (status == 1) { //保存成功
            finish();
        }
    }

    @Override
    public void setCardNumber(String number) {
        binding.etBankAccount.setText(number.trim());
        binding.etBankAccount.setSelection(binding.etBankAccount.getText().length());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to the superclass; this screen handles no activity results itself.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView and initView, which both need the inflated binding.
        binding = ActivityRealNameAuthBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

}
