/*
 * A bottom sheet with a title and one row for each RetrieveYCDetail item. The constructor inflates
 * the LinearLayout root once, rounds its top corners and wires the close button. showReturnYC
 * first removes rows left by any earlier call, then sets the title, appends one row per item
 * through addView2Dialog, applies the bottom window settings and shows the dialog. Rows of type 1
 * and 2 get a right arrow and open a web page after a login check; other rows are plain text.
 */
package com.zaldenor.yigou.customview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsanor.withbiz.base.CommonUrl;
import com.dalsanor.withbiz.utils.AppUtils;
import com.zaldenor.yigou.R;
import com.zaldenor.yigou.bean.GoodDetail;
import com.zaldenor.yigou.utils.YiGouUtils;
import com.torvomex.base.CommonApplicationLike;
import com.torvomex.utils.CommonAppUtils;
import com.torvomex.utils.SPUtils;
import com.torvomex.utils.ToastUtil;
import com.torvomex.utils.Utils;

import java.util.List;

public class ShowReturnYCDialog extends Dialog {
    private Context mContext;
    TextView show_pop_yc;
    /**
     * Root of the inflated layout. Children after the index of show_pop_yc plus one are the rows
     * added by addView2Dialog.
     */
    LinearLayout view;
    public ShowReturnYCDialog(Context context) {
        super(context, R.style.dialog);
        this.mContext = context;
        initDialog();
    }

    private void initDialog() {

        view = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.show_return_yc_layout, null);

        show_pop_yc = view.findViewById(R.id.show_pop_yc);
        //设置圆角
        GradientDrawable diaLog = new GradientDrawable();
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
        // 35.5dp of bottom padding below the last appended row.
        view.setPadding(0, 0,0, CommonAppUtils.dip2px(mContext, 35.5f));
        view.setBackground(diaLog);

        setContentView(view);

        // 监听关闭（X）
        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            if (isShowing()) {
                dismiss();
            }
        });
    }

    /**
     * price is used only to fill type-1 content patterns. A null list shows the title with no
     * rows.
     */
    public void showReturnYC(String title, List<GoodDetail.RetrieveYCDetail> retrieveYCDetailList,double price) {
        //重置dialog
        int count = view.getChildCount();
        // Children up to the index of show_pop_yc plus one belong to the static layout; any child
        // after that is a row from a previous call. For example, with the title at index 1 and 5
        // children, 5 > 3, so removeViews(3, 2) drops the two old rows.
        int areadyLastIndex = view.indexOfChild(show_pop_yc);
        if(count > areadyLastIndex + 2){
            view.removeViews(view.indexOfChild(show_pop_yc) + 2,  view.getChildCount() - view.indexOfChild(show_pop_yc) - 2);
        }
        //update标题
        show_pop_yc.setText(title);
        //add of retrieveYCDetailList
        if (retrieveYCDetailList != null) {
            for (GoodDetail.RetrieveYCDetail retrieveYCDetail : retrieveYCDetailList) {
                addView2Dialog(retrieveYCDetail, price);
            }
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
        if (mContext != null && !isShowing()) {
            show();
        }

    }

    //动态窗口增加view
    private void addView2Dialog(GoodDetail.RetrieveYCDetail retrieveYCDetail, double price) {
        //人为增加一条线
        //首个添加的view构造
        ConstraintLayout layout_1 = new ConstraintLayout(mContext);
        // Each row is a ConstraintLayout with 15dp of bottom padding, a 0.5dp grey divider across
        // its top and left-aligned text 15dp below it.
        layout_1.setPadding(0, 0, 0, AppUtils.dip2px(mContext, 15));
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layout_1.setLayoutParams(layoutParams);
        //增加横线
        View view_1 = new View(mContext);
        view_1.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_E0E0E0));
        ConstraintLayout.LayoutParams view1LayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, AppUtils.dip2px(mContext, 0.5f));
        view1LayoutParams.startToStart = ConstraintSet.PARENT_ID;
        view1LayoutParams.topToTop = ConstraintSet.PARENT_ID;
        view_1.setLayoutParams(view1LayoutParams);
        //左文字显示
        TextView tvLeft = new TextView(mContext);
        ConstraintLayout.LayoutParams tvLeftLayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        tvLeftLayoutParams.startToStart = ConstraintSet.PARENT_ID;
        tvLeftLayoutParams.topToTop = ConstraintSet.PARENT_ID;
        tvLeftLayoutParams.leftMargin = AppUtils.dip2px(mContext, 25);
        tvLeftLayoutParams.topMargin = AppUtils.dip2px(mContext, 15);
        tvLeft.setLayoutParams(tvLeftLayoutParams);
        tvLeft.setTextSize(14);
        tvLeft.setTextColor(ContextCompat.getColor(mContext, R.color.color_new_7E7E7E));
        // For type 1, content is a format pattern whose placeholder is filled with the price from
        // formatMoneyDouble; other types show content unchanged.
        if(retrieveYCDetail.type == 1){
            tvLeft.setText(String.format(retrieveYCDetail.content, Utils.formatMoneyDouble(price)));
        }else{
            tvLeft.setText(retrieveYCDetail.content);
        }
        //左部两个view进入父布局
        layout_1.addView(view_1);
        layout_1.addView(tvLeft);
        //如果是网红会员或受益券，在最右图<增加图片
        if (retrieveYCDetail.type == 1 || retrieveYCDetail.type == 2) {
            ImageView imageView = new ImageView(mContext);
            ConstraintLayout.LayoutParams imageViewLayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            imageViewLayoutParams.rightToRight = ConstraintSet.PARENT_ID;
            imageViewLayoutParams.topToTop = ConstraintSet.PARENT_ID;
            imageViewLayoutParams.topMargin = AppUtils.dip2px(mContext, 17);
            imageViewLayoutParams.setMarginEnd(AppUtils.dip2px(mContext, 20));
            imageView.setLayoutParams(imageViewLayoutParams);
            imageView.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.right_gray));
            layout_1.addView(imageView);
            //跳转点击事件
            layout_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //未登录状态
                    if (!(boolean) SPUtils.get(mContext, "isLogin", false)) {
                        ToastUtil.toastShow(CommonApplicationLike.getInstance().getApplication(), "请先登录");
                        AppUtils.startLoginActivity();
                        return;
                    }
                    //金卡页面跳转
                    if (retrieveYCDetail.type == 1) {
                        String Url = CommonUrl.GOLD_CARD_SERVE_WEB + SPUtils.getString(mContext, "VAS_ID", "") + "&uid=" + YiGouUtils.getUCid(CommonApplicationLike.getInstance().getApplication()) + "&sid=" + YiGouUtils.getSid(CommonApplicationLike.getInstance().getApplication());
                        ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage").withString("weburl", Url).navigation();
                    } else {
                        ARouter.getInstance().build("/dy_module_mine_address/BridgeWebViewWithUserPage").withString("weburl", CommonUrl.BENEFIT_TICKET).navigation();
                    }
                    // This casts mContext to Activity, so the dialog has to be created with an
                    // Activity context for a click to get past this check.
                    if (mContext == null || ((Activity) mContext).isFinishing()) {
                        return;
                    }
                    if (isShowing()) {
                        dismiss();
                    }
                }
            });
        }
        // Rows are appended after the existing children, so the list order is the display order.
        view.addView(layout_1);
    }

}
