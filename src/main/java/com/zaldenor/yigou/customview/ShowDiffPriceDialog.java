/*
 * A price-breakdown dialog that slides up from the bottom of the screen. The constructor inflates
 * the layout once, keeps the view references, and saves a copy of the second price row's original
 * constraints and title. After that, either showDiffYC (coupon plus cash prices) or showPrice
 * (plain cash prices) fills the rows and shows the window. Both methods compare the passed title
 * with two string resources to pick one of three layouts: the centred member-price row only, the
 * first row only, or both rows. The member branch rewrites the second row's constraints in place,
 * so the two-row branch of showDiffYC restores the saved copy before reusing that row.
 */
package com.zaldenor.yigou.customview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsanor.withbiz.base.CommonUrl;
import com.dalsanor.withbiz.utils.AppUtils;
import com.zaldenor.yigou.R;
import com.zaldenor.yigou.utils.YiGouUtils;
import com.torvomex.base.CommonApplicationLike;
import com.torvomex.utils.CommonAppUtils;
import com.torvomex.utils.SPUtils;
import com.torvomex.utils.ToastUtil;
import com.torvomex.utils.Utils;

public class ShowDiffPriceDialog extends Dialog {
    /**
     * Context passed to the constructor; used for inflation, resource lookups, dp-to-px conversion
     * and preference reads by every method here.
     */
    private Context mContext;

    /**
     * 初始化页面交互元素
     */
    TextView show_pop_price;
    TextView show_pop_price_title;
    TextView goodsDetails_spec_select3;
    TextView tv_second_price;
    TextView tv_second_title;
    TextView tv_first_price_save;
    TextView tv_first_price;
    ConstraintLayout cl_first_price;
    ConstraintLayout cl_second_price;
    /**
     * Constraints of the second row exactly as inflated; showDiffYC reapplies them in its two-row
     * case to undo the centring done by the member-price branch.
     */
    private ConstraintSet mSecondPriceDefault;
    /**
     * Title text from the layout, read before any setText, so the two-row case of showDiffYC can
     * put it back after the member branch has changed it to 普通会员价 or 金卡会员价.
     */
    private CharSequence mSecondTitleDefault;


    /**
     * Builds the whole view tree right away, so every view field is set before either show method
     * can run.
     */
    public ShowDiffPriceDialog(Context context) {
        super(context, R.style.dialog);
        this.mContext = context;
        initDialog();
    }

    private void initDialog() {
        //页面配置
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.show_diff_price_layout, null);

        //绑定参数
        cl_first_price = dialogView.findViewById(R.id.cl_first_price);
        cl_second_price = dialogView.findViewById(R.id.cl_second_price);

        tv_first_price = dialogView.findViewById(R.id.tv_first_price);
        tv_first_price_save = dialogView.findViewById(R.id.tv_first_price_save);
        goodsDetails_spec_select3 = dialogView.findViewById(R.id.goodsDetails_spec_select3);
        tv_second_title = dialogView.findViewById(R.id.tv_second_title);
        tv_second_price = dialogView.findViewById(R.id.tv_second_price);
        show_pop_price_title = dialogView.findViewById(R.id.show_pop_price_title);
        show_pop_price = dialogView.findViewById(R.id.show_pop_price);
        mSecondPriceDefault = new ConstraintSet();
        // The clone has to happen here, before any show call edits the row; cloning later could
        // capture the centred member-branch constraints instead of the original ones.
        mSecondPriceDefault.clone(cl_second_price);
        mSecondTitleDefault = tv_second_title.getText();
        //设置圆角
        GradientDrawable diaLog = new GradientDrawable();
        // Radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left, so 15dp
        // in the first four entries rounds only the top corners; the bottom edge stays square
        // against the screen bottom.
        float[] array = new float[8];
        array[0] = AppUtils.dip2px(mContext, 15);
        array[1] = AppUtils.dip2px(mContext, 15);
        array[2] = AppUtils.dip2px(mContext, 15);
        array[3] = AppUtils.dip2px(mContext, 15);
        array[4] = 0;
        array[5] = 0;
        array[6] = 0;
        array[7] = 0;
        diaLog.setCornerRadii(array);
        diaLog.setColor(ContextCompat.getColor(mContext, R.color.white));
        dialogView.setBackground(diaLog);

        setContentView(dialogView);

        // 监听关闭（X）
        dialogView.findViewById(R.id.iv_close).setOnClickListener(v -> {
            // The isShowing check stops the close button from calling dismiss on a dialog that is
            // already hidden.
            if (isShowing()) {
                dismiss();
            }
        });
    }

    //显示两排价格的高度
    protected void setMarginBottom4FirstPrice_4() {
        // The cast assumes cl_first_price is a direct child of a LinearLayout in
        // show_diff_price_layout; a 4dp margin leaves only a small gap above the visible second
        // row.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cl_first_price.getLayoutParams();
        layoutParams.bottomMargin = CommonAppUtils.dip2px(mContext, 4.0f);
        cl_first_price.setLayoutParams(layoutParams);
    }

    //只显示一排价格的高度
    protected void setMarginBottom4FirstPrice_56() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cl_first_price.getLayoutParams();
        // Used whenever the second row is GONE, in both show methods.
        layoutParams.bottomMargin = CommonAppUtils.dip2px(mContext, 56.5f);
        cl_first_price.setLayoutParams(layoutParams);
    }

    /**
     * Each price is shown as a coupon amount plus a cash remainder. For the first row and the top
     * price, the cash part is clamped at zero: pop 100 with coupon 30 gives formatDouble(30) +
     * 受益券+¥ + formatDouble(70), while pop 20 with coupon 30 gives a cash part of 0. For the second
     * row, paid is the total, and paidStandard or paidGold is the coupon part.
     */
    public void showDiffYC(String title, double pop, double price, double paid, double coupon, boolean isStandard, double paidStandard, double paidGold, double couponStandard) {

        //金卡及普通会员样式的布局显示
        if (title.equals(mContext.getResources().getString(R.string.goods_details_vas_price_title))) {
            //卡片权益商品的时候，显示网红价及会员价
            cl_second_price.setVisibility(View.VISIBLE);
            cl_first_price.setVisibility(View.GONE);

            //居中显示
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(cl_second_price);
            // A packed chain on the title keeps title and price side by side in the middle of the
            // row instead of spreading them to its edges.
            constraintSet.setHorizontalChainStyle(tv_second_title.getId(), ConstraintSet.CHAIN_PACKED);
            constraintSet.applyTo(cl_second_price);
            //设置标题参数
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tv_second_title.getLayoutParams();
            // This margin is in raw pixels, not dp. Title-right-to-price here and
            // price-left-to-title below form the two-way link a chain needs.
            layoutParams.leftMargin = 10;
            layoutParams.leftToLeft = ConstraintSet.PARENT_ID;
            layoutParams.rightToLeft = tv_second_price.getId();
            tv_second_title.setLayoutParams(layoutParams);
            //设置内容参数
            ConstraintLayout.LayoutParams layoutParamsPrice = (ConstraintLayout.LayoutParams) tv_second_price.getLayoutParams();
            layoutParamsPrice.rightToRight = ConstraintSet.PARENT_ID;
            layoutParamsPrice.leftToRight = tv_second_title.getId();
            tv_second_price.setLayoutParams(layoutParamsPrice);

            // isStandard picks both the label and which coupon amount is subtracted. For example,
            // paid 50 with paidStandard 20 shows a cash part of 30.
            if (isStandard) {//普通会员
                tv_second_title.setText("普通会员价");
                tv_second_price.setText(Utils.formatDouble(paidStandard) + "受益券+¥" + Utils.formatDouble(paid - paidStandard));
            } else {//金卡会员
                tv_second_title.setText("金卡会员价");
                tv_second_price.setText(Utils.formatDouble(paidGold) + "受益券+¥" + Utils.formatDouble(paid - paidGold));
            }
        } else {
            //普通商品的时候，显示网红价及阶梯价
            //第一排价格的布局 （网红价格）
            if (title.equals(mContext.getResources().getString(R.string.goods_details_normal_price_title))) {
                cl_first_price.setVisibility(View.VISIBLE);
                cl_second_price.setVisibility(View.GONE);
                //只显示一排价格的高度
                setMarginBottom4FirstPrice_56();
            } else {
                //第二排价格的布局 （阶梯价格）
                cl_first_price.setVisibility(View.VISIBLE);
                //如果不含有阶梯价格，这里不显示
                if (paid == 0) {
                    // Here a paid of exactly 0 means there is no tier price, so the second row
                    // stays hidden.
                    cl_second_price.setVisibility(View.GONE);
                    //只显示一排价格的高度
                    setMarginBottom4FirstPrice_56();
                } else {
                    //设置第一排价格的高度
                    setMarginBottom4FirstPrice_4();
                    //第二排价格显示
                    cl_second_price.setVisibility(View.VISIBLE);
                    // Restores the inflated constraints and title, because an earlier member-price
                    // call on this same dialog may have centred and relabelled the row.
                    mSecondPriceDefault.applyTo(cl_second_price);
                    tv_second_title.setText(mSecondTitleDefault);
                    //金卡价格
                    tv_second_price.setText(Utils.formatDouble(paidStandard) + "受益券+¥" + Utils.formatDouble(paid - paidStandard));
                }
            }
        }

        //顶部标题信息
        show_pop_price_title.setText(title);

        //隐藏立省信息
        tv_first_price_save.setVisibility(View.GONE);
        //进货价信息
        tv_first_price.setText(Utils.formatDouble(couponStandard) + "受益券+¥" + Utils.formatDouble((price - couponStandard) > 0 ? price - couponStandard : 0));
        //网红价信息
        show_pop_price.setText(Utils.formatDouble(coupon) + "受益券+¥" + Utils.formatDouble((pop - coupon) > 0 ? pop - coupon : 0));

        // A new listener replaces the old one on each call. When not logged in, it shows a toast
        // and opens login but leaves the dialog open. Otherwise it opens the gold-card web page
        // through ARouter and then dismisses.
        cl_first_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //未登录状态
                if (!(boolean) SPUtils.get(mContext, "isLogin", false)) {
                    ToastUtil.toastShow(CommonApplicationLike.getInstance().getApplication(), "请先登录");
                    AppUtils.startLoginActivity();
                    return;
                }
                // The stored VAS_ID is appended directly after the base URL, followed by uid and
                // sid as query parameters taken from the application context.
                String Url = CommonUrl.GOLD_CARD_SERVE_WEB + SPUtils.getString(mContext, "VAS_ID", "") + "&uid=" + YiGouUtils.getUCid(CommonApplicationLike.getInstance().getApplication()) + "&sid=" + YiGouUtils.getSid(CommonApplicationLike.getInstance().getApplication());
                ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage").withString("weburl", Url).navigation();
                if (mContext == null) {
                    return;
                }
                if (isShowing()) {
                    dismiss();
                }
            }
        });

        //立省按钮
        GradientDrawable promotion = new GradientDrawable();
        promotion.setCornerRadius(CommonAppUtils.dip2px(getContext(), 9f));
        promotion.setStroke(CommonAppUtils.dip2px(getContext(), 0.5f), Color.parseColor("#EC4155"));

        //窗口参数设置
        Window window = getWindow();
        // Window settings are reapplied on every show call: full device width, wrap-content
        // height, bottom gravity with y 0 so it sits flush with the bottom edge, and the slide
        // animation style.
        WindowManager.LayoutParams wl = window.getAttributes();
        //设置在底部显示
        window.setGravity(Gravity.BOTTOM);
        //宽高设置
        wl.width = CommonAppUtils.getDeviceWith(mContext);
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //设置到底部
        wl.y = 0;
        window.setWindowAnimations(R.style.take_service_anim);
        window.setAttributes(wl);
        // Calling show only when the dialog is not yet visible means a repeat call simply
        // refreshes the contents of an open dialog.
        if (mContext != null && !isShowing()) {
            show();
        }

    }

    /**
     * Plain cash variant. pop fills the top price, paid the first row and price the second row.
     * Outside the member branch, a price of 0 hides the second row, and a saving badge appears
     * only when pop exceeds paid.
     */
    public void showPrice(String title, double pop, double paid, double price, boolean isStandard) {

        //金卡及普通会员样式的布局显示
        if (title.equals(mContext.getResources().getString(R.string.goods_details_vas_price_title))) {
            //卡片权益商品的时候，显示网红价及会员价
            cl_second_price.setVisibility(View.VISIBLE);
            cl_first_price.setVisibility(View.GONE);

            //居中显示
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(cl_second_price);
            constraintSet.setHorizontalChainStyle(tv_second_title.getId(), ConstraintSet.CHAIN_PACKED);
            constraintSet.applyTo(cl_second_price);
            //设置标题参数
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tv_second_title.getLayoutParams();
            layoutParams.leftMargin = 10;
            layoutParams.leftToLeft = ConstraintSet.PARENT_ID;
            layoutParams.rightToLeft = tv_second_price.getId();
            tv_second_title.setLayoutParams(layoutParams);
            //设置内容参数
            ConstraintLayout.LayoutParams layoutParamsPrice = (ConstraintLayout.LayoutParams) tv_second_price.getLayoutParams();
            layoutParamsPrice.rightToRight = ConstraintSet.PARENT_ID;
            layoutParamsPrice.leftToRight = tv_second_title.getId();
            tv_second_price.setLayoutParams(layoutParamsPrice);

            if (isStandard) {//普通会员
                tv_second_title.setText("普通会员价");
                // Both member labels show the same price; only the title text differs.
                tv_second_price.setText("¥" + Utils.formatDouble(price));
            } else {//金卡会员
                tv_second_title.setText("金卡会员价");
                tv_second_price.setText("¥" + Utils.formatDouble(price));
            }
        } else {
            //普通商品的时候，显示网红价及阶梯价
            //第一排价格的布局 （网红价格）
            if (title.equals(mContext.getResources().getString(R.string.goods_details_normal_price_title))) {
                cl_first_price.setVisibility(View.VISIBLE);
                cl_second_price.setVisibility(View.GONE);
                //只显示一排价格的高度
                setMarginBottom4FirstPrice_56();
            } else {
                //第二排价格的布局 （阶梯价格）
                cl_first_price.setVisibility(View.VISIBLE);
                //如果不含有阶梯价格，这里不显示
                if (price == 0) {
                    // Unlike showDiffYC, which checks paid, this method uses price to decide
                    // whether the tier row exists.
                    cl_second_price.setVisibility(View.GONE);
                    //只显示一排价格的高度
                    setMarginBottom4FirstPrice_56();
                } else {
                    //设置第一排价格的高度
                    setMarginBottom4FirstPrice_4();
                    //第二排价格显示
                    cl_second_price.setVisibility(View.VISIBLE);
                    //金卡价格
                    tv_second_price.setText("¥" + Utils.formatDouble(price));
                }
            }
        }

        //顶部标题信息
        show_pop_price_title.setText(title);
        //网红价信息
        show_pop_price.setText("¥" + Utils.formatDouble(pop));
        //进货价信息
        tv_first_price.setText("¥" + Utils.formatDouble(paid));


        // The same login-gated navigation to the gold-card page as in showDiffYC.
        cl_first_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //未登录状态
                if (!(boolean) SPUtils.get(mContext, "isLogin", false)) {
                    ToastUtil.toastShow(CommonApplicationLike.getInstance().getApplication(), "请先登录");
                    AppUtils.startLoginActivity();
                    return;
                }
                String Url = CommonUrl.GOLD_CARD_SERVE_WEB + SPUtils.getString(mContext, "VAS_ID", "") + "&uid=" + YiGouUtils.getUCid(CommonApplicationLike.getInstance().getApplication()) + "&sid=" + YiGouUtils.getSid(CommonApplicationLike.getInstance().getApplication());
                ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage").withString("weburl", Url).navigation();
                if (mContext == null) {
                    return;
                }
                if (isShowing()) {
                    dismiss();
                }
            }
        });

        //立省按钮
        GradientDrawable promotion = new GradientDrawable();
        // A pill outline with a 9dp radius and a 0.5dp red stroke, used below as the saving badge
        // background.
        promotion.setCornerRadius(CommonAppUtils.dip2px(getContext(), 9f));
        promotion.setStroke(CommonAppUtils.dip2px(getContext(), 0.5f), Color.parseColor("#EC4155"));
        //立省信息
        double value = pop - paid;
        if (value <= 0) {//当网红价和进货价一样的时候，不显示立省信息
            tv_first_price_save.setVisibility(View.GONE);
        } else {
            tv_first_price_save.setVisibility(View.VISIBLE);
            tv_first_price_save.setText("立省" + Utils.formatDouble(value) + "元");
            // 7.5dp of horizontal padding and none vertically, so the outline hugs the text with
            // room at the sides.
            tv_first_price_save.setPadding(CommonAppUtils.dip2px(mContext, 7.5f), CommonAppUtils.dip2px(mContext, 0.0f), CommonAppUtils.dip2px(mContext, 7.5f), CommonAppUtils.dip2px(mContext, 0.0f));
            tv_first_price_save.setBackground(promotion);
        }
        //窗口参数设置
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        //设置在底部显示
        window.setGravity(Gravity.BOTTOM);
        //宽高设置
        wl.width = CommonAppUtils.getDeviceWith(mContext);
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //设置到底部
        wl.y = 0;
        window.setWindowAnimations(R.style.take_service_anim);
        window.setAttributes(wl);
        // Same guard as showDiffYC: this shows the dialog only if it is not already visible.
        if (mContext != null && !isShowing()) {
            show();
        }

    }

}
