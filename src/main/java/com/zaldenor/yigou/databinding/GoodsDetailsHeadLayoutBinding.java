/*
 * Binds the views of the goods_details_head_layout resource to typed final fields so callers reach
 * each one without repeated id lookups. Callers get an instance from one of the two inflate
 * overloads, which inflate the layout and then hand the new root to bind, or by calling bind
 * directly on a view tree already inflated from that layout. bind looks up all 51 child views by
 * id in a fixed order and stops at the first lookup that returns null, reporting that view's
 * resource name in a NullPointerException. Only when every lookup succeeds does it call the
 * private constructor, and the resulting object holds nothing but these references, with the root
 * LinearLayout exposed through getRoot.
 */
package com.zaldenor.yigou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dalsanor.withbiz.countdownview.CountdownView;
import com.dalsanor.withbiz.customview.FlowLayout;
import com.zaldenor.yigou.R;
import com.zaldenor.yigou.customview.GoodsRecommendView;
import com.zaldenor.yigou.customview.GoodsReportLayout;

public final class GoodsDetailsHeadLayoutBinding implements ViewBinding {
    /**
     * Private root of the tree, reachable only through getRoot; bind casts the view it is given to
     * LinearLayout, so the layout's top element must be a LinearLayout. The binding keeps a strong
     * reference to this root and to every child field, so those views stay reachable for as long
     * as the binding object is.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound from id cl_bg_limit, the first lookup in bind; if rootView has no children to search,
     * this is the id named in the missing-view error.
     */
    @NonNull
    public final ConstraintLayout clBgLimit;

    @NonNull
    public final ConstraintLayout clBgPromote;

    @NonNull
    public final ConstraintLayout clPromotionContainer;

    @NonNull
    public final ConstraintLayout clSelectSpec;

    /**
     * Typed as the FlowLayout from the withbiz customview package, so the tag for clwc_goods_label
     * in the layout must be that class or a subclass, or the lookup in bind fails with a
     * ClassCastException.
     */
    @NonNull
    public final FlowLayout clwcGoodsLabel;

    @NonNull
    public final LinearLayout clwcGoodsLabelLayout;

    @NonNull
    public final ImageView clwcGoodsLabelMore;

    @NonNull
    public final LinearLayout commentLayout;

    /**
     * The XML id here is already camel case (countdownView), so the field name matches the id
     * unchanged, unlike the underscore ids around it.
     */
    @NonNull
    public final CountdownView countdownView;

    @NonNull
    public final LinearLayout detailEvaluateLinearlayout;

    /**
     * Typed as the app's own GoodsReportLayout; bind fails at this lookup if the view with id
     * detail_report_view is declared as any other class.
     */
    @NonNull
    public final GoodsReportLayout detailReportView;

    @NonNull
    public final LinearLayout goodDetailEvaluateLayout;

    @NonNull
    public final LinearLayout goodDetailEvaluateTitle;

    @NonNull
    public final LinearLayout goodDetailReportLayout;

    @NonNull
    public final LinearLayout goodDetailReportTitle;

    @NonNull
    public final TextView goodsDetailsGoodsName;

    /**
     * Bound from goodsDetails_information_layout; mixed-case id segments are joined the same way
     * as lower-case ones, giving goodsDetailsInformationLayout.
     */
    @NonNull
    public final LinearLayout goodsDetailsInformationLayout;

    @NonNull
    public final TextView goodsDetailsPrice;

    @NonNull
    public final LinearLayout goodsDetailsServiceLayout;

    @NonNull
    public final TextView goodsDetailsSpec;

    @NonNull
    public final TextView goodsDetailsSpecSelect;

    @NonNull
    public final TextView goodsDetailsSpecShowContent;

    @NonNull
    public final TextView goodsDetailsSubTitle;

    @NonNull
    public final ViewPager goodsDetailsViewpager;

    @NonNull
    public final RelativeLayout goodsDetailsViewpagerLayout;

    /**
     * Bound from goods_label_2; the digit segment is joined directly, giving goodsLabel2.
     */
    @NonNull
    public final FlowLayout goodsLabel2;

    @NonNull
    public final GoodsRecommendView goodsRecommend;

    @NonNull
    public final ImageView ivBottomLabel;

    @NonNull
    public final ImageView ivLimitedBg;

    @NonNull
    public final ImageView ivPromotionBg;

    @NonNull
    public final LinearLayout llGoodsInfoDes;

    @NonNull
    public final FlowLayout llServiceContainer;

    @NonNull
    public final RelativeLayout priceLayout;

    /**
     * Held as a plain View, so the lookup for price_layout_line accepts any view class, and
     * callers get only View methods unless they cast.
     */
    @NonNull
    public final View priceLayoutLine;

    @NonNull
    public final TextView promotionDes;

    @NonNull
    public final ImageView promotionIcon;

    @NonNull
    public final LinearLayout promotionTipsLayout;

    /**
     * Held as a WebView, so the view with id tv_detail_html must be a WebView or a subclass,
     * whatever its name suggests; callers use WebView methods on it, not TextView ones.
     */
    @NonNull
    public final WebView tvDetailHtml;

    @NonNull
    public final TextView tvDetailOriginalPrice;

    @NonNull
    public final TextView tvGoodDetailEvaluate;

    @NonNull
    public final TextView tvGoodDetailReport;

    @NonNull
    public final TextView tvGoodDetailTitle;

    @NonNull
    public final TextView tvIndicatorShow;

    @NonNull
    public final TextView tvPromoteStartTitle;

    @NonNull
    public final TextView tvRemainDays;

    @NonNull
    public final TextView tvShowYestaecoinSubtitle;

    @NonNull
    public final TextView tvShowYestaecoinTitle;

    @NonNull
    public final TextView tvStartTitle;

    @NonNull
    public final TextView tvTimerHour;

    @NonNull
    public final TextView tvTimerMinute;

    /**
     * Bound by the last lookup in bind, so when it is the only missing view, all 50 earlier
     * lookups have already run before the error is raised.
     */
    @NonNull
    public final TextView tvTimerSecond;

    private GoodsDetailsHeadLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clBgLimit, @NonNull ConstraintLayout clBgPromote,
            @NonNull ConstraintLayout clPromotionContainer,
            @NonNull ConstraintLayout clSelectSpec, @NonNull FlowLayout clwcGoodsLabel,
            @NonNull LinearLayout clwcGoodsLabelLayout, @NonNull ImageView clwcGoodsLabelMore,
            @NonNull LinearLayout commentLayout, @NonNull CountdownView countdownView,
            @NonNull LinearLayout detailEvaluateLinearlayout,
            @NonNull GoodsReportLayout detailReportView,
            @NonNull LinearLayout goodDetailEvaluateLayout,
            @NonNull LinearLayout goodDetailEvaluateTitle,
            @NonNull LinearLayout goodDetailReportLayout,
            @NonNull LinearLayout goodDetailReportTitle, @NonNull TextView goodsDetailsGoodsName,
            @NonNull LinearLayout goodsDetailsInformationLayout,
            @NonNull TextView goodsDetailsPrice, @NonNull LinearLayout goodsDetailsServiceLayout,
            @NonNull TextView goodsDetailsSpec, @NonNull TextView goodsDetailsSpecSelect,
            @NonNull TextView goodsDetailsSpecShowContent,
            @NonNull TextView goodsDetailsSubTitle, @NonNull ViewPager goodsDetailsViewpager,
            @NonNull RelativeLayout goodsDetailsViewpagerLayout,
            @NonNull FlowLayout goodsLabel2, @NonNull GoodsRecommendView goodsRecommend,
            @NonNull ImageView ivBottomLabel, @NonNull ImageView ivLimitedBg,
            @NonNull ImageView ivPromotionBg, @NonNull LinearLayout llGoodsInfoDes,
            @NonNull FlowLayout llServiceContainer, @NonNull RelativeLayout priceLayout,
            @NonNull View priceLayoutLine, @NonNull TextView promotionDes,
            @NonNull ImageView promotionIcon, @NonNull LinearLayout promotionTipsLayout,
            @NonNull WebView tvDetailHtml, @NonNull TextView tvDetailOriginalPrice,
            @NonNull TextView tvGoodDetailEvaluate, @NonNull TextView tvGoodDetailReport,
            @NonNull TextView tvGoodDetailTitle, @NonNull TextView tvIndicatorShow,
            @NonNull TextView tvPromoteStartTitle, @NonNull TextView tvRemainDays,
            @NonNull TextView tvShowYestaecoinSubtitle, @NonNull TextView tvShowYestaecoinTitle,
            @NonNull TextView tvStartTitle, @NonNull TextView tvTimerHour,
            @NonNull TextView tvTimerMinute, @NonNull TextView tvTimerSecond) {
        // Only stores references: the views stay owned by the inflated tree, and no field is
        // checked again here.
        this.rootView = rootView;
        this.clBgLimit = clBgLimit;
        this.clBgPromote = clBgPromote;
        this.clPromotionContainer = clPromotionContainer;
        this.clSelectSpec = clSelectSpec;
        this.clwcGoodsLabel = clwcGoodsLabel;
        this.clwcGoodsLabelLayout = clwcGoodsLabelLayout;
        this.clwcGoodsLabelMore = clwcGoodsLabelMore;
        this.commentLayout = commentLayout;
        this.countdownView = countdownView;
        this.detailEvaluateLinearlayout = detailEvaluateLinearlayout;
        this.detailReportView = detailReportView;
        this.goodDetailEvaluateLayout = goodDetailEvaluateLayout;
        this.goodDetailEvaluateTitle = goodDetailEvaluateTitle;
        this.goodDetailReportLayout = goodDetailReportLayout;
        this.goodDetailReportTitle = goodDetailReportTitle;
        this.goodsDetailsGoodsName = goodsDetailsGoodsName;
        this.goodsDetailsInformationLayout = goodsDetailsInformationLayout;
        this.goodsDetailsPrice = goodsDetailsPrice;
        this.goodsDetailsServiceLayout = goodsDetailsServiceLayout;
        this.goodsDetailsSpec = goodsDetailsSpec;
        this.goodsDetailsSpecSelect = goodsDetailsSpecSelect;
        this.goodsDetailsSpecShowContent = goodsDetailsSpecShowContent;
        this.goodsDetailsSubTitle = goodsDetailsSubTitle;
        this.goodsDetailsViewpager = goodsDetailsViewpager;
        this.goodsDetailsViewpagerLayout = goodsDetailsViewpagerLayout;
        this.goodsLabel2 = goodsLabel2;
        this.goodsRecommend = goodsRecommend;
        this.ivBottomLabel = ivBottomLabel;
        this.ivLimitedBg = ivLimitedBg;
        this.ivPromotionBg = ivPromotionBg;
        this.llGoodsInfoDes = llGoodsInfoDes;
        this.llServiceContainer = llServiceContainer;
        this.priceLayout = priceLayout;
        this.priceLayoutLine = priceLayoutLine;
        this.promotionDes = promotionDes;
        this.promotionIcon = promotionIcon;
        this.promotionTipsLayout = promotionTipsLayout;
        this.tvDetailHtml = tvDetailHtml;
        this.tvDetailOriginalPrice = tvDetailOriginalPrice;
        this.tvGoodDetailEvaluate = tvGoodDetailEvaluate;
        this.tvGoodDetailReport = tvGoodDetailReport;
        this.tvGoodDetailTitle = tvGoodDetailTitle;
        this.tvIndicatorShow = tvIndicatorShow;
        this.tvPromoteStartTitle = tvPromoteStartTitle;
        this.tvRemainDays = tvRemainDays;
        this.tvShowYestaecoinSubtitle = tvShowYestaecoinSubtitle;
        this.tvShowYestaecoinTitle = tvShowYestaecoinTitle;
        this.tvStartTitle = tvStartTitle;
        this.tvTimerHour = tvTimerHour;
        this.tvTimerMinute = tvTimerMinute;
        this.tvTimerSecond = tvTimerSecond;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
     * methods on the root without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GoodsDetailsHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching; without a parent the inflater builds no layout
        // params from the root element's layout_ attributes, so the root gets default params when
        // it is later added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoodsDetailsHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create layout params for the root from its
        // XML attributes; passing false keeps the return value as the inflated root rather than
        // the parent, which is the view bind must receive.
        View root = inflater.inflate(R.layout.goods_details_head_layout, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Attaching happens before binding, so if a required view is missing the exception is
        // thrown after the root has already been added to the parent.
        return bind(root);
    }

    /**
     * Works on any view tree whose root is a LinearLayout holding all 51 ids, not only on one
     * returned by inflate.
     */
    @NonNull
    public static GoodsDetailsHeadLayoutBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so the first missing view can be reported after the block.
        int id;
        // Every failed lookup breaks out of this labelled block, skipping the return, so control
        // reaches the error code below with id still set to the lookup that failed. The label and
        // the later String local share the name missingId legally, because Java keeps labels in a
        // separate namespace from variables.
        missingId: {
            id = R.id.cl_bg_limit;
            // findChildViewById is generic, so the cast to the declared type is inserted at this
            // assignment: a view with the right id but an unrelated class throws a
            // ClassCastException here, while a missing id returns null and takes the break.
            ConstraintLayout clBgLimit = ViewBindings.findChildViewById(rootView, id);
            if (clBgLimit == null) {
                break missingId;
            }

            id = R.id.cl_bg_promote;
            ConstraintLayout clBgPromote = ViewBindings.findChildViewById(rootView, id);
            if (clBgPromote == null) {
                break missingId;
            }

            id = R.id.cl_promotion_container;
            ConstraintLayout clPromotionContainer = ViewBindings.findChildViewById(rootView, id);
            if (clPromotionContainer == null) {
                break missingId;
            }

            id = R.id.cl_select_spec;
            ConstraintLayout clSelectSpec = ViewBindings.findChildViewById(rootView, id);
            if (clSelectSpec == null) {
                break missingId;
            }

            id = R.id.clwc_goods_label;
            FlowLayout clwcGoodsLabel = ViewBindings.findChildViewById(rootView, id);
            if (clwcGoodsLabel == null) {
                break missingId;
            }

            id = R.id.clwc_goods_label_layout;
            LinearLayout clwcGoodsLabelLayout = ViewBindings.findChildViewById(rootView, id);
            if (clwcGoodsLabelLayout == null) {
                break missingId;
            }

            id = R.id.clwc_goods_label_more;
            ImageView clwcGoodsLabelMore = ViewBindings.findChildViewById(rootView, id);
            if (clwcGoodsLabelMore == null) {
                break missingId;
            }

            id = R.id.comment_layout;
            LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
            if (commentLayout == null) {
                break missingId;
            }

            // Like every lookup, this one runs only when all earlier lookups succeeded, so the
            // order of these steps decides which id is reported when several views are missing at
            // once.
            id = R.id.countdownView;
            CountdownView countdownView = ViewBindings.findChildViewById(rootView, id);
            if (countdownView == null) {
                break missingId;
            }

            id = R.id.detail_evaluate_linearlayout;
            LinearLayout detailEvaluateLinearlayout = ViewBindings.findChildViewById(rootView, id);
            if (detailEvaluateLinearlayout == null) {
                break missingId;
            }

            id = R.id.detail_report_view;
            GoodsReportLayout detailReportView = ViewBindings.findChildViewById(rootView, id);
            if (detailReportView == null) {
                break missingId;
            }

            id = R.id.good_detail_evaluate_layout;
            LinearLayout goodDetailEvaluateLayout = ViewBindings.findChildViewById(rootView, id);
            if (goodDetailEvaluateLayout == null) {
                break missingId;
            }

            id = R.id.good_detail_evaluate_title;
            LinearLayout goodDetailEvaluateTitle = ViewBindings.findChildViewById(rootView, id);
            if (goodDetailEvaluateTitle == null) {
                break missingId;
            }

            id = R.id.good_detail_report_layout;
            LinearLayout goodDetailReportLayout = ViewBindings.findChildViewById(rootView, id);
            if (goodDetailReportLayout == null) {
                break missingId;
            }

            id = R.id.good_detail_report_title;
            LinearLayout goodDetailReportTitle = ViewBindings.findChildViewById(rootView, id);
            if (goodDetailReportTitle == null) {
                break missingId;
            }

            id = R.id.goods_details_goodsName;
            TextView goodsDetailsGoodsName = ViewBindings.findChildViewById(rootView, id);
            if (goodsDetailsGoodsName == null) {
                break missingId;
            }

            id = R.id.goodsDetails_information_layout;
            LinearLayout goodsDetailsInformationLayout = ViewBindings.findChildViewById(rootView, id);
            if (goodsDetailsInformationLayout == null) {
                break missingId;
            }

            id = R.id.goods_details_price;
            TextView goodsDetailsPrice = ViewBindings.findChildViewById(rootView, id);
            if (goodsDetailsPrice == null) {
                break missingId;
            }

            id = R.id.goodsDetails_service_layout;
            LinearLayout goodsDetailsServiceLayout = ViewBindings.findChildViewById(rootView, id);
            if (goodsDetailsServiceLayout == null) {
                break missingId;
            }

            id = R.id.goodsDetails_spec;
            TextView goodsDetailsSpec = ViewBindings.findChildViewById(rootView, id);
            if (goodsDetailsSpec == null) {
                break missingId;
            }

            id = R.id.goodsDetails_spec_select;
            TextView goodsDetailsSpecSelect = ViewBindings.findChildViewById(rootView, id);
            if (goodsDetailsSpecSelect == null) {
                break missingId;
            }

            id = R.id.goodsDetails_spec_show_content;
            TextView goodsDetailsSpecShowContent = ViewBindings.findChildViewById(rootView, id);
            if (goodsDetailsSpecShowContent == null) {
                break missingId;
            }

            id = R.id.goods_details_subTitle;
            TextView goodsDetailsSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (goodsDetailsSubTitle == null) {
                break missingId;
            }

            id = R.id.goods_details_viewpager;
            ViewPager goodsDetailsViewpager = ViewBindings.findChildViewById(rootView, id);
            if (goodsDetailsViewpager == null) {
                break missingId;
            }

            id = R.id.goods_details_viewpager_layout;
            RelativeLayout goodsDetailsViewpagerLayout = ViewBindings.findChildViewById(rootView, id);
            if (goodsDetailsViewpagerLayout == null) {
                break missingId;
            }

            id = R.id.goods_label_2;
            FlowLayout goodsLabel2 = ViewBindings.findChildViewById(rootView, id);
            if (goodsLabel2 == null) {
                break missingId;
            }

            id = R.id.goods_recommend;
            GoodsRecommendView goodsRecommend = ViewBindings.findChildViewById(rootView, id);
            if (goodsRecommend == null) {
                break missingId;
            }

            id = R.id.iv_bottom_label;
            ImageView ivBottomLabel = ViewBindings.findChildViewById(rootView, id);
            if (ivBottomLabel == null) {
                break missingId;
            }

            id = R.id.iv_limited_bg;
            ImageView ivLimitedBg = ViewBindings.findChildViewById(rootView, id);
            if (ivLimitedBg == null) {
                break missingId;
            }

            id = R.id.iv_promotion_bg;
            ImageView ivPromotionBg = ViewBindings.findChildViewById(rootView, id);
            if (ivPromotionBg == null) {
                break missingId;
            }

            id = R.id.ll_goods_info_des;
            LinearLayout llGoodsInfoDes = ViewBindings.findChildViewById(rootView, id);
            if (llGoodsInfoDes == null) {
                break missingId;
            }

            id = R.id.ll_service_container;
            FlowLayout llServiceContainer = ViewBindings.findChildViewById(rootView, id);
            if (llServiceContainer == null) {
                break missingId;
            }

            id = R.id.price_layout;
            RelativeLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
            if (priceLayout == null) {
                break missingId;
            }

            // Because the target type is plain View, this lookup can only fail by returning null,
            // never by a class mismatch.
            id = R.id.price_layout_line;
            View priceLayoutLine = ViewBindings.findChildViewById(rootView, id);
            if (priceLayoutLine == null) {
                break missingId;
            }

            id = R.id.promotion_des;
            TextView promotionDes = ViewBindings.findChildViewById(rootView, id);
            if (promotionDes == null) {
                break missingId;
            }

            id = R.id.promotion_icon;
            ImageView promotionIcon = ViewBindings.findChildViewById(rootView, id);
            if (promotionIcon == null) {
                break missingId;
            }

            id = R.id.promotion_tips_layout;
            LinearLayout promotionTipsLayout = ViewBindings.findChildViewById(rootView, id);
            if (promotionTipsLayout == null) {
                break missingId;
            }

            // A view with id tv_detail_html declared as something other than a WebView fails here
            // with a ClassCastException rather than through the missing-view path.
            id = R.id.tv_detail_html;
            WebView tvDetailHtml = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailHtml == null) {
                break missingId;
            }

            id = R.id.tv_detail_original_price;
            TextView tvDetailOriginalPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailOriginalPrice == null) {
                break missingId;
            }

            id = R.id.tv_good_detail_evaluate;
            TextView tvGoodDetailEvaluate = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodDetailEvaluate == null) {
                break missingId;
            }

            id = R.id.tv_good_detail_report;
            TextView tvGoodDetailReport = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodDetailReport == null) {
                break missingId;
            }

            id = R.id.tv_good_detail_title;
            TextView tvGoodDetailTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodDetailTitle == null) {
                break missingId;
            }

            id = R.id.tv_indicator_show;
            TextView tvIndicatorShow = ViewBindings.findChildViewById(rootView, id);
            if (tvIndicatorShow == null) {
                break missingId;
            }

            id = R.id.tv_promote_start_title;
            TextView tvPromoteStartTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPromoteStartTitle == null) {
                break missingId;
            }

            id = R.id.tv_remain_days;
            TextView tvRemainDays = ViewBindings.findChildViewById(rootView, id);
            if (tvRemainDays == null) {
                break missingId;
            }

            id = R.id.tv_show_yestaecoin_subtitle;
            TextView tvShowYestaecoinSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvShowYestaecoinSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_show_yestaecoin_title;
            TextView tvShowYestaecoinTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvShowYestaecoinTitle == null) {
                break missingId;
            }

            id = R.id.tv_start_title;
            TextView tvStartTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTitle == null) {
                break missingId;
            }

            id = R.id.tv_timer_hour;
            TextView tvTimerHour = ViewBindings.findChildViewById(rootView, id);
            if (tvTimerHour == null) {
                break missingId;
            }

            id = R.id.tv_timer_minute;
            TextView tvTimerMinute = ViewBindings.findChildViewById(rootView, id);
            if (tvTimerMinute == null) {
                break missingId;
            }

            // The final null check; once it passes, none of the 51 references can be null.
            id = R.id.tv_timer_second;
            TextView tvTimerSecond = ViewBindings.findChildViewById(rootView, id);
            if (tvTimerSecond == null) {
                break missingId;
            }

            // The cast of rootView to LinearLayout comes only after all lookups, so a tree with
            // every id present but a different root class passes all 51 checks and then fails here
            // with a ClassCastException.
            return new GoodsDetailsHeadLayoutBinding((LinearLayout) rootView, clBgLimit,
                    clBgPromote, clPromotionContainer, clSelectSpec, clwcGoodsLabel,
                    clwcGoodsLabelLayout, clwcGoodsLabelMore, commentLayout, countdownView,
                    detailEvaluateLinearlayout, detailReportView, goodDetailEvaluateLayout,
                    goodDetailEvaluateTitle, goodDetailReportLayout, goodDetailReportTitle,
                    goodsDetailsGoodsName, goodsDetailsInformationLayout, goodsDetailsPrice,
                    goodsDetailsServiceLayout, goodsDetailsSpec, goodsDetailsSpecSelect,
                    goodsDetailsSpecShowContent, goodsDetailsSubTitle, goodsDetailsViewpager,
                    goodsDetailsViewpagerLayout, goodsLabel2, goodsRecommend, ivBottomLabel,
                    ivLimitedBg, ivPromotionBg, llGoodsInfoDes, llServiceContainer, priceLayout,
                    priceLayoutLine, promotionDes, promotionIcon, promotionTipsLayout, tvDetailHtml,
                    tvDetailOriginalPrice, tvGoodDetailEvaluate, tvGoodDetailReport,
                    tvGoodDetailTitle, tvIndicatorShow, tvPromoteStartTitle, tvRemainDays,
                    tvShowYestaecoinSubtitle, tvShowYestaecoinTitle, tvStartTitle, tvTimerHour,
                    tvTimerMinute, tvTimerSecond);
        }
        // Reached only through a break; id holds the id of the first lookup that returned null.
        // getResourceName gives the package:type/entry form, so if promotion_des is the first view
        // missing, the message ends with ":id/promotion_des".
        String missingId = rootView.getResources().getResourceName(id);
        // bind throws rather than returning null, which keeps its @NonNull return contract, so
        // callers get either a fully bound object or this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
