/*
 * Runs a multi-step subscription appointment flow inside a full-screen bottom dialog. The steps
 * are a qualification check, an address step and a draw-code step, each shown as one page of a
 * RushViewPager. setData picks the starting step (0, 1 or 2) and its input object, and it must run
 * before the first show, because onCreate reads those fields to build only the pages from that
 * step onward. Each page's next listener moves the progress bar, passes data to the following page
 * and advances the pager. The results build up in dialogPojo, which the last page sends to the
 * confirm route.
 */
package com.zaldenor.yigou.rushAppointment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsanor.withbiz.bean.BuyingDetail;
import com.dalsanor.withbiz.customview.CommonNewDialog;
import com.dalsanor.withbiz.utils.AppUtils;
import com.zaldenor.yigou.R;
import com.zaldenor.yigou.bean.MyAddresses;
import com.zaldenor.yigou.bean.SubscribeRule;
import com.zaldenor.yigou.bean.SubscribeSubActivity;

import java.util.ArrayList;

public class RushAppointmentDialog extends Dialog {
    private Activity ctx;
    private RushViewPager vp_viewPager;
    private ArrayList<View> viewList;
    private ArrayList<View> confirmViewsList = new ArrayList<>();
    private View clickView;
    private String activityId;
    private String subActivityId;
    private String activityName;
    private String subActivityName;
    /**
     * Collects the sub-activity, address and lots-code list across the steps. It is replaced as a
     * whole by updateModifyDialogPojo.
     */
    private AppointmentPojo dialogPojo = new AppointmentPojo();
    /**
     * Request codes for this flow; RUSH_MODIFY_CONFIRM is the one passed to navigation below, so
     * the confirm page's result returns to the hosting Activity.
     */
    public static final int RUSH_SELECT_ADDRESS = 100;
    public static final int RUSH_MODIFY_ADDRESS = 200;
    public static final int RUSH_MODIFY_CONFIRM = 201;
    /**
     * Starts as the step passed to setData (0 check, 1 address, 2 code), then onPageSelected
     * overwrites it with the pager position.
     */
    private int pageIndex;
    /**
     * Width of the progress track in px; progressWidth is how much of it is filled.
     */
    private int contentWidth;
    private int progressWidth;
    private View v_progressLine;
    private View v_progressNode2;
    private View v_progressNode3;
    /**
     * Created in initProgress and later mutated by the next listeners, so initProgress must run
     * before any next click.
     */
    private RelativeLayout.LayoutParams layoutParams;
    private RushQualificationCheckView rushQualificationCheckView;
    private TextView tv_titleName;
    private ConstraintLayout ll_viewpagerInfo;
    private TextView tv_addressInfoTxt;
    private TextView tv_codeInfoTxt;
    private RushDrawLotsCodeView rushDrawLotsCodeView;
    private RushAppointmentModel rushAppointmentModel;
    private RushAddressView rushAddressView;

    private ArrayList<SubscribeRule> activityRuleList;

    private MyAddresses myAddresses;


    /**
     * Kept as an Activity because it is used for sizing, colours and navigating with a request
     * code.
     */
    public RushAppointmentDialog(@NonNull Activity context) {
        super(context, R.style.dialog);
        ctx = context;
    }

    /**
     * Fills the progress line to a quarter, half or all of the track for step 0, 1 or 2. Example:
     * a 1080px screen at density 3 gives 45dp=135px, so contentWidth=1080-270=810 and the widths
     * are 202 (integer division), 405 and 810. It colours tv_addressInfoTxt and tv_codeInfoTxt, so
     * onCreate must look those up first.
     */
    private void initProgress() {
        contentWidth = AppUtils.getDeviceWith(ctx) - AppUtils.dip2px(ctx, 45) * 2;
        v_progressLine = findViewById(R.id.v_progressLine);
        v_progressNode2 = findViewById(R.id.v_progressNode2);
        v_progressNode3 = findViewById(R.id.v_progressNode3);

        // Node 3 is hidden first and shown again only for step 2.
        v_progressNode3.setVisibility(View.GONE);
        if (pageIndex == 0) {
            progressWidth = contentWidth / 4;
            v_progressNode2.setVisibility(View.GONE);
        }
        if (pageIndex == 1) {
            progressWidth = contentWidth / 2;
            v_progressNode2.setVisibility(View.VISIBLE);
            tv_addressInfoTxt.setTextColor(ctx.getResources().getColor(R.color.font_gary_dark));
        }
        if (pageIndex == 2) {
            progressWidth = contentWidth;
            v_progressNode2.setVisibility(View.VISIBLE);
            v_progressNode3.setVisibility(View.VISIBLE);
            tv_addressInfoTxt.setTextColor(ctx.getResources().getColor(R.color.font_gary_dark));
            tv_codeInfoTxt.setTextColor(ctx.getResources().getColor(R.color.font_gary_dark));
        }
        // Height 7 and margins 2 are raw pixels, not dp.
        layoutParams = new RelativeLayout.LayoutParams(progressWidth,
                7);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.leftMargin = 2;

        layoutParams.rightMargin = 2;
        v_progressLine.setLayoutParams(layoutParams);

    }

    /**
     * Builds only the pages from the starting step onward, so the pager holds 3 - pageIndex views
     * and position 0 is always the starting step. For any other pageIndex no page or listener is
     * created.
     */
    private void initViewPager() {
        rushAppointmentModel = new RushAppointmentModel();
        vp_viewPager = findViewById(R.id.vp_viewPager);
        vp_viewPager.setPageTransformer(true, new GalleryTransformer());
        viewList = new ArrayList<>();
        if (pageIndex == 0) {
            rushQualificationCheckView = new RushQualificationCheckView(ctx, activityId, subActivityId, activityName, subActivityName, activityRuleList, RushAppointmentDialog.this);
            rushAddressView = new RushAddressView(ctx, activityId, subActivityId, activityName, subActivityName, RushAppointmentDialog.this);
            rushDrawLotsCodeView = new RushDrawLotsCodeView(ctx, activityId, subActivityId, activityName, subActivityName, RushAppointmentDialog.this);
            viewList.add(rushQualificationCheckView);
            viewList.add(rushAddressView);
            viewList.add(rushDrawLotsCodeView);
            RushViewPagerAdapter rushViewPagerAdapter = new RushViewPagerAdapter(viewList);
            vp_viewPager.setAdapter(rushViewPagerAdapter);
            vp_viewPager.setViewForPosition(rushQualificationCheckView, 0);
            setAdapter();
            // The check starts as soon as the dialog is created; dismiss cancels it.
            rushQuaCheckBiz();
            rushAddressBiz();
            rushDrawLotsCodeBiz();
        }
        if (pageIndex == 1) {
            rushAddressView = new RushAddressView(ctx, activityId, subActivityId, activityName, subActivityName, RushAppointmentDialog.this);
            // The check step that would normally supply the addresses is skipped, so the list from
            // setData is given directly.
            rushAddressView.setViewData(myAddresses);
            rushDrawLotsCodeView = new RushDrawLotsCodeView(ctx, activityId, subActivityId, activityName, subActivityName, RushAppointmentDialog.this);
            viewList.add(rushAddressView);
            viewList.add(rushDrawLotsCodeView);
            RushViewPagerAdapter rushViewPagerAdapter = new RushViewPagerAdapter(viewList);
            vp_viewPager.setAdapter(rushViewPagerAdapter);
            vp_viewPager.setViewForPosition(rushAddressView, 0);
            setAdapter();
            rushAddressBiz();
            rushDrawLotsCodeBiz();
        }
        if (pageIndex == 2) {
            rushDrawLotsCodeView = new RushDrawLotsCodeView(ctx, activityId, subActivityId, activityName, subActivityName, RushAppointmentDialog.this);
            // lotsCodesBean is null here if setData returned early on a null object.
            rushDrawLotsCodeView.setViewData(lotsCodesBean);
            viewList.add(rushDrawLotsCodeView);
            RushViewPagerAdapter rushViewPagerAdapter = new RushViewPagerAdapter(viewList);
            vp_viewPager.setAdapter(rushViewPagerAdapter);
            vp_viewPager.setViewForPosition(rushDrawLotsCodeView, 0);
            setAdapter();
            rushDrawLotsCodeBiz();
        }
    }

    /**
     * On next it stores the chosen address, fills the progress line, reveals node 3, hands the
     * lots codes to the code page and moves one page forward. It does nothing when already on the
     * last page.
     */
    private void rushAddressBiz() {
        rushAddressView.setNextClickListener(pojo -> {
            if (vp_viewPager.getCurrentItem() < viewList.size() - 1) {
                this.dialogPojo.setAddress(pojo.getAddress());
                layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                v_progressLine.setLayoutParams(layoutParams);
                v_progressNode3.setVisibility(View.VISIBLE);
                tv_codeInfoTxt.setTextColor(ctx.getResources().getColor(R.color.font_gary_dark));
                rushDrawLotsCodeView.setViewData(pojo.getLotsCodesBean());
                vp_viewPager.setCurrentItem(vp_viewPager.getCurrentItem() + 1);
            }
        });
    }


    /**
     * Final step: copies the lots-code list and overwrites the address only when the page supplies
     * one. Otherwise the address from the address step or from setData is kept. It then routes to
     * the confirm page with the pojo and ids. The dialog itself stays open.
     */
    private void rushDrawLotsCodeBiz() {
        rushDrawLotsCodeView.setNextClickListener(pojo -> {
            this.dialogPojo.setLotsCodesList(pojo.getLotsCodesList());
            if (pojo.getAddress() != null) {
                this.dialogPojo.setAddress(pojo.getAddress());
            }
            ARouter.getInstance()
                    .build("/dy_module_yigou/LotConfirmPage")
                    .withSerializable("appointmentpojo", this.dialogPojo)
                    .withString("subActivityId", subActivityId)
                    .withString("activityId", activityId)
                    .withString("activityName", activityName)
                    .withString("subActivityName", subActivityName)
                    .navigation(ctx, RUSH_MODIFY_CONFIRM);
        });
    }

    /**
     * On next it fills the progress line to half, shows node 2, passes the address list to the
     * address page and advances one page.
     */
    private void rushQuaCheckBiz() {
        rushQualificationCheckView.startCheck(0);
        rushQualificationCheckView.setNextClickListener(pojo -> {
            if (vp_viewPager.getCurrentItem() < viewList.size() - 1) {
                progressWidth = contentWidth / 2;
                layoutParams.width = progressWidth;
                v_progressLine.setLayoutParams(layoutParams);
                v_progressNode2.setVisibility(View.VISIBLE);
                tv_addressInfoTxt.setTextColor(ctx.getResources().getColor(R.color.font_gary_dark));
                rushAddressView.setViewData(pojo.getMyAddressesBean());

                vp_viewPager.setCurrentItem(vp_viewPager.getCurrentItem() + 1);
            }
        });
    }


    /**
     * Only registers a page-change listener. Each initViewPager branch calls it once.
     */
    private void setAdapter() {
        vp_viewPager.addOnPageChangeListener(new RushViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // position is an index in viewList, not a step number.
                pageIndex = position;
                vp_viewPager.resetHeight(position);
                vp_viewPager.setViewForPosition(viewList.get(position), position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Besides closing, it stops a running check and re-enables the view set through
     * setClickAbleView.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (rushQualificationCheckView != null) {
            rushQualificationCheckView.cancelCheck();
        }
        if (clickView != null) {
            clickView.setClickable(true);
        }
    }

    /**
     * Back and outside touches are disabled, so the close icon is the only way out.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rush_qualification);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        findViewById(R.id.iv_close).setOnClickListener(v -> {
            // Asks for confirmation whenever pageIndex > 0. Example: a dialog started at step 1
            // that never changes page still has pageIndex 1 and prompts. A flow started at step 0
            // that has moved to the address page has pageIndex 1 and prompts too. Staying on the
            // check page closes at once.
            if (pageIndex > 0) {
                CommonNewDialog commonNewDialog = new CommonNewDialog(ctx);
                commonNewDialog.setTitle("您未完成预约").setContentBoldText("确定放弃申购预约吗？")
                        .setCancelClickListener(v1 -> {
                            commonNewDialog.dismiss();
                        })
                        .setConfirmClickListener(v2 -> {
                            commonNewDialog.dismiss();
                            dismiss();
                        })
                        .show();
            } else {
                dismiss();
            }
        });
        tv_titleName = findViewById(R.id.tv_titleName);
        tv_titleName.setText("预约申购");
        ll_viewpagerInfo = findViewById(R.id.ll_viewpagerInfo);
        ll_viewpagerInfo.setVisibility(View.VISIBLE);
        // These must be found before initViewPager and initProgress, which recolour them.
        tv_addressInfoTxt = findViewById(R.id.tv_addressInfoTxt);
        tv_codeInfoTxt = findViewById(R.id.tv_codeInfoTxt);
        initViewPager();
        initProgress();
        confirmViewsList.add(findViewById(R.id.iv_goodsImg));
        confirmViewsList.add(findViewById(R.id.ll_goodsTitle));
        confirmViewsList.add(findViewById(R.id.ll_addressTitle));
        confirmViewsList.add(findViewById(R.id.rl_lotsCodeNum));
        confirmViewsList.add(findViewById(R.id.ll_btnLayout));
    }

    private RushCheckRuleBean rushCheckRuleBean;
    private LotsCodesBean lotsCodesBean;

    /**
     * The type of object depends on pageIndex: RushCheckRuleBean for 0 (it must be non-null),
     * MyAddresses for 1, LotsCodesBean for 2. subActivity is stored for every step.
     */
    public void setData(String activityId, String subActivityId, String activityName, String subActivityName, int pageIndex, Object object, SubscribeSubActivity subscribeSubActivity) {
        this.activityId = activityId;
        this.subActivityId = subActivityId;
        this.activityName = activityName;
        this.subActivityName = subActivityName;
        this.pageIndex = pageIndex;
        this.dialogPojo.subActivity = subscribeSubActivity;
        if (pageIndex == 0) {
            rushCheckRuleBean = (RushCheckRuleBean) object;
            activityRuleList = rushCheckRuleBean.ruleRow;
        }
        if (pageIndex == 1) {
            myAddresses = (MyAddresses) object;
        }
        if (pageIndex == 2) {
            // A null object leaves lotsCodesBean unset and the pojo without an address. A null
            // lotteryCode keeps the bean but also skips the address.
            if (object == null)
                return;
            lotsCodesBean = (LotsCodesBean) object;
            if (lotsCodesBean.lotteryCode == null) return;
            this.dialogPojo.setAddress(lotsCodesBean.addresses);
        }
    }


    /**
     * Shows the message and the retry button, then sets the text by code. Retry is hidden for
     * 10006 and 10008. Codes not listed leave the text unchanged but visible. code must be
     * non-null, because a switch on a null String throws NullPointerException.
     */
    public void setNetErr(String code, TextView tv_qualificationResultTxt, Button btn_repeat) {
        tv_qualificationResultTxt.setVisibility(View.VISIBLE);
        btn_repeat.setVisibility(View.VISIBLE);
        switch (code) {
            case "10000":
            case "10001":
            case "10002":
            case "10003":
                tv_qualificationResultTxt.setText("网络异常，请稍后重试。");
                break;
            case "10005":
                tv_qualificationResultTxt.setText("活动未开始");
                break;
            case "10006":
                tv_qualificationResultTxt.setText("活动已结束");
                btn_repeat.setVisibility(View.GONE);
                break;
            case "10007":
                tv_qualificationResultTxt.setText("预约未开始");
                break;
            case "10008":
                tv_qualificationResultTxt.setText("预约已结束");
                btn_repeat.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    public void show() {
        // Guards against showing the dialog twice.
        if (!isShowing()) {
            super.show();
        }
    }

    /**
     * Needs onCreate to have run, since rushDrawLotsCodeView is built there. The new pojo's
     * address is pushed into the code page.
     */
    public void updateModifyDialogPojo(AppointmentPojo pojo) {
        this.dialogPojo = pojo;
        rushDrawLotsCodeView.setAddress(dialogPojo.address);
    }

    /**
     * rushAddressView exists only when the flow started at step 0 or 1.
     */
    public void updateSelectAddress(BuyingDetail.Addresses a) {
        rushAddressView.updateSelectAddress(a);
    }

    public void setClickAbleView(View view) {
        clickView = view;
    }
}
