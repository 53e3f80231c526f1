/*
 * Runs a goods detail screen whose title bar fades in as the page scrolls and whose tab strip
 * follows the header section that has reached that bar. Subclasses must bind the view fields and
 * assign headView in createHeadView before initView runs. initView then sizes the bar, builds the
 * presenter and view models, clears cached spec keys and installs the scroll, tab and label
 * listeners. Label lists from the presenter go through goodsAllLabels2View, which picks the active
 * label. Subclasses supply getCoinState and errorReloadClick and fill in the empty view callbacks
 * they need.
 */
package com.zaldenor.yigou.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsanor.withbiz.base.BaseActivity;
import com.dalsanor.withbiz.base.CommonUrl;
import com.dalsanor.withbiz.bean.AllLabelInfo;
import com.dalsanor.withbiz.bean.AttachInfo;
import com.dalsanor.withbiz.bean.BeforePay;
import com.dalsanor.withbiz.bean.BuyingDetail;
import com.dalsanor.withbiz.customview.NetErrorReloadView;
import com.dalsanor.withbiz.utils.AppUtils;
import com.dalsanor.withbiz.utils.ArouterKey;
import com.dalsanor.withbiz.utils.DYAgentUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.zaldenor.dy_module_teamoments.bean.FeedDto;
import com.zaldenor.yigou.R;
import com.zaldenor.yigou.bean.CHECK_CODE;
import com.zaldenor.yigou.bean.GoodDetail;
import com.zaldenor.yigou.bean.GoodsDetailsDataBean;
import com.zaldenor.yigou.bean.KillGoodsMessage;
import com.zaldenor.yigou.bean.LimitGoodsBean;
import com.zaldenor.yigou.bean.MemberInfo;
import com.zaldenor.yigou.customview.GoodsDetailsHeadView;
import com.zaldenor.yigou.customview.GoodsTitleTabView;
import com.zaldenor.yigou.customview.OrderSettingDialog;
import com.zaldenor.yigou.customview.PromotionActivityDialog;
import com.zaldenor.yigou.mvp.contract.GoodDetailContract;
import com.zaldenor.yigou.mvp.model.GoodDetailModel;
import com.zaldenor.yigou.mvp.presenter.GoodDetailPresenter;
import com.zaldenor.yigou.viewmodel.GoodsDetailViewModel;
import com.zaldenor.yigou.viewmodel.ShoppingCartViewModel;
import com.torvomex.RxBus.RxBus;
import com.torvomex.base.BaseResponse;
import com.torvomex.constants.AppConstants;
import com.torvomex.utils.CommonAppUtils;
import com.torvomex.utils.GsonUtils;
import com.torvomex.utils.LogUtil;
import com.torvomex.utils.NetUtil;
import com.torvomex.utils.SPUtils;
import com.torvomex.utils.StatusBarUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class BaseGoodsDetailActivity extends BaseActivity implements GoodDetailContract.View {
    /**
     * Intent extra key that initView reads the goods id from.
     */
    public static final String GOODID = "goodId";
    /**
     * onActivityResult sets isFromCouponDialog when this request code returns, whatever the result
     * code.
     */
    public static final int REQUEST_CODE_TEACOUPON_DIALOG = 11;
    /**
     * Read from the intent in onCreate along with the two source ids, and passed on through
     * getSenceTagData.
     */
    public String senceTag;
    public String sourceGoodsId, sourceProductId;

    int shopCartNum = 0;
    /**
     * Stays empty unless the intent carries a non-empty GOODID extra.
     */
    String goodID = "";
    public PromotionActivityDialog activityDialog;
    int currentSpecNum = 0; //规格数量
    /**
     * Sharing returns early while this is null, and the promotion dialog reads its refPid.
     */
    GoodDetail.Spec currentSpec;
    protected List<AttachInfo> imgs;

    public boolean isFromCouponDialog = false;
    public String productId;
    public String viewHideState = "";

    protected GoodDetailPresenter pdp;
    /**
     * Last vertical scroll offset the scroll listener saw.
     */
    int mDistance;

    protected GoodsDetailViewModel goodsViewModel;
    protected ShoppingCartViewModel cartViewModel;

    GoodsDetailsHeadView headView;

    ImageView goods_details_back;
    ImageView goods_details_share;
    RelativeLayout title_bg_layout;
    TextView goodsName;
    NestedScrollView goods_details_recycler;
    FrameLayout fl_good_detail;
    NetErrorReloadView netErrorReloadView;

    GoodsTitleTabView goods_tab;
    protected GoodDetail gd;
    CardView fl_bottom_view;
    ImageView iv_bottom_label;
    View bg_popu;
    /**
     * Height of the status bar plus the 45dp bar, in pixels, set in initView. A section counts as
     * reached once its window y is at or above this value.
     */
    private int mTitleHeight = 0;

    /**
     * Returns the label whose refPid matches the spec cached as JSON under "goods_current_spec".
     * Falls back to childPickInfo when nothing is cached or no refPid matches. Because initView
     * clears that key, the fallback wins unless the key has been written since.
     */
    private AllLabelInfo handleAllLabelInfo(ArrayList<AllLabelInfo> list, AllLabelInfo childPickInfo) {
        String specStr = SPUtils.getString(this, "goods_current_spec", "");
        if (!TextUtils.isEmpty(specStr)) {
            GoodDetail.Spec spec = GsonUtils.fromJson(specStr, GoodDetail.Spec.class);
            for (AllLabelInfo labelInfo : list) {
                if (labelInfo.getRefPid().equals(spec.refPid)) {
                    return labelInfo;
                }
            }
        }

        return childPickInfo;
    }

    /**
     * 商品限制组合条件
     */
    public static boolean isHasPrivilege(GoodDetail gd, int level, int matchType) {
        // A null or empty rule list puts no limit on anyone.
        List<Integer> levelRuleList = gd.levelRuleList;
        if (levelRuleList == null || levelRuleList.isEmpty()) {
            return true;
        }
        // Works on a copy, so removing 3 below leaves gd.levelRuleList unchanged.
        ArrayList<Integer> list = new ArrayList<>(gd.levelRuleList);
        // Rule value 3 demands matchType 1; the other values are the allowed levels. With rules
        // [3,2]: matchType 1 and level 2 gives true, while matchType 0 gives false. With rules [3]
        // alone, the list is empty after removal, so any level passes when matchType is 1.
        boolean matchTypeSuccess = !(matchType != 1 && list.contains(3));
        if (list.contains(3)) {
            // Integer.valueOf makes this remove the element 3 rather than the element at index 3.
            list.remove(Integer.valueOf(3));
        }
        boolean levelSuccess = list.contains(level) || list.isEmpty();
        return matchTypeSuccess && levelSuccess;
    }

    private void setListener() {
        // On each scroll, sets the title bar opacity from the offset, then picks the tab for the
        // section under the bar.
        goods_details_recycler.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                mDistance = scrollY;

                // Fade runs over the first 200dp of scroll. With 600px here and scrollY 300, alpha
                // becomes 127.5 and is cast to 127, and the tab and name get alpha 0.5.
                int headBg = CommonAppUtils.dip2px(BaseGoodsDetailActivity.this, 200);
                float alpha = 255f;
                if (mDistance <= headBg) {
                    float scale = (float) mDistance / headBg;
                    alpha = scale * 255f;
                    if (alpha >= 255f) {
                        alpha = 255f;
                    } else if (alpha < 0f) {
                        alpha = 0f;
                    }
                    title_bg_layout.getBackground().mutate().setAlpha((int) alpha);
                    float tabScale = alpha / 255f;
                    goods_tab.setAlpha(tabScale);
                    goodsName.setAlpha(tabScale);
                } else {
                    title_bg_layout.getBackground().mutate().setAlpha(255);
                    goods_tab.setAlpha(1f);
                    goodsName.setAlpha(1f);
                }

                // While fully transparent, the bar's touch listener returns false, so touches
                // reach the content under it. Otherwise the bar consumes them and the tabs accept
                // clicks.
                if ((int) alpha == 0) {
                    title_bg_layout.setOnTouchListener((v1, event) -> false);
                    goods_tab.setCanOnclick(false);
                } else {
                    title_bg_layout.setOnTouchListener((v1, event) -> true);
                    goods_tab.setCanOnclick(true);
                }

                // Window y positions of the reviews, recommend and detail sections. A y of 0 is
                // treated as not placed.
                int[] location = new int[2];
                headView.comment_layout.getLocationInWindow(location);
                int y2 = location[1];

                int[] location3 = new int[2];
                headView.mGoodsRecommendView.getLocationInWindow(location3);
                int y3 = location3[1];

                int[] location4 = new int[2];
                headView.tv_good_detail_title.getLocationInWindow(location4);
                int y4 = location4[1];

                // Later checks overwrite earlier ones, so the lowest section that has reached the
                // bar wins. Reviews count only if either the evaluate or report layout is visible.
                String currentTab = "商品";

                if (y2 != 0 && y2 <= mTitleHeight && (headView.mEvaluateLayout.getVisibility() == View.VISIBLE
                        || headView.mReportLayout.getVisibility() == View.VISIBLE)) {
                    currentTab = "评价";
                }
                if (y3 != 0 && y3 <= mTitleHeight && headView.mGoodsRecommendView.getVisibility() == View.VISIBLE) {
                    currentTab = "推荐";
                }

                if (y4 != 0 && y4 <= mTitleHeight) {
                    currentTab = "详情";
                }

                goods_tab.setTabCheck(currentTab);

            }
        });
    }

    /**
     * Reads NestedScrollView's private mScroller by reflection and calls abortAnimation to halt a
     * running fling before a tab jump. Any reflection failure is only printed, and the jump still
     * happens.
     */
    private void stopScroll() {
        try {
            Field scroller = NestedScrollView.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            Object scrollerObject = scroller.get(goods_details_recycler);
            Method method = scrollerObject.getClass().getDeclaredMethod("abortAnimation");
            method.setAccessible(true);
            method.invoke(scrollerObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void finishActivity() {
        finish();
    }

    /**
     * 商品分享,准备数据
     */
    protected void goods_details_share() {
        // Does nothing offline or while no spec is chosen.
        if (NetUtil.checkNet(this)) {
            if (currentSpec == null) {
                return;
            }

            // The share image stays empty when the spec has no img.
            String imgurl = "";
            if (currentSpec.img != null) {
                imgurl = AppUtils.convertImg2WebpWithW500H400(currentSpec.img.url);
            }

            // Sends the share event with goods id and name before opening the share screen.
            DYAgentUtils.sendData(this, "sc_spxq_fxsp", map -> {
                map.put("goodsId", gd.id);
                map.put("goodsName", gd.goodsName);
                return null;
            });

            HashMap<String, String> dyagent_map = new HashMap<>();
            dyagent_map.put("type", "1");
            dyagent_map.put("goodsId", gd.id);
            dyagent_map.put("productId", currentSpec.refPid);
            dyagent_map.put("goodsName", gd.goodsName);
            // Routes to the share activity. Both the mini program path and the H5 URL carry the
            // goods id and getCoinState(), and the URL also carries the spec refPid.
            // MINI_PROGRAM_TYPE is 2 in debug builds and 0 otherwise.
            ARouter.getInstance().build("/dy_module_app1/WXEntryActivity").withSerializable("share_dyagent_valuestring", dyagent_map)
                    .withString("share_goods_id", gd.id).withString("share_title_id", gd.goodsName + "_" + gd.id)
                    .withString("SHARE_IMG", imgurl)
                    .withString("SHARE_TYPE", "goods_detail")
                    .withString("SHARE_TITLE", gd.goodsName)
                    .withString("SHARE_CONTENT", gd.subTitle)
                    .withBoolean("SHARE_2_MINI_PROGRAM", true)
                    .withString("SHARE_2_MINI_PROGRAM_PATH", "pages/commodity/detail/detail?goodsId=" + gd.id + "&coinState=" + getCoinState())
                    .withBoolean("ISFOR521", false)
                    .withInt("MINI_PROGRAM_WIDTH", 500)
                    .withInt("MINI_PROGRAM_HEIGHT", 400)
                    .withInt("MINI_PROGRAM_TYPE", AppConstants.ISDEBUG ? 2 : 0)
                    .withString("SHARE_URL", CommonUrl.H5_BAISE_GOODS_URL + "/goods?goodsId=" + gd.id + "&refPid=" + currentSpec.refPid + "&coinState=" + getCoinState())
                    .withTransition(R.anim.push_buttom_in, R.anim.push_buttom_out)
                    .navigation(this);
        }

    }

    @Override
    public void goodsAllLabels2View(@Nullable ArrayList<AllLabelInfo> allLabelInfoList) {
        // A null or empty list leaves the header's current labels untouched.
        if (allLabelInfoList == null || allLabelInfoList.isEmpty()) {
            return;
        }

        headView.setAllLabelInfoList(allLabelInfoList);

        // With a productId from the intent, picks the label whose refPid equals it; otherwise
        // picks the first label with isDefault() == 1. Either way it may stay null.
        AllLabelInfo childPickInfo = null;
        if (!TextUtils.isEmpty(productId)) {
            for (AllLabelInfo allLabelInfo : allLabelInfoList) {
                if (productId.equals(allLabelInfo.getRefPid())) {
                    childPickInfo = allLabelInfo;
                    break;
                }
            }
        } else {
            for (AllLabelInfo allLabelInfo : allLabelInfoList) {
                if (allLabelInfo.isDefault() == 1) {
                    childPickInfo = allLabelInfo;
                    break;
                }
            }
        }

        // A cached spec overrides the choice above.
        childPickInfo = handleAllLabelInfo(allLabelInfoList, childPickInfo);

        // The header receives null here when no label matched.
        headView.setCurrentLabel(childPickInfo);
        headView.handleLabelDetail(childPickInfo);
        headView.handleGoodsLabels(childPickInfo);
    }

    /**
     * Empty hooks for subclasses to override; the base screen does nothing on these presenter
     * callbacks.
     */
    @Override
    public void bindData2View(GoodsDetailsDataBean gdb, GoodDetail.Spec topSpec, ArrayList<GoodDetail.Property> products) {

    }

    @Override
    public void shopCartNum2View(int cartNum) {
    }

    @Override
    public void bindData2LimitedView(@NonNull GoodDetail gd, @Nullable GoodDetail.Spec childInfo, int limitedCount, @Nullable LimitGoodsBean.Order order, @Nullable ArrayList<GoodDetail.Property> products, MemberInfo mi, KillGoodsMessage killGoodsMessage, ArrayList<FeedDto> communityFeeds) {

    }

    @Override
    public void addMyCartSucc() {

    }

    //购买页面
    @Override
    public void initOrderData(BuyingDetail detail) {

    }

    @Override
    public void goPayforGoods(BeforePay result, String payType, double payAmount, int currentSpecNum) {

    }

    @Override
    public void boxExChangeSuccess(CHECK_CODE result) {

    }

    @Override
    public void boxExChangeFaild(String msg) {

    }

    @Override
    public void showErrorMsg(BaseResponse errorBody) {

    }

    /**
     * Hands the presenter this activity as its context.
     */
    @Override
    public Activity getDayiContext() {
        return this;
    }


    protected void initGoodsLabel() {
        // A tap on the header's labels fetches their promotion labels. On success a new
        // PromotionActivityDialog is built each time, sized to sit above the bottom bar, and its
        // callbacks load product pages through cartViewModel and add items through the presenter
        // with quantity 1.
        headView.setOnClickLabelCallBack(labelList -> {
            cartViewModel.getActivityLabels(labelList, labelBeans -> {
                // Needs currentSpec to be set by the time a label is tapped, since its refPid is
                // read here.
                activityDialog = new PromotionActivityDialog(this, goodID, currentSpec.refPid);
                activityDialog.show(getWindow().getDecorView().getRootView(), getViewTopToRealBottom());
                activityDialog.bindPromotion(labelBeans);
                activityDialog.setGetProductListCallBack((s, integer) -> {
                    cartViewModel.getActivityProductList(s, integer, 1, null);
                    return null;
                });
                activityDialog.setAddCartCallBack(s -> {
                    pdp.addMyCart(s, 1);
                    return null;
                });
                activityDialog.getProductList(labelList, 1);
                return null;
            }, (throwable) -> {
                // Only codes 901 and 902 get a response: a dialog saying the promotion has ended,
                // whose confirm button reloads the labels. Other failures are ignored.
                if (throwable.getCode().equals("901") || throwable.getCode().equals("902")) {
                    OrderSettingDialog sendCodeTipDialog = new OrderSettingDialog("下次记得早点来哦", "好的", "活动已结束");
                    sendCodeTipDialog.show(getSupportFragmentManager(), "error_time");
                    sendCodeTipDialog.setConfirmCallBack(() -> {
                        sendCodeTipDialog.dismiss();
                        pdp.getGoodsAllLabels(goodID, null);
                        return null;
                    });
                }
                return null;
            });
        });

        // Product pages requested by the dialog arrive here and are bound to the most recently
        // created dialog. They are dropped when no dialog exists or the result is null.
        cartViewModel.getMActivityGoodsInfo().observe(this, result -> {
            if (activityDialog != null && result.getResult() != null) {
                activityDialog.bindGoodsListData(result.getResult());
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_TEACOUPON_DIALOG) {
            isFromCouponDialog = true;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window instead of resizing it when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Any of these extras may be null; getSenceTagData skips null and empty ones.
        senceTag = getIntent().getStringExtra("senceTag");
        sourceGoodsId = getIntent().getStringExtra("sourceGoodsId");
        sourceProductId = getIntent().getStringExtra("sourceProductId");
        productId = getIntent().getStringExtra("productId");
    }

    /**
     * Resets the image list, then runs the createHeadView hook, where subclasses must assign
     * headView before the listeners use it.
     */
    protected void initRecycleView() {
        imgs = new ArrayList<>();
        createHeadView();
    }

    protected abstract void errorReloadClick();

    protected void createHeadView() {

    }

    /**
     * Holds only the non-empty tag and source ids, so the map may be empty.
     */
    public HashMap<String, String> getSenceTagData() {
        HashMap<String, String> senceTagData = new HashMap<>();
        if (!TextUtils.isEmpty(senceTag)) {
            senceTagData.put("senceTag", senceTag);
        }

        if (!TextUtils.isEmpty(sourceGoodsId)) {
            senceTagData.put("sourceGoodsId", sourceGoodsId);
        }

        if (!TextUtils.isEmpty(sourceProductId)) {
            senceTagData.put("sourceProductId", sourceProductId);
        }

        return senceTagData;
    }

    protected void initView(@Nullable Bundle savedInstanceState) {
        ViewGroup.LayoutParams layoutParams = title_bg_layout.getLayoutParams();
        int statusHeight = StatusBarUtil.getStatusBarHeight(this);

        int width = CommonAppUtils.getDeviceWith(this);
        int height = CommonAppUtils.dip2px(this, 45);

        // With a 72px status bar and 45dp equal to 135px, the bar and mTitleHeight are 207px tall.
        mTitleHeight = height + statusHeight;

        layoutParams.width = width;
        layoutParams.height = mTitleHeight;
        title_bg_layout.setLayoutParams(layoutParams);

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(false)
                .navigationBarColor(R.color.white)
                .autoNavigationBarDarkModeEnable(true, 0.2f)
                .init();
        Intent intent = getIntent();
        String goodId = intent.getStringExtra(GOODID);
        viewHideState = intent.getStringExtra(ArouterKey.getVIEW_VISIBILE_STATE());
        if (!TextUtils.isEmpty(goodId)) {
            goodID = goodId;
        }

        // Starts fully transparent to match scroll offset 0.
        title_bg_layout.getBackground().mutate().setAlpha(0);
        goods_details_back.setImageResource(R.mipmap.title_back_gray);
        goods_details_share.setImageResource(R.mipmap.title_share_gray);

        pdp = new GoodDetailPresenter(new GoodDetailModel(), this);

        cartViewModel = new ViewModelProvider(this).get(ShoppingCartViewModel.class);
        goodsViewModel = new ViewModelProvider(this).get(GoodsDetailViewModel.class);

        // Clears cached spec values so that values stored before this screen opened don't steer
        // the label choice in handleAllLabelInfo.
        SPUtils.remove(this, "goods_current_spec");
        SPUtils.remove(this, "goods_current_spec_num");

        // Must come before setListener and initGoodsLabel, since both dereference headView.
        initRecycleView();

        setListener();
        SPUtils.remove(this, "goods_detail_des");
        goods_details_back.setOnClickListener(v -> finishActivity());
        goods_details_share.setOnClickListener(v -> goods_details_share());


        //点击商品信息跳转到顶部
        goodsName.setOnClickListener(v -> {
            goods_details_recycler.smoothScrollTo(0, 0);
        });

        initGoodsLabel();

        // A tab tap stops any fling, then scrolls by the gap between the section's window y and
        // the bar height. For example, a section at y 900 under a 207px bar scrolls by 693. "商品"
        // returns to the top, and an unknown tab name only stops the fling.
        goods_tab.setOnTabCheck(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String tabName) {
                stopScroll();
                switch (tabName) {
                    case "商品":
                        goods_details_recycler.scrollTo(0, 0);
                        break;
                    case "详情":
                        int[] location1 = new int[2];
                        headView.tv_good_detail_title.getLocationInWindow(location1);
                        int y3 = location1[1] - mTitleHeight;
                        LogUtil.d("mEvaluateLayout---->  ", "y3=" + y3);

                        goods_details_recycler.scrollBy(0, y3);
                        break;
                    case "评价":
                        int[] location = new int[2];
                        headView.comment_layout.getLocationInWindow(location);
                        int y = location[1] - mTitleHeight;
                        LogUtil.d("mEvaluateLayout---->  ", "y3=" + y);

                        goods_details_recycler.scrollBy(0, y);
                        break;
                    case "推荐":
                        int[] location2 = new int[2];
                        headView.mGoodsRecommendView.getLocationInWindow(location2);
                        int y2 = location2[1] - mTitleHeight;
                        LogUtil.d("mEvaluateLayout---->  ", "y3=" + y2);

                        goods_details_recycler.scrollBy(0, y2);
                        break;
                }

                return null;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Tears down the header's web view and event subscriptions.
        super.onDestroy();
        iwHelper = null;
        if (headView != null) {
            headView.destoryWebView();
            headView.unRegisterRxBus();
        }
    }

    @Override
    protected void onPause() {
        // Unregisters the activity and header from RxBus on pause, and onResume registers them
        // again, so bus events arrive only while the screen is in front.
        super.onPause();
        if (headView != null) {
            headView.unRegisterRxBus();
        }

        if (RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().unRegister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The isRegister check keeps a resume from registering twice.
        if (!RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().register(this);
        }

        if (headView != null) {
            headView.initRxBus();
        }
        // Reapplies the dark status bar font and navigation bar mode on each resume.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .autoNavigationBarDarkModeEnable(true, 0.2f)
                .init();
    }

    @Override
    public void setNetErrorView(int error) {
        if (fl_good_detail != null) {
            fl_good_detail.setVisibility(View.VISIBLE);
        }

        if (goods_details_recycler != null) {
            goods_details_recycler.setVisibility(View.GONE);
        }

        if (fl_bottom_view != null) {
            fl_bottom_view.setVisibility(View.GONE);
        }

        if (netErrorReloadView != null) {
            netErrorReloadView.setVisibility(error);
            netErrorReloadView.setOnReloadClickListener(new NetErrorReloadView.ReloadClickListener() {
                @Override
                public void onClick(View view) {
                    errorReloadClick();
                }
            });
        }
    }

    protected abstract int getCoinState();

    @Override
    protected boolean getLightMode() {
        return false;
    }

    public String getSenceTag() {
        return senceTag;
    }

    /**
     * Distance from the bottom bar's top to the physical screen bottom, including any navigation
     * bar, since real metrics are used. On a 2400px screen with the bar top at 2200, this gives
     * 200. It sizes the promotion dialog.
     */
    public int getViewTopToRealBottom() {
        int[] loc = new int[2];
        fl_bottom_view.getLocationOnScreen(loc);
        int topY = loc[1];
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        int totalHeight = dm.heightPixels;
        return totalHeight - topY;
    }

}
