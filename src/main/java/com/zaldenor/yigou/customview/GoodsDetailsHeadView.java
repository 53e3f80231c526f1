/*
 * Renders the top of a product detail screen. It shows a square banner of images and videos, the
 * name and price, a promotion countdown, labels, services, parameter rows, the report and
 * evaluation sections, recommendations and an HTML description in a WebView. bindData is the main
 * entry: it stores the product and chosen spec, rebuilds the banner only when its media change,
 * and fans out to the section handlers. After initRxBus, spec changes arrive in
 * handleSelectGoodsSpec, which swaps defaultSpec and re-runs the price, promotion and label
 * rendering. gd, defaultSpec, num, imgs and one shared videoView tie these paths together;
 * unRegisterRxBus, stopAllTask and destoryWebView release the bus registration, the countdown and
 * the WebView.
 */
package com.zaldenor.yigou.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsanor.withbiz.bean.ActivityLabelBean;
import com.dalsanor.withbiz.bean.AllLabelInfo;
import com.dalsanor.withbiz.bean.LabelDetail;
import com.dalsanor.withbiz.constants.RXBusCodeConstants;
import com.dalsanor.withbiz.countdownview.CountdownView;
import com.dalsanor.withbiz.customview.FlowLayout;
import com.dalsanor.withbiz.databinding.GoodsServicesItemViewBinding;
import com.dalsanor.withbiz.utils.AppUtils;
import com.dalsanor.withbiz.utils.ClickUtilsKt;
import com.dalsanor.withbiz.utils.DYAgentUtils;
import com.dalsanor.withbiz.utils.DoubleMathUtils;
import com.dalsanor.withbiz.utils.GlideUtilKt;
import com.dalsanor.withbiz.utils.GoodsUtil;
import com.dalsanor.withbiz.utils.StringUtil;
import com.github.iielse.imageviewer.ImageViewerBuilder;
import com.github.iielse.imageviewer.core.Transformer;
import com.github.iielse.imageviewer.widgets.video.BannerVideoView;
import com.zaldenor.dy_module_teamoments.bean.FeedDto;
import com.zaldenor.dy_module_teamoments.bean.FeedImageBean;
import com.zaldenor.dy_module_teamoments.utils.SimpleImageLoader;
import com.zaldenor.yigou.R;
import com.zaldenor.yigou.activity.GoodsDetailsActivity;
import com.zaldenor.yigou.adapter.GoodsDetailBannerAdapter;
import com.zaldenor.yigou.bean.GoodDetail;
import com.zaldenor.yigou.bean.GoodsDetailBannerInfo;
import com.zaldenor.yigou.utils.GoodsDetailUtils;
import com.zaldenor.yigou.utils.MyOverlayCustomizer2;
import com.zaldenor.yigou.utils.YiGouUtils;
import com.torvomex.RxBus.RxBus;
import com.torvomex.RxBus.RxSubscribe;
import com.torvomex.glideConfig.GlideApp;
import com.torvomex.utils.CommonAppUtils;
import com.torvomex.utils.GsonUtils;
import com.torvomex.utils.LogUtil;
import com.torvomex.utils.MD5Util;
import com.torvomex.utils.SPUtils;
import com.torvomex.utils.TimeServiceManager;
import com.torvomex.utils.Utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.photos.PhotoListProvider;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

/**
 * Uses itself as the inflation root, so every view field below is looked up among its own children
 * in initView.
 */
public class GoodsDetailsHeadView extends LinearLayout {
    View view;
    RelativeLayout goods_details_viewpager_layout;
    ViewPager goods_details_viewpager;
    TextView goods_details_goodsName;
    TextView goods_details_subTitle;
    TextView goods_details_price;
    TextView goodsDetails_spec;
    /**
     * Public so the host can reach it; bindData shows and re-enables it on each bind and hides it
     * when the spec's sales scene is 4.
     */
    public TextView goodsDetails_spec_select;
    public ConstraintLayout cl_select_spec;
    View view_divide;
    LinearLayout goodsDetails_service_layout;
    FlowLayout ll_service_container;
    LinearLayout clwc_goods_label_layout;
    ImageView clwc_goods_label_more;
    FlowLayout clwc_goods_label;
    FlowLayout goods_label;
    LinearLayout goodsDetails_information_layout;
    LinearLayout ll_goods_info_des;
    /**
     * Cast to AppCompatActivity in clickMoreLabelIcon and to FragmentActivity in showFullScreen,
     * so those paths need an activity context.
     */
    Context mContext;
    /**
     * 当前商品信息
     **/
    GoodDetail gd;
    /**
     * 商品规格
     */
    ArrayList<GoodDetail.Spec> goodsSpecs;
    /**
     * Replaced by gd.service in bindData when the product has services; the service dialog shows
     * whatever list is held here at click time.
     */
    List<GoodDetail.PromotionOrService> mServiceList = new ArrayList<>();
    /**
     * Created on the first service click and reused afterwards.
     */
    private MyPopDialog dialog;
    TextView tv_detail_original_price;
    public TextView tv_good_detail_title;
    WebView tv_detail_html;

    /**
     * 当前选择购买数量*
     */
    int num = 1;
    /**
     * 默认商品规格**
     */
    GoodDetail.Spec defaultSpec;

    /**
     * Index of defaultSpec in goodsSpecs; bindData sets it with indexOf, giving -1 when the spec
     * is not in the list, and handleSelectGoodsSpec copies it from the message.
     */
    public int position = 0;
    public String ruleId = "";
    View bottomView;
    /**
     * Copied from isLimited() on each bindData; it selects the countdown branches in handleTime
     * and the tick listener, and the analytics event in showReturnYCDialog.
     */
    boolean isLimiteGoods = false;
    public LinearLayout comment_layout;
    /**
     * 轮播图**
     */
    ArrayList<GoodsDetailBannerInfo> imgs;

    TextView tv_remain_days;
    CountdownView countdownView;
    /**
     * cl_promotion_container holds the whole promotion strip; cl_bg_promote is the part the
     * countdown logic hides once fifteen or more days remain.
     */
    ConstraintLayout cl_promotion_container, cl_bg_promote;

    /**
     * 商品选择详情的popupwindow**
     */
    public SelectSpecPopupBase specPopup;
    //获取屏幕宽度
    int mScreenWidth;
    /**
     * Shows "current/total" for the banner; it is hidden while a video plays and while the day
     * label or live countdown takes its place.
     */
    TextView tv_indicator_show;

    /**
     * 底部主要的标签
     */
    ImageView iv_bottom_label;
    /**
     * Built once by the first initViewPager call; its null state is what marks the first banner
     * setup.
     */
    GoodsDetailBannerAdapter adapter;
    /**
     * Supplied through setbackgroundView; the spec popup hides it and receives it, so it must be
     * set before the spec row is tapped.
     */
    View bg_popu;
    /**
     * Tip row for the first entry returned by getDuoJianListSize, filled in handleLabelDetail.
     */
    private LinearLayout promotion_tips_layout;
    private TextView promotion_des;
    private ImageView promotion_icon;
    /**
     * Set by bindData and sent with the limited-goods event in showReturnYCDialog.
     */
    private String activityId;

    // 商城标签集合
    private ArrayList<AllLabelInfo> mAllLabelInfos;
    // 当前商品规格的商城标签
    private AllLabelInfo mCurrentLabel;


    /**
     * Report section, shown only when the product's report flag is 1.
     */
    public LinearLayout mReportLayout;
    /**
     * 测评标题头**
     */
    LinearLayout mReportTitleView;
    /**
     * 测评的详细信息**
     */
    GoodsReportLayout mReportLinearLayout;


    /**
     * 评价主布局*
     */
    public LinearLayout mEvaluateLayout;
    /**
     * 评价标题头**
     */
    LinearLayout mEvaluateTitleView;
    /**
     * 评价的详细信息**
     */
    LinearLayout mEvaluateLinearLayout;

    /**
     * 为你推荐**
     */
    public GoodsRecommendView mGoodsRecommendView;

    /**
     * Stored by setGoodDetail.
     */
    View goodDetail;

    /**
     * Chains to the three-argument constructor, which inflates the layout and wires the views.
     */
    public GoodsDetailsHeadView(Context context) {
        this(context, null);
        mContext = context;
    }

    /**
     * Also chains to the three-argument constructor, with a default style attribute of 0.
     */
    public GoodsDetailsHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    /**
     * Inflation must come before initView, because every findViewById there searches the children
     * this inflate attaches.
     */
    public GoodsDetailsHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        view = LayoutInflater.from(context).inflate(R.layout.goods_details_head_layout, this);
        initView(view);
    }

    /**
     * Needs bindData (gd, defaultSpec) and setbackgroundView before the first tap. The backdrop is
     * hidden and the popup gets the current product, quantity and spec before it is anchored to
     * the bottom of this view, then receives the backdrop view.
     */
    protected void goodsDetails_spec_select() {
        bg_popu.setVisibility(GONE);
        specPopup.setInitData(gd, num, defaultSpec);
        YiGouUtils.setPopupWindowTouchModal(specPopup, false);
        specPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        specPopup.setSpecBgView(bg_popu);
    }

    //附加标签获取
    protected TextView getPromotionLabel(String text) {
        // Builds a pill label 21dp high with the theme text colour and 4dp of side padding;
        // handleLabelDetail puts these into clwc_goods_label.
        TextView goodsLabel = new TextView(mContext);
        goodsLabel.setText(text);
        goodsLabel.setGravity(Gravity.CENTER);
        int height = AppUtils.dip2px(mContext, 21);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        goodsLabel.setLayoutParams(layoutParams);
        goodsLabel.setTextColor(getResources().getColor(R.color.themColor));
        goodsLabel.setTextSize(13);
        goodsLabel.setBackground(ContextCompat.getDrawable(mContext, R.drawable.goods_promotion_lables_bg));
        goodsLabel.setPadding(CommonAppUtils.dip2px(mContext, 4), 0, CommonAppUtils.dip2px(mContext, 4), 0);
        return goodsLabel;
    }

    //商品标签
    protected TextView getGoodsLabel(String text, boolean hasRetrieveYCLabel) {
        // Same pill shape as getPromotionLabel but with its own colour and background. When
        // hasRetrieveYCLabel is true it also gets a trailing icon, and taps go through
        // clickNoMultiple to the return-coupon dialog.
        TextView goodsLabel = new TextView(mContext);
        goodsLabel.setText(text);
        goodsLabel.setGravity(Gravity.CENTER);
        int height = AppUtils.dip2px(mContext, 21);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        goodsLabel.setLayoutParams(layoutParams);
        goodsLabel.setTextColor(getResources().getColor(R.color.color_915B1A));
        goodsLabel.setTextSize(13);


        goodsLabel.setBackground(ContextCompat.getDrawable(mContext, R.drawable.goods_lables_bg));

        goodsLabel.setPadding(CommonAppUtils.dip2px(mContext, 4), 0, CommonAppUtils.dip2px(mContext, 4), 0);
        if (hasRetrieveYCLabel) {
            addArrow(goodsLabel, R.mipmap.goods_label_icon);
            ClickUtilsKt.clickNoMultiple(goodsLabel, t -> {
                showReturnYCDialog();
                return null;
            });
        }

        return goodsLabel;
    }

    /**
     * setCompoundDrawables draws with the drawable's current bounds, so setBounds to its minimum
     * size is needed or the icon would be zero-sized. The icon goes on the right and replaces any
     * other compound drawables, with 1dp of gap.
     */
    private void addArrow(TextView goodsLabel, @DrawableRes int drawValue) {
        Drawable drawable = ContextCompat.getDrawable(mContext, drawValue);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        goodsLabel.setCompoundDrawables(null, null, drawable, null);
        goodsLabel.setCompoundDrawablePadding(AppUtils.dip2px(mContext, 1));
    }

    /**
     * Runs once from the constructor; it finds the views, creates the spec popup and registers the
     * click, countdown and interval listeners that later read gd and defaultSpec.
     */
    private void initView(View view) {
        iv_bottom_label = view.findViewById(R.id.iv_bottom_label);
        goods_details_viewpager_layout = view.findViewById(R.id.goods_details_viewpager_layout);
        goods_details_viewpager = view.findViewById(R.id.goods_details_viewpager);
        // This indicator is never added to the layout here. It only relays ViewPager page changes
        // to ShowPageNavigator through ViewPagerHelper.
        magic_indicator = new MagicIndicator(mContext);

        goods_details_goodsName = view.findViewById(R.id.goods_details_goodsName);
        goods_details_subTitle = view.findViewById(R.id.goods_details_subTitle);
        goods_details_price = view.findViewById(R.id.goods_details_price);
        goodsDetails_spec = view.findViewById(R.id.goodsDetails_spec_show_content);
        goodsDetails_spec_select = view.findViewById(R.id.goodsDetails_spec_select);
        cl_select_spec = view.findViewById(R.id.cl_select_spec);
        view_divide = view.findViewById(R.id.view_divide);
        goodsDetails_service_layout = view.findViewById(R.id.goodsDetails_service_layout);
        ll_service_container = view.findViewById(R.id.ll_service_container);
        clwc_goods_label_layout = view.findViewById(R.id.clwc_goods_label_layout);
        price_layout_line = view.findViewById(R.id.price_layout_line);
        clwc_goods_label = view.findViewById(R.id.clwc_goods_label);
        goods_label = view.findViewById(R.id.goods_label_2);
        tv_remain_days = view.findViewById(R.id.tv_remain_days);
        countdownView = view.findViewById(R.id.countdownView);
        tv_show_yestaecoin_title = view.findViewById(R.id.tv_show_yestaecoin_title);
        tv_show_yestaecoin_subtitle = view.findViewById(R.id.tv_show_yestaecoin_subtitle);
        cl_bg_promote = view.findViewById(R.id.cl_bg_promote);
        cl_promotion_container = view.findViewById(R.id.cl_promotion_container);
        goodsDetails_information_layout = view.findViewById(R.id.goodsDetails_information_layout);
        ll_goods_info_des = view.findViewById(R.id.ll_goods_info_des);
        tv_detail_original_price = view.findViewById(R.id.tv_detail_original_price);
        tv_good_detail_title = view.findViewById(R.id.tv_good_detail_title);
        tv_indicator_show = view.findViewById(R.id.tv_indicator_show);
        tv_detail_html = view.findViewById(R.id.tv_detail_html);
        clwc_goods_label_more = view.findViewById(R.id.clwc_goods_label_more);

        promotion_tips_layout = view.findViewById(R.id.promotion_tips_layout);
        promotion_des = view.findViewById(R.id.promotion_des);
        promotion_icon = view.findViewById(R.id.promotion_icon);
        comment_layout = view.findViewById(R.id.comment_layout);
        mReportLayout = view.findViewById(R.id.good_detail_report_layout);
        mReportTitleView = view.findViewById(R.id.good_detail_report_title);
        mReportLinearLayout = view.findViewById(R.id.detail_report_view);
        mEvaluateLayout = view.findViewById(R.id.good_detail_evaluate_layout);
        mEvaluateTitleView = view.findViewById(R.id.good_detail_evaluate_title);
        mEvaluateLinearLayout = view.findViewById(R.id.detail_evaluate_linearlayout);
        mGoodsRecommendView = view.findViewById(R.id.goods_recommend);
        // Device width, used to make the banner square.
        mScreenWidth = CommonAppUtils.getDeviceWith(mContext);
        // The popup is created here once and reused; ADJUST_PAN makes the soft keyboard pan the
        // window instead of resizing it.
        specPopup = new SelectSpecPopup(mContext);
        specPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        YiGouUtils.setUpWebViewDefaults(tv_detail_html, true);
        // Ignored for sales scene 4, matching bindData, which hides the select arrow for that
        // scene; defaultSpec must already be bound.
        cl_select_spec.setOnClickListener(v -> {
            if (defaultSpec.getSalesScene() != 4) {
                goodsDetails_spec_select();
            }
        });

        // Opens the activity list dialog built from mCurrentLabel.
        ClickUtilsKt.clickNoMultiple(clwc_goods_label_layout, it -> {
            clickMoreLabelIcon();//点击更多标签图标
            return null;
        });
        // Logs the tap and opens the comment list with FeedBizType 9; the image URL is the first
        // slideshow entry, or "" when the slideshow is null or empty.
        mReportTitleView.setOnClickListener(v -> {
            DYAgentUtils.sendData(mContext, "sc_spxq_ckqbpcbg", map -> {
                map.put("goodsId", gd.id);
                return null;
            });
            ARouter.getInstance()
                    .build("/dy_module_yigou/goodsCommentListPage")
                    .withString("goodsId", gd.id)
                    .withInt("FeedBizType", 9)
                    .withString("goodsName", gd.goodsName)
                    .withString("goodsImageUrl", gd.slideshow != null && !gd.slideshow.isEmpty() ? gd.slideshow.get(0).getURL() : "")
                    .navigation();
        });
        // Opens the same page with FeedBizType 8, passing the specs that can be reviewed, each
        // with isRated filled in.
        mEvaluateTitleView.setOnClickListener(v -> {
            DYAgentUtils.sendData(mContext, "sppj_spxq_qbpj", map -> {
                map.put("goodsId", gd.id);
                return null;
            });
            ARouter.getInstance()
                    .build("/dy_module_yigou/goodsCommentListPage")
                    .withSerializable("goods_specList", getCommentedSpec())
                    .withString("goodsId", gd.id).withInt("FeedBizType", 8).navigation();
        });
        goodsDetails_service_layout.setOnClickListener((v) -> {
            goodsDetails_service_layout();
        });
        // The original price may be drawn with a strike-through, so its paint is anti-aliased up
        // front.
        tv_detail_original_price.getPaint().setAntiAlias(true);
        // When the promotion ends the strip is hidden, the current spec is saved as JSON under
        // "goods_current_spec" and GOODS_DETAIL_REFRESH is posted to the bus.
        countdownView.setOnCountdownEndListener(cv -> {
            cl_promotion_container.setVisibility(View.GONE);
            String jsonSpecString = GsonUtils.toJson(defaultSpec);
            SPUtils.putString(mContext, "goods_current_spec", jsonSpecString);
            RxBus.getRxBus().post(RXBusCodeConstants.GOODS_DETAIL_REFRESH);
        });
        // Every 1000ms this repeats handleTime's display rules as time passes. With 1 to 14 days
        // left the day label shows; once the view's day count drops below 1 the live countdown
        // replaces it. For example, a day count of 1 shows the day label, and the next tick
        // reporting 0 switches to the countdown. Limited goods skip both branches.
        countdownView.setOnCountdownIntervalListener(1000, (cv, remainTime) -> {
            if ((!isLimiteGoods) && (cv.getDay() < 15) && cv.getDay() >= 1) {
                cl_bg_promote.setVisibility(View.VISIBLE);
                tv_indicator_show.setVisibility(View.GONE);
                tv_remain_days.setVisibility(View.VISIBLE);
            } else if (!isLimiteGoods && cv.getDay() < 1) {
                tv_indicator_show.setVisibility(View.GONE);
                tv_remain_days.setVisibility(View.GONE);
                countdownView.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * 可评价的规格列表，并标记是否已评价
     **/
    private ArrayList<GoodDetail.Spec> getCommentedSpec() {
        // Skips entries with itemType 2, such as the placeholder bindData appends. isRated is set
        // on the list's own Spec objects, true when gd.productAppraiseList contains the spec's
        // refPid. Needs goodsSpecs and productAppraiseList to be non-null.
        ArrayList<GoodDetail.Spec> commentSpecList = new ArrayList<>();
        for (GoodDetail.Spec spec : goodsSpecs) {
            if (spec.itemType != 2) {
                spec.isRated = gd.productAppraiseList.contains(spec.refPid);
                commentSpecList.add(spec);
            }
        }
        return commentSpecList;
    }

    /**
     * Returns false here; the class is public and not final, and bindData reads this method each
     * time, so a subclass may return true.
     */
    public boolean isLimited() {
        return false;
    }

    /**
     * Receives the activity id of a tapped promotion label.
     */
    public interface OnClickLabelCallBack {
        void onClickLabelCallBack(String activityId);
    }

    OnClickLabelCallBack onClickLabelCallBack = null;

    public void setOnClickLabelCallBack(OnClickLabelCallBack onClickLabelCallBack) {
        this.onClickLabelCallBack = onClickLabelCallBack;
    }

    /**
     * Does nothing, including no analytics, when the label is null or no callback has been set.
     */
    private void clickLabelActivity(ActivityLabelBean labelBean) {
        if (labelBean != null) {
            if (onClickLabelCallBack != null) {
                DYAgentUtils.sendData(mContext, "sc_spxq_djmjbq", map -> {
                    map.put("goodsId", gd.id);
                    map.put("productId", defaultSpec.refPid);
                    map.put("activityId", labelBean.getActivityId());
                    return null;
                });
                onClickLabelCallBack.onClickLabelCallBack(labelBean.getActivityId());
            }
        }
    }

    /**
     * 点击活动更多图标
     */
    private void clickMoreLabelIcon() {
        // Uses mCurrentLabel from setCurrentLabel and the current spec's final price and unit.
        // Picking an activity in the dialog logs it and opens its activity URL in the web page
        // route.
        GoodsDetailActivityDialog detailActivityDialog = new GoodsDetailActivityDialog(mCurrentLabel, defaultSpec.getFinalPrice(), defaultSpec.goodsUnit);
        detailActivityDialog.setOnClickLabelCallBack(labelBean -> {
            DYAgentUtils.sendData(mContext, "sc_hdyltc_djhdqcd", map -> {
                map.put("goodsId", gd.id);
                map.put("productId", defaultSpec.refPid);
                map.put("activityId", labelBean.getActivityId());
                return null;
            });
            ARouter.getInstance()
                    .build("/dy_module_mine_address/BridgeWebViewWithUserPage")
                    .withString("weburl", labelBean.getActivityUrl())
                    .navigation();
            return null;
        });
        // Shown with a fade through a transaction from the activity's support fragment manager,
        // under the tag "clwc_goods_label_more".
        FragmentTransaction supportFragment = ((AppCompatActivity) mContext).getSupportFragmentManager().beginTransaction();
        supportFragment.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        detailActivityDialog.show(supportFragment, "clwc_goods_label_more");

        DYAgentUtils.sendData(mContext, "sc_spxq_djhdyql", map -> {
            map.put("goodsId", gd.id);
            map.put("productId", defaultSpec.refPid);
            return null;
        });
    }

    /**
     * Linear search by activity id; returns the first match or null when none matches. The list
     * must be non-null and each bean's id non-null, since equals is called on it.
     */
    private ActivityLabelBean getFullReductionLabelDetail(String activityId, List<ActivityLabelBean> fullReductionList) {
        for (ActivityLabelBean bean : fullReductionList) {
            if (bean.getActivityId().equals(activityId)) {
                return bean;
            }
        }
        return null;
    }


    /**
     * Reuses one dialog and shows the current mServiceList under the service title string, then
     * logs the goods id and name.
     */
    private void goodsDetails_service_layout() {
        if (dialog == null) {
            dialog = new MyPopDialog(mContext);
        }
        dialog.showDialog(mServiceList, getResources().getString(R.string.yigou_for_service_tx));
        DYAgentUtils.sendData(getContext(), "sc_spxq_fw", (map -> {
            map.put("goodsId", gd.id);
            map.put("goodsName", gd.goodsName);
            return null;
        }));
    }

    /**
     * Compared in bindData; two products whose slideshow and video lists print the same text
     * produce the same hash and keep the current banner.
     */
    private String mediaMD5 = "";
    /**
     * Holds the wrapped markup from before the image URLs are rewritten, so the comparison in
     * bindData is made against raw wrapped HTML.
     */
    private String loadedDetailHtml = "";
    /**
     * Divider above the attached-label row; handleLabelDetail shows and hides it together with
     * that row.
     */
    View price_layout_line;

    /**
     * Id of the evaluation feed that last started playing, set from the comment views' start
     * callback.
     */
    String feedId = "";

    /**
     * 绑定数据
     *
     * @param gd
     * @param spec
     * @param conciseProperties
     * @param num
     */
    public synchronized void bindData(GoodDetail gd, GoodDetail.Spec spec, List<GoodDetail.Property> conciseProperties, int num, String activityId) {
        // Kept for the limited-goods analytics in showReturnYCDialog.
        this.activityId = activityId;
        this.gd = gd;
        //计算商品的MD5值，比较新老的MD5值，一开始为空走初始化，每次点击规格都是一样的MD5值，就不走初始化，防止banner被重新初始化
        String md5 = MD5Util.encryption((gd.slideshow != null ? gd.slideshow.toString() : "") + (gd.videos != null ? gd.videos.toString() : ""));
        if (!mediaMD5.equals(md5)) {
            mediaMD5 = md5;
            // imgs is rebuilt only here, so the banner, indicator and full-screen viewer all work
            // from the media of the last product whose hash changed.
            imgs = GoodsDetailUtils.getBannerData(gd);
            initViewPager();

        }
        // The select arrow is reset to visible, enabled and themed on each bind before any
        // per-spec hiding below.
        goodsDetails_spec_select.setVisibility(View.VISIBLE);
        goodsDetails_spec_select.setEnabled(true);
        goodsDetails_spec_select.setTextColor(ContextCompat.getColor(mContext, R.color.themColor));
        // A quantity of 0 means "not given" and keeps 1; for example num 0 gives 1 and num 3 gives
        // 3.
        this.num = 1;
        if (num != 0) {
            this.num = num;
        }
        this.defaultSpec = spec;
        // goodsSpecs is gd.spec itself, so the placeholder below is appended to the product's own
        // list. The list must hold at least one spec, since its last item is read.
        goodsSpecs = gd.spec;
        /**末尾没有itemType为2的规格时补充一个**/
        if (goodsSpecs.get(goodsSpecs.size() - 1).itemType != 2 && defaultSpec.isOnlyTeaExpo != 1) {
            // Checking only the last item keeps a second bind of the same gd from appending
            // another placeholder; the placeholder carries only itemType 2.
            GoodDetail.Spec compareSpec = new GoodDetail.Spec();
            compareSpec.itemType = 2;
            goodsSpecs.add(compareSpec);
        }
        isLimiteGoods = isLimited();
        // Must follow the append so the index refers to the final list.
        position = goodsSpecs.indexOf(defaultSpec);
        // The price runs before hasPromotion may be cleared below, and handlePromotion runs after
        // it so the cleared flag takes effect.
        showCurrentPrice();

        /**非限时商品且coinState为2时不显示促销**/
        if (defaultSpec.coinState == 2 && !isLimiteGoods) {
            defaultSpec.hasPromotion = 0;
        }
        // Reads imgs for the indicator count, so it relies on the banner data set above.
        handlePromotion();
        goods_details_goodsName.setText(gd.goodsName);
        if (!TextUtils.isEmpty(gd.subTitle)) {
            goods_details_subTitle.setVisibility(View.VISIBLE);
            goods_details_subTitle.setText(gd.subTitle);
        } else {
            goods_details_subTitle.setVisibility(View.GONE);
        }
        // The parameter block is hidden for a null or empty list, otherwise rebuilt from scratch.
        if (conciseProperties == null || conciseProperties.size() == 0) {
            goodsDetails_information_layout.setVisibility(View.GONE);
        } else {
            goodsDetails_information_layout.setVisibility(View.VISIBLE);
            handleGoodsInfoDes(conciseProperties);
        }
        // Services are hidden when absent; otherwise the list becomes mServiceList, so the service
        // dialog shows the same items.
        if (gd.service == null || gd.service.size() == 0) {
            goodsDetails_service_layout.setVisibility(View.GONE);
        } else {
            goodsDetails_service_layout.setVisibility(View.VISIBLE);
            mServiceList = gd.service;
            handleServices(mServiceList);
        }

        // Sales scene 4 shows the spec text without quantity and hides the arrow; otherwise the
        // text reads like "500g x2".
        if (defaultSpec != null) {
            if (defaultSpec.getSalesScene() == 4) {
                goodsDetails_spec.setText(defaultSpec.content);
                goodsDetails_spec_select.setVisibility(View.GONE);
            } else {
                goodsDetails_spec_select.setVisibility(View.VISIBLE);
                goodsDetails_spec.setText(defaultSpec.content + " x" + this.num);
            }

        }
        // An open popup is refreshed in place so it reflects the new product and quantity.
        if (specPopup != null && specPopup.isShowing()) {
            specPopup.setInitData(gd, this.num, defaultSpec);
        }
        // Announces the bound spec to bus listeners; handleSelectGoodsSpec posts the same code
        // after a spec change.
        RxBus.getRxBus().post(RXBusCodeConstants.SET_PRODUCT_ID, defaultSpec);
        handleReportData(gd.sampleEvaluteAppraiseFlag, gd.evaluteList);
        handleEvaluateData(gd.productAppraiseList, gd.commentList);
        // Recommendations show only when gd.recommendGoods has entries.
        if (gd.recommendGoods != null && !gd.recommendGoods.isEmpty()) {
            mGoodsRecommendView.setVisibility(VISIBLE);
            mGoodsRecommendView.bindData(gd, defaultSpec);
        } else {
            mGoodsRecommendView.setVisibility(GONE);
        }

        // Any exception while building or loading the HTML is printed and swallowed, leaving the
        // WebView with whatever it showed before.
        try {
            if (TextUtils.isEmpty(gd.detailHtml)) {
                tv_good_detail_title.setVisibility(GONE);
                tv_detail_html.setVisibility(GONE);
            } else {
                tv_good_detail_title.setVisibility(VISIBLE);
                tv_detail_html.setVisibility(VISIBLE);
                // Images are forced to full width with automatic height, and &nbsp; is removed
                // before wrapping. The negative bottom margin removes the gap between stacked
                // images.
                String data = "<html><head><style type=\"text/css\"> <br/> body {font-size:15px;} p {margin:0;} img {display: block;margin-bottom: -1px !important;}</style></head><body>" +
                        gd.detailHtml.replaceAll("<img", "<img width=\"100%\" height=\"auto\" ")
                                .replaceAll("&nbsp;", "") +
                        "<div class='bottom'>" +
                        "</div>" +
                        "</body></html>";
                // The last markup loaded into this WebView is remembered, and also kept in
                // preferences under one key. If the new markup
                // is identical, parsing and reloading are skipped, so switching specs does not
                // reload the WebView.
                String content = loadedDetailHtml;
                // Only a change in the wrapped markup triggers parsing, rewriting and a reload.
                if (!content.equals(data)) {
                    SPUtils.putString(mContext, "goods_detail_des", data);
                    loadedDetailHtml = data;
                    // Only img tags whose src contains .png, .jpg, .jpeg or .gif (any case) are
                    // rewritten; other images keep their src.
                    Element document = Jsoup.parse(data);
                    AbstractCollection<Element> imgList = document.select("img[src~=(?i)\\.(png|jpe?g|gif)]");
                    if (imgList != null) {
                        for (Element need : imgList) {
                            String src = need.attr("src");//获得源地址
                            // This resizes every matched image to the device width and requests
                            // webp. For example, a width of 1080 gives
                            // "x-oss-process=image/resize,w_1080,m_lfit/format,webp" appended to
                            // the src after "?", or after "&" when the src already has a query.
                            String endWeb = (src.contains("?") ? "&" : "?") + "x-oss-process=image/resize,w_" + CommonAppUtils.getDeviceWith(mContext) + ",m_lfit/format,webp";
                            src = src + endWeb;
                            need.attr("src", src);
                        }
                    }
                    // The client is set before loading so onPageFinished runs handleWebview for
                    // this page.
                    setWebViewClient4Goods(tv_detail_html);
                    // Loads Jsoup's serialised document with the rewritten sources, using
                    // about:blank as the base URL.
                    tv_detail_html.loadDataWithBaseURL("about:blank", document.outerHtml(), "text/html", "utf-8", null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Title line of the promotion strip, filled with the multiple and "倍返券" in handlePromotion.
     */
    TextView tv_show_yestaecoin_title, tv_show_yestaecoin_subtitle;

    /**
     * handleSelectGoodsSpec loops over this list, so it must be set before the first
     * SELECT_GOOD_SPEC message arrives.
     */
    public void setAllLabelInfoList(ArrayList<AllLabelInfo> allLabelInfoList) {
        mAllLabelInfos = allLabelInfoList;
    }

    /**
     * Read by clickMoreLabelIcon; handleSelectGoodsSpec also updates it when the spec changes.
     */
    public void setCurrentLabel(AllLabelInfo currentLabel) {
        mCurrentLabel = currentLabel;
    }

    /**
     * 显示促销倒计时区域
     */
    private void handlePromotion() {
        /**促销未结束时显示促销区域**/
        if (defaultSpec.hasPromotion == 1 && defaultSpec.promotionActivity.endTime > TimeServiceManager.getInstance().getServiceTime()) {
            // The visibility is also stored so the video callbacks and page changes can restore
            // the strip after playback.
            cl_promotion_container.setVisibility(View.VISIBLE);
            promotionContainerVisibility = View.VISIBLE;
            tv_show_yestaecoin_title.setText(Utils.formatDouble4YCTimes(defaultSpec.promotionActivity.multiple) + "倍返券");
            // Uses the server time from TimeServiceManager rather than the device clock, both for
            // the check above and for the remaining time.
            handleTime(defaultSpec.promotionActivity.endTime, TimeServiceManager.getInstance().getServiceTime(), imgs != null ? imgs.size() : 0);
        } else {
            // handleIndicatorDisplay runs before the strip is hidden, so its background choice
            // reads the strip's visibility from before this call.
            handleIndicatorDisplay(imgs != null ? imgs.size() : 0);
            cl_promotion_container.setVisibility(View.GONE);
            promotionContainerVisibility = View.GONE;
        }
    }

    /**
     * 处理倒计时和轮播文字显示
     *
     * @param endTime
     * @param serviceTime
     * @param size
     */
    private void handleTime(long endTime, long serviceTime, int size) {
        // Integer division turns the gap into whole days; for example 216,000,000 ms (2.5 days)
        // over 86,400,000 gives 2, shown as "2天".
        long ms = endTime - serviceTime;
        long hours = (ms) / (3600 * 1000 * 24);
        int remainDays = (int) hours;
        // The countdown is started in every branch, even when hidden, so the end and interval
        // listeners still fire.
        cl_bg_promote.setVisibility(View.VISIBLE);
        countdownView.start(ms);
        // Limited goods, or 15 or more days left, hide the countdown background and show the page
        // indicator. From 1 to 14 days only the day label shows, and under one day the live
        // countdown shows.
        if (isLimiteGoods) {
            handleIndicatorDisplay(size);
            cl_bg_promote.setVisibility(View.GONE);
        } else if (remainDays >= 15) {
            cl_bg_promote.setVisibility(View.GONE);
            handleIndicatorDisplay(size);
        } else if (remainDays < 15 && remainDays >= 1) {
            tv_remain_days.setVisibility(View.VISIBLE);
            countdownView.setVisibility(View.GONE);
            tv_indicator_show.setVisibility(View.GONE);
            tv_remain_days.setText(remainDays + "天");
        } else {
            tv_indicator_show.setVisibility(View.GONE);
            tv_remain_days.setVisibility(View.GONE);
            countdownView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One item hides the indicator; otherwise it shows "1/size" on an outlined light background
     * while the promotion strip is visible, or a flat grey one if not. A size of 0 takes the
     * second path and shows "1/0".
     */
    private void handleIndicatorDisplay(int size) {
        if (size == 1) {
            tv_indicator_show.setVisibility(View.GONE);
        } else {
            if (cl_promotion_container.getVisibility() == View.VISIBLE) {
                tv_indicator_show.setBackground(AppUtils.setShape(mContext, 8.5f, 1, Color.parseColor("#FF979797"), Color.parseColor("#ccffffff")));
            } else {
                GradientDrawable shape = AppUtils.setShape(mContext, 8.5f, 1, Color.parseColor("#B3E8E8E8"), Color.parseColor("#B3E8E8E8"));
                shape.setColor(Color.parseColor("#B3E8E8E8"));
                tv_indicator_show.setBackground(shape);
            }
            tv_indicator_show.setVisibility(View.VISIBLE);
            tv_indicator_show.setText("1/" + size);
        }
    }

    /**
     * Only onPageSelected does work; count must be set first. For example index 2 with count 5
     * shows "3/5".
     */
    class ShowPageNavigator implements IPagerNavigator {
        int count = 0;

        @Override
        public void onAttachToMagicIndicator() {

        }

        @Override
        public void onDetachFromMagicIndicator() {

        }

        @Override
        public void onPageSelected(int index) {
            tv_indicator_show.setText((index + 1) + "/" + count);
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void notifyDataSetChanged() {

        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    /**
     * Created in initView and bound to the pager again on every initViewPager call.
     */
    MagicIndicator magic_indicator;
    /**
     * The only video player; it is moved between the banner page holding the video and the
     * full-screen viewer, and destroyed on detach or unRegisterRxBus.
     */
    BannerVideoView videoView;
    /**
     * Last visibility handlePromotion gave the promotion strip, used to restore it after video
     * playback or on image pages.
     */
    private int promotionContainerVisibility;
    /**
     * Set by handleLabelDetail; until then its default 0 equals View.VISIBLE.
     */
    private int labelVisibility;

    /**
     * Releases the video player when this view leaves the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (videoView != null) {
            videoView.onDestroy();
        }
    }

    /**
     * banner初始化
     */
    private void initViewPager() {
        // The adapter, video view and their callbacks are built once; later calls only swap images
        // and listeners. The goods id given to the video view is the one from this first bind.
        if (adapter == null) {
            videoView = new BannerVideoView(mContext);
            videoView.setGoodsId(gd.id);
            adapter = new GoodsDetailBannerAdapter(videoView);
            goods_details_viewpager.setAdapter(adapter);
            // While a video plays, the indicator, bottom label and promotion strip are hidden so
            // they do not cover it.
            videoView.setPlayingCallBack(aBoolean -> {
                if (aBoolean) {
                    tv_indicator_show.setVisibility(View.GONE);
                    iv_bottom_label.setVisibility(View.GONE);
                    cl_promotion_container.setVisibility(View.GONE);
                }
                return null;
            });
            // On completion the hidden views come back. The indicator returns only for more than
            // one item and when the promotion strip and its background are not both visible. An
            // open full-screen overlay is dismissed.
            videoView.setCompletionCallBack(aBoolean -> {
                if (aBoolean) {
                    tv_indicator_show.setVisibility(imgs != null && imgs.size() != 1 && (promotionContainerVisibility != View.VISIBLE || cl_bg_promote.getVisibility() != View.VISIBLE) ? View.VISIBLE : View.GONE);
                    iv_bottom_label.setVisibility(labelVisibility);
                    cl_promotion_container.setVisibility(promotionContainerVisibility);
                    if (overlayCustomizer != null) {
                        overlayCustomizer.dismissDialog();
                    }
                }
                return null;
            });
        }

        //设置轮播图大小
        int imageSize = imgs.size();
        // The pager container is sized to a square of the device width.
        ViewGroup.LayoutParams layoutParams = goods_details_viewpager_layout.getLayoutParams();
        layoutParams.width = mScreenWidth;
        layoutParams.height = mScreenWidth;
        goods_details_viewpager_layout.setLayoutParams(layoutParams);
        adapter.setImgs(imgs);
        goods_details_viewpager.setCurrentItem(0);
        // Keeps every page created so findViewWithTag in addVideoView and in the viewer
        // transformer can find pages that are off screen.
        goods_details_viewpager.setOffscreenPageLimit(imageSize);
        // Clearing also drops the listener ViewPagerHelper added on the previous call, which is
        // why bind is repeated at the end of this method.
        goods_details_viewpager.clearOnPageChangeListeners();
        goods_details_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Image pages pause the video and restore the overlays; video pages move the
                // shared video view into that page and resume it if needed.
                GoodsDetailBannerInfo bannerInfo = imgs.get(position);
                if (bannerInfo == null || bannerInfo.getVideo() == null) {
                    if (videoView != null) {
                        videoView.pausePlayback();
                    }
                    tv_indicator_show.setVisibility(View.VISIBLE);
                    iv_bottom_label.setVisibility(labelVisibility);
                    cl_promotion_container.setVisibility(promotionContainerVisibility);
                } else {
                    /**videoview的交互有点多，需要全局遍历到视频**/
                    addVideoView(bannerInfo.getId());
                    videoView.setFullScreen(false);
                    if (videoView != null) {
                        videoView.resumeIfNeeded(null);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Tapping a banner item opens the full-screen viewer at that position.
        adapter.setOnClickListener((position, o) -> {
            showFullScreen(position);
        });
        // Switching to full screen dismisses any open overlay. Otherwise the viewer is opened at
        // the index of the given id when that id is in imgs; getIndex returns -1 when it is not.
        videoView.setFullScreenCallBack((id, hasSwitchToFullScreen) -> {
            if(hasSwitchToFullScreen){
                if(overlayCustomizer!=null){
                    overlayCustomizer.dismissDialog();
                }
            }else{
                if(GoodsDetailUtils.getIndex(id, imgs)!=-1){
                        showFullScreen(GoodsDetailUtils.getIndex(id, imgs));
                }
            }
            return null;
        });
        // A fresh navigator per call, with the count of this product's media.
        ShowPageNavigator navigator1 = new ShowPageNavigator();
        navigator1.setCount(imageSize);
        magic_indicator.setNavigator(navigator1);
        ViewPagerHelper.bind(magic_indicator, goods_details_viewpager);
    }

    /**
     * Created on first use and reused.
     */
    private ShowReturnYCDialog showReturnYCDialog;
    /**
     * Viewer overlay from the last showFullScreen call; the video callbacks dismiss its dialog.
     */
    MyOverlayCustomizer2 overlayCustomizer;

    /**
     * Builds a viewer list that mirrors imgs in order. Video entries use the cover URL and carry
     * the video, and each entry is converted to webp at device width in both dimensions.
     * initialBean is used only for its id, the viewer's starting item. The transformer finds the
     * banner page tagged with an item's id. The overlay keeps the banner page in step with the
     * viewer, turns the video full screen on start, and on close, after a post, hands the video
     * back to its banner page.
     */
    private void showFullScreen(int position) {

        FeedImageBean initialBean;
        if (imgs.get(position).getVideo() != null) {
            initialBean = new FeedImageBean(imgs.get(position).getId(), imgs.get(position).getVideo().getCoverURL(), null, null, imgs.get(position).getVideo());
        } else {
            initialBean = new FeedImageBean(imgs.get(position).getId(), imgs.get(position).getImage().url, null, null, null);
        }

        ArrayList<FeedImageBean> goodsImages = new ArrayList<>();
        for (GoodsDetailBannerInfo info : imgs) {
            if (info.getVideo() != null) {
                FeedImageBean tem = new FeedImageBean(info.getId(), info.getVideo().getCoverURL(), null, null, info.getVideo());
                tem.convertImg2Webp(AppUtils.getDeviceWith(mContext), AppUtils.getDeviceWith(mContext));
                goodsImages.add(tem);
            } else {
                FeedImageBean tem = new FeedImageBean(info.getId(), info.getImage().url, null, null, null);
                tem.convertImg2Webp(AppUtils.getDeviceWith(mContext), AppUtils.getDeviceWith(mContext));
                goodsImages.add(tem);
            }
        }
        ImageViewerBuilder imageViewer = new ImageViewerBuilder(mContext, new SimpleImageLoader(), new PhotoListProvider(goodsImages), new Transformer() {
            @Nullable
            @Override
            public View getView(long itemId) {

                return goods_details_viewpager.findViewWithTag(itemId);
            }
        }, initialBean.getId());
        overlayCustomizer = new MyOverlayCustomizer2(goodsImages, videoView);
        overlayCustomizer.process(((FragmentActivity) mContext), imageViewer);
        overlayCustomizer.setOnPageSelected((viewPagerPosition) -> {
            goods_details_viewpager.setCurrentItem(viewPagerPosition, true);
            return null;
        });
        overlayCustomizer.setOnDestroyViewCallBack((viewPagerPosition) -> {
            goods_details_viewpager.post(() -> {
                GoodsDetailBannerInfo goodsDetailBannerInfo = imgs.get(viewPagerPosition);
                if (goodsDetailBannerInfo != null && goodsDetailBannerInfo.getVideo() != null) {
                    videoView.setFullScreen(false);
                    addVideoView(goodsDetailBannerInfo.getId());
                }
            });
            return null;
        });

        overlayCustomizer.setOnStartCallBack(position1 -> {
            // 进入全屏预览时视频切换为全屏
            if (videoView != null) {
                videoView.setFullScreen(true);
            }
            return null;
        });
        imageViewer.show();
    }

    /**
     * Finds the first banner item whose id equals the tag and, if it has a video, hands the shared
     * video view to the page tagged with that id. The page must be a GoodsDetailBannerView and
     * currently created.
     */
    private void addVideoView(long tag) {
        for (GoodsDetailBannerInfo info : imgs) {
            if (info.getId() == tag) {
                if (info.getVideo() != null) {
                    GoodsDetailBannerView bannerView = goods_details_viewpager.findViewWithTag(tag);
                    bannerView.setVideoView(videoView);
                    break;
                }
            }
        }
    }


    /**
     * 显示返券说明的弹窗**
     *
     * @param info
     * @param retrieveYCDetails
     * @param amount
     */

    private void showReturnYC(String info, List<GoodDetail.RetrieveYCDetail> retrieveYCDetails, double amount) {
        // Reuses one dialog for every return-coupon popup.
        if (showReturnYCDialog == null) {
            showReturnYCDialog = new ShowReturnYCDialog(mContext);
        }
        showReturnYCDialog.showReturnYC(info, retrieveYCDetails, amount);
    }

    /**
     * retrieveYC is a format template filled with the per-item amount times the quantity; for
     * example an amount of 2.5 and num 3 fill in 7.5 after formatMoneyDouble. The popup also gets
     * the label amount times num, and the analytics event depends on isLimiteGoods.
     */
    private void showReturnYCDialog() {
        String info = String.format(defaultSpec.retrieveYC, Utils.formatMoneyDouble(defaultSpec.retrieveYCAmount * num));
        showReturnYC(info, defaultSpec.retrieveYCPop, defaultSpec.retrieveYCLabelAmount * num);
        if (isLimiteGoods) {
            DYAgentUtils.sendData(getContext(), "sc_xsgspxq_gwf", (map -> {
                map.put("goodsId", gd.id);
                map.put("goodsName", gd.goodsName);
                map.put("activityId", activityId);
                return null;
            }));
        } else {
            DYAgentUtils.sendData(getContext(), "sc_spxq_gwf_tc", (map -> {
                map.put("goodsId", gd.id);
                map.put("goodsName", gd.goodsName);
                map.put("value", Utils.formatMoneyDouble(defaultSpec.retrieveYCAmount * num));
                return null;
            }));
        }
    }

    /**
     * 参数名的最大字数，限制在3到4之间
     *
     * @param conciseProperties
     * @return
     */
    protected int getMaxLength(List<GoodDetail.Property> conciseProperties) {
        // Example: names of lengths 2 and 5 give max(3, 2, 5) = 5, capped to 4; names all of
        // length 2 give the floor of 3. A property with a null name would throw.
        int maxLength = 3;
        for (GoodDetail.Property property : conciseProperties) {
            maxLength = Math.max(property.propName.length(), maxLength);
        }
        if (maxLength > 4) {
            maxLength = 4;
        }
        return maxLength;
    }

    /**
     * 显示商品参数
     *
     * @param conciseProperties
     */
    private void handleGoodsInfoDes(List<GoodDetail.Property> conciseProperties) {
        // Rows are rebuilt from scratch; any exception is printed and leaves the rows added so
        // far.
        ll_goods_info_des.removeAllViews();
        try {
            //获取所有子view的长度最长的且字体大小相等
            int maxLength = getMaxLength(conciseProperties);
            for (GoodDetail.Property property : conciseProperties) {
                View layout = View.inflate(mContext, R.layout.item_goos_info_des, null);
                MarginLayoutParams layoutParams = new MarginLayoutParams(
                        MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT);
                //设置距离上方高度
                layoutParams.setMargins(0, CommonAppUtils.dip2px(mContext, 8), 0, 0);
                AlignTextView goodsDetails_information_title = layout.findViewById(R.id.goodsDetails_information_title);
                TextView goodsDetails_information_content = layout.findViewById(R.id.goodsDetails_information_content);
                // Each title is 15dp times the same character count, so titles of different
                // lengths line up; a count of 4 gives 60dp.
                goodsDetails_information_title.setCustomWidth(AppUtils.dip2px(mContext, 15) * maxLength);
                goodsDetails_information_title.setText(property.propName);
                goodsDetails_information_content.setText(property.propValue);
                ll_goods_info_des.addView(layout, layoutParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报标签点击事件**
     *
     * @param tab
     * @param action
     */
    public void clickLabelEvent(String tab, double action) {
        // Reports the tag text and value along with the product's id and name.
        DYAgentUtils.sendData(mContext, "sc_spxq_spbq", map -> {
            map.put("goodsId", gd.id);
            map.put("goodsName", gd.goodsName);
            map.put("tag", tab);
            map.put("value", action);
            return null;
        });
    }

    /**
     * Rebuilds one row per service with its title and icon; rows are created without a parent and
     * added in list order.
     */
    private void handleServices(List<GoodDetail.PromotionOrService> services) {
        ll_service_container.removeAllViews();
        for (GoodDetail.PromotionOrService item : services) {
            GoodsServicesItemViewBinding binding = GoodsServicesItemViewBinding.inflate(LayoutInflater.from(mContext), null, false);
            binding.content.setText(item.title);
            GlideUtilKt.GlideLoadImg(mContext, binding.serviceIcon, item.iconUrl, R.mipmap.service_icon);
            ll_service_container.addView(binding.getRoot());
        }
    }

    /**
     * 处理洞察报告**
     *
     * @param sampleEvaluteAppraiseFlagList
     * @param evaluteList
     */
    private void handleReportData(int sampleEvaluteAppraiseFlagList, ArrayList<FeedDto> evaluteList) {
        // Flag 1 shows the section; the detail list appears only for two or more entries. For
        // example, a list of one shows the title and hides the details.
        if (sampleEvaluteAppraiseFlagList == 1) {
            mReportLayout.setVisibility(VISIBLE);
            if (evaluteList != null && evaluteList.size() > 1) {
                mReportLinearLayout.setVisibility(VISIBLE);
                mReportLinearLayout.bindData(gd, evaluteList);
            } else {
                mReportLinearLayout.setVisibility(GONE);
            }
        } else {
            mReportLayout.setVisibility(GONE);
        }
    }

    /**
     * 处理评价数据**
     *
     * @param list
     */
    private void handleEvaluateData(ArrayList<String> productAppraiseList, ArrayList<FeedDto> list) {
        //存储商品评价条目view
        ArrayList<GoodsCommentView> views = new ArrayList<>();
        // The section depends on productAppraiseList, not on the comments: with no appraised
        // products it is hidden even when comments exist, and with appraisals but no comments only
        // the title shows.
        mEvaluateLinearLayout.removeAllViews();
        if (productAppraiseList == null || productAppraiseList.isEmpty()) {
            mEvaluateLayout.setVisibility(GONE);
        } else {
            mEvaluateLayout.setVisibility(VISIBLE);
            if (list != null && !list.isEmpty()) {
                mEvaluateLinearLayout.setVisibility(VISIBLE);
                for (int i = 0; i < list.size(); i++) {
                    GoodsCommentView goodsCommentView = new GoodsCommentView(mContext);
                    FeedDto bean = list.get(i);
                    goodsCommentView.bindCommentData(bean);
                    // views is filled as the loop runs, so by the time a comment starts playing it
                    // holds every comment view; all others with a different feed id are paused.
                    goodsCommentView.setCallBackStart((isStart, curFeedId) -> {
                        if (isStart) {
                            if (!TextUtils.isEmpty(curFeedId)) {
                                this.feedId = curFeedId;
                                // 暂停其他评价的播放
                                for (GoodsCommentView view : views) {
                                    if (!curFeedId.equals(view.getFeedDto().getId())) {
                                        view.stopPlayForPausePlay();
                                    }
                                }
                            }
                        }
                        return null;
                    });
                    mEvaluateLinearLayout.addView(goodsCommentView);
                    views.add(goodsCommentView);
                }
            } else {
                mEvaluateLinearLayout.setVisibility(GONE);
            }
        }
    }

    /**
     * Destroys the video too, so the banner's video cannot play after this.
     */
    public void unRegisterRxBus() {
        if (videoView != null) {
            videoView.onDestroy();
        }
        if (RxBus.getRxBus().isRegister(this)) {
            RxBus.getRxBus().unRegister(this);
        }
    }

    /**
     * Removes the WebView from its parent before destroying it; later bindData calls would load
     * into a destroyed WebView, so this belongs at teardown.
     */
    public void destoryWebView() {
        if (tv_detail_html != null) {
            ViewParent parent = tv_detail_html.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(tv_detail_html); // 关键代码, 把webView从父容器中移除
            }
            tv_detail_html.removeAllViews();
            tv_detail_html.destroy();
        }
    }

    /**
     * webview点击事件*
     *
     * @param view
     */
    public void setWebViewClient4Goods(WebView view) {
        // Links tapped in the description load in the same WebView, and returning true marks them
        // handled; each finished page triggers the height fix.
        view.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                handleWebview();
            }

        });
    }

    /**
     * Stores the given view; no shown method reads it.
     */
    public void setGoodDetail(View goodDetail) {
        this.goodDetail = goodDetail;
    }

    /**
     * 显现主要展示的标签UI*
     *
     * @param o
     */
    public void handleLabelDetail(AllLabelInfo o) {
        // A null label set leaves every label view unchanged.
        if (o == null) {
            return;
        }
        // 获取标签集合
        ArrayList<LabelDetail> labels = o.getLabelDetails();
        // 获取商品主要标签和底部主要标签
        HashMap<Integer, LabelDetail> topBottomLable = GoodsUtil.getTopBottomLable(labels);
        LabelDetail bottomLabel;
        // The bottom label is the entry under key 2; without it the image becomes INVISIBLE, which
        // keeps its space, and labelVisibility records that for the video callbacks.
        if (topBottomLable == null || topBottomLable.get(2) == null) {
            iv_bottom_label.setVisibility(INVISIBLE);
            labelVisibility = INVISIBLE;
        } else {
            bottomLabel = topBottomLable.get(2);
            iv_bottom_label.setVisibility(VISIBLE);
            labelVisibility = VISIBLE;
            GlideApp.with(getContext()).load(bottomLabel.getMainPicLabelUrl()).dontAnimate().into(iv_bottom_label);
        }
        // 显示附加标签
        clwc_goods_label.removeAllViews();
        // 筛选标签
        ArrayList<LabelDetail> goodsLabels = GoodsDetailUtils.INSTANCE.filterLabels(labels);
        // Only the first returned entry drives the tip. Its value is treated as a percentage of
        // the final price, rounded half-up to two decimals; for example a final price of 120 and a
        // value of 75 give 90.00.
        List<ActivityLabelBean> duoJianListSize = GoodsDetailUtils.getDuoJianListSize(goodsLabels, o.getFullReductionList());
        if (duoJianListSize != null && !duoJianListSize.isEmpty()) {
            ActivityLabelBean activityLabelBean = duoJianListSize.get(0);
            double afterPrice = BigDecimal.valueOf(DoubleMathUtils.mul(defaultSpec.getFinalPrice(), activityLabelBean.getValue() / 100.0)).setScale(2, RoundingMode.HALF_UP).doubleValue();
            promotion_tips_layout.setVisibility(VISIBLE);
            promotion_des.setText(activityLabelBean.getLabelName() + " | " + "￥" + Utils.formatDouble(afterPrice) + "/" + defaultSpec.goodsUnit);
            // Only limit type 2 shows the arrow and gets a click handler that goes through
            // clickLabelActivity.
            if (activityLabelBean.getLimitType() == 2) {
                promotion_icon.setVisibility(VISIBLE);
                promotion_tips_layout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickLabelActivity(activityLabelBean);
                    }
                });
            } else {
                promotion_icon.setVisibility(GONE);
            }
        } else {
            promotion_tips_layout.setVisibility(View.GONE);
        }

        // The attached-label row is hidden when there are no filtered labels, or when there is
        // exactly one and getDuoJianListSize also returned exactly one.
        if (goodsLabels.isEmpty() || (goodsLabels.size() == 1 && duoJianListSize != null && duoJianListSize.size() == 1)) {
            price_layout_line.setVisibility(GONE);
            clwc_goods_label_layout.setVisibility(GONE);
        } else {
            price_layout_line.setVisibility(VISIBLE);
            clwc_goods_label_layout.setVisibility(VISIBLE);
            // Labels of type 0 or with empty content are skipped. For type 3 labels with condition
            // type 2, only the first is kept and renamed "多买优惠", opening the activity dialog, and
            // even that one is dropped when the list above has at most one entry. Other type 3
            // labels with a known activity get an arrow and call clickLabelActivity. Labels with
            // no matching activity stay plain.
            Set<Integer> conditionSet = new HashSet<>();
            for (LabelDetail label : goodsLabels) {
                if (label.getType() != 0&&!label.getContent().isEmpty()) {
                    TextView promotionLabel = getPromotionLabel(label.getContent());
                    if (label.getType() == 3) {
                        ActivityLabelBean fullDetail = getFullReductionLabelDetail(label.getId(), o.getFullReductionList());
                        if (fullDetail != null && fullDetail.getConditionType() == 2) {
                            if (conditionSet.contains(fullDetail.getConditionType())) {
                                continue;
                            }
                            conditionSet.add(fullDetail.getConditionType());
                            if (duoJianListSize.size() <= 1) {
                                continue;
                            }
                            promotionLabel.setText("多买优惠");
                            addArrow(promotionLabel, R.mipmap.promotion_right_icon);
                            promotionLabel.setOnClickListener((v) -> {
                                clickMoreLabelIcon();
                            });
                        } else if (fullDetail != null) {
                            addArrow(promotionLabel, R.mipmap.promotion_right_icon);
                            promotionLabel.setOnClickListener((v) -> {
                                clickLabelActivity(fullDetail);
                            });
                        }
                    }
                    clwc_goods_label.addView(promotionLabel);
                }
            }
        }
    }

    /**
     * 显示商品标签**
     *
     * @param allLabelInfo
     */
    public void handleGoodsLabels(AllLabelInfo allLabelInfo) {
        // 附加标签
        goods_label.removeAllViews();
        // 空数据处理
        if (allLabelInfo == null) {
            return;
        }
        // 获取返券标签文案
        String hasRetrieveYCText = "";
        // The return-coupon text exists only when hasReturnYC is 1 and retrieveYCPop is non-empty;
        // it uses num at call time, so a quantity change must re-run this method to update it.
        if (defaultSpec.hasReturnYC == 1) {
            List<GoodDetail.RetrieveYCDetail> retrieveYCPop = defaultSpec.retrieveYCPop;
            if (retrieveYCPop != null && !CommonAppUtils.isNullOrEmpty(retrieveYCPop)) {
                hasRetrieveYCText = String.format(defaultSpec.retrieveYC, Utils.formatMoneyDouble(defaultSpec.retrieveYCAmount * num));
            }
        }
        // The row is hidden only when there are no plain labels and no return-coupon text.
        if (CommonAppUtils.isNullOrEmpty(allLabelInfo.getGoodsLabels()) && TextUtils.isEmpty(hasRetrieveYCText)) {
            goods_label.setVisibility(GONE);
            return;
        } else {
            goods_label.setVisibility(VISIBLE);
        }
        // 添加普通标签
        ArrayList<LabelDetail> goodsLabels = allLabelInfo.getGoodsLabels();
        if (goodsLabels != null) {
            for (LabelDetail labelDetail : goodsLabels) {
                // Plain labels have no arrow and no click handler; the return-coupon label below
                // comes last and opens its dialog.
                TextView goodsLabel = getGoodsLabel(labelDetail.getContent(), false);
                goods_label.addView(goodsLabel);
            }
        }
        // 添加返券标签
        if (!TextUtils.isEmpty(hasRetrieveYCText)) {
            TextView hasRetrieveYCLabel = getGoodsLabel(hasRetrieveYCText, true);
            goods_label.addView(hasRetrieveYCLabel);
        }
    }

    /**
     * Webview的高度**
     */
    public void handleWebview() {
        // Runs 100ms after the page finishes. measure(0, 0) passes UNSPECIFIED for both sides, so
        // the measured height is the full content height, which is then fixed on the layout
        // params. The params are cast to LinearLayout.LayoutParams, so the WebView's parent must
        // be a LinearLayout.
        tv_detail_html.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 主动计算出总高度
                tv_detail_html.measure(0, 0);
                int measuredHeight = tv_detail_html.getMeasuredHeight();
                LayoutParams layoutParams = (LayoutParams) tv_detail_html.getLayoutParams();
                layoutParams.height = measuredHeight;
                tv_detail_html.setLayoutParams(layoutParams);
                LogUtil.d("tv_detail_html", "measuredHeight=" + measuredHeight);
            }
        }, 100);
    }

    /**
     * Current purchase quantity as last set by bindData or a spec message.
     */
    public int getNum() {
        return num;
    }

    /**
     * Skipped if already registered. A direct subclass passes GoodsDetailsHeadView.class as the
     * class to register, while this class and deeper subclasses use the one-argument form.
     */
    public void initRxBus() {
        if (!RxBus.getRxBus().isRegister(this)) {
            if (getClass().getSuperclass().equals(GoodsDetailsHeadView.class)) {
                Class aClass = getClass().getSuperclass();
                RxBus.getRxBus().register(this, aClass);
            } else {
                RxBus.getRxBus().register(this);
            }

        }
    }

    /**
     * 商品规格通知**
     */
    @RxSubscribe(code = RXBusCodeConstants.SELECT_GOOD_SPEC)
    public void handleSelectSpec(Message message) {
        // Bus entry for SELECT_GOOD_SPEC; all the work is in handleSelectGoodsSpec.
        handleSelectGoodsSpec(message);
    }

    /**
     * 商品规格通知**
     */
    public void handleSelectGoodsSpec(Message message) {
        // arg1 is the spec index and arg2 the quantity; both are stored even when the method
        // returns early, and a quantity of 0 is taken as is. An index of -1, or a list with one
        // spec, keeps the current spec. The first label set whose refPid matches the new spec
        // refreshes the label sections; with no match they keep the previous spec's labels.
        // mAllLabelInfos must be non-null.
        position = message.arg1;
        num = message.arg2;
        if (goodsDetails_spec == null) {
            return;
        }
        if (goodsSpecs != null && goodsSpecs.size() > 1) {
            if (position != -1) {
                defaultSpec = goodsSpecs.get(position);
            }
        }
        showCurrentPrice();
        goodsDetails_spec.setText(defaultSpec.content + " x" + num);
        RxBus.getRxBus().post(RXBusCodeConstants.SET_PRODUCT_ID, defaultSpec);
        // The quantity is posted as a string.
        RxBus.getRxBus().post(RXBusCodeConstants.GOOD_INFO_LIMITED_CHANGE_NUM, num + "");
        //处理促销标签
        handlePromotion();
        //处理商品标签替换
        for (AllLabelInfo model : mAllLabelInfos) {
            if (defaultSpec.refPid.equals(model.getRefPid())) {
                setCurrentLabel(model);
                handleLabelDetail(model);
                handleGoodsLabels(model);
                break;
            }
        }
    }

    /**
     * 价格显示、
     */
    protected void showCurrentPrice() {
        // The host activity receives the spec first when it is a GoodsDetailsActivity. For
        // example, price 129, final 99, vasPriceFlag 0 and coinState 1 show "¥129" struck through.
        // With vasPriceFlag 1 the same prices show "商城价¥129" without the line. coinState 2 or 3, a
        // price of 0 or less, or equal prices hide it.
        if (getContext() instanceof GoodsDetailsActivity) {
            ((GoodsDetailsActivity) getContext()).setBuyShareFlag(defaultSpec);
        }
        if (defaultSpec.vasPriceFlag != 1 && defaultSpec.getPrice() > 0 && defaultSpec.getPrice() > defaultSpec.getFinalPrice() && defaultSpec.coinState != 2 && defaultSpec.coinState != 3) {
            tv_detail_original_price.setVisibility(View.VISIBLE);
            tv_detail_original_price.setText("¥" + Utils.formatDouble(defaultSpec.getPrice()));
            tv_detail_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        } else if (defaultSpec.getPrice() > 0 && defaultSpec.getPrice() != defaultSpec.getFinalPrice()) {
            if (defaultSpec.coinState == 2 || defaultSpec.coinState == 3) {
                tv_detail_original_price.setVisibility(View.GONE);
            } else {
                tv_detail_original_price.setVisibility(View.VISIBLE);
                tv_detail_original_price.setText("商城价" + "¥" + Utils.formatDouble(defaultSpec.getPrice()));
                tv_detail_original_price.getPaint().setFlags(0); // 清除中划线
            }
        } else {
            tv_detail_original_price.setVisibility(View.GONE);
        }
        showCorrectPrice();
    }

    /**
     * coinState 2 or 3 shows the currency count with "受益券". Only coinState 3 with a final price
     * above 0 appends "+¥" and the price. "尊享价" is prefixed when vasPriceFlag is 1. intPrice is
     * the truncated integer of the count or the price, for example 200 for a count of 200.0. It is
     * passed as text to setTextSizeBySpan together with the full string and 30.
     */
    public void showCorrectPrice() {
        StringBuilder stringBuilder = new StringBuilder("");
        double finalPrice = defaultSpec.getFinalPrice();
        defaultSpec.getPrice();
        int intPrice;
        if (defaultSpec.vasPriceFlag == 1) {
            stringBuilder.append("尊享价");
        }
        if (defaultSpec.coinState == 2 || defaultSpec.coinState == 3) {
            String string = Utils.formatDouble(defaultSpec.zaldenorCurrencyCount);
            intPrice = (int) defaultSpec.zaldenorCurrencyCount;
            if (defaultSpec.coinState == 2 || finalPrice <= 0) {
                stringBuilder.append(string);
                stringBuilder.append("受益券");
            } else {
                stringBuilder.append(string);
                stringBuilder.append("受益券");
                stringBuilder.append("+¥");
                stringBuilder.append(Utils.formatDouble(finalPrice));
            }
        } else {
            intPrice = (int) finalPrice;
            String string = Utils.formatDouble(finalPrice);
            stringBuilder.append("¥");
            stringBuilder.append(string);
        }
        goods_details_price.setText(stringBuilder.toString());
        StringUtil.setTextSizeBySpan(goods_details_price, stringBuilder.toString(), intPrice + "", 30);
    }

    /**
     * Stops the promotion countdown; its interval and end listeners then stop firing.
     */
    public void stopAllTask() {
        if (countdownView != null) {
            countdownView.stop();
        }
    }

    /**
     * Backdrop shown behind the spec popup; goodsDetails_spec_select hides it and hands it to the
     * popup.
     */
    public void setbackgroundView(View bg_popu) {
        this.bg_popu = bg_popu;
    }

    public void setBottomView(View buttomView) {
        this.bottomView = buttomView;
    }

}
