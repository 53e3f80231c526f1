/*
 * Shows one lottery code as a card. The three-argument constructor inflates the item layout into
 * the card and caches its child views, and setData then binds a LotteryCodes.Bean. setData first
 * fills in the code, the sub-activity name and a title chosen by the bean's type, and paints white
 * rounded backgrounds on the two inner layouts. It then resets the icon size, the best-luck
 * images, any pending image load and the strike-through, because a status branch may have changed
 * them on an earlier bind. Last, a switch on the bean's status sets the colours, label text, icon
 * and sometimes the description.
 */
package com.zaldenor.yigou.customview;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.dalsanor.withbiz.utils.AppUtils;
import com.dalsanor.withbiz.utils.TimeUtil;
import com.zaldenor.yigou.R;
import com.zaldenor.yigou.bean.LotteryCodes;
import com.torvomex.glideConfig.GlideApp;
import com.torvomex.utils.CommonAppUtils;

public class MyLotsView  extends CardView {
    /**
     * Used for colour, dimension and image-loader calls in setData; the three-argument constructor
     * sets it, so the assignments in the shorter constructors only repeat it.
     */
    private Context mContext;
    /**
     * Root returned by inflating with this as parent, which is the card itself; setData looks up
     * the two inner layouts through it on every call.
     */
    View view;
    View view_border;
    private TextView tv_lots_code_title;
    private TextView tv_lots_code_value;
    private TextView tv_lots_code_des;
    private ImageView iv_my_lots_icon;
    private TextView tv_my_lots_label;
    /**
     * Best-luck images on each side of the icon; every bind hides them and only status 3 shows
     * them.
     */
    private ImageView iv_is_lucy_left;
    private ImageView iv_is_lucy_right;


    /**
     * Chains to the three-argument constructor, which does the inflation, so every way of creating
     * the view ends with the layout and cached views in place.
     */
    public MyLotsView(Context context) {
        this(context,null);
        mContext = context;
    }

    public MyLotsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
        mContext = context;

    }

    public MyLotsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        view = LayoutInflater.from(context).inflate(R.layout.item_my_lots_code_status,this);
        initView(view);

    }

    /**
     * Must run after the inflation, because each lookup searches the freshly inflated children; an
     * id missing from the layout leaves its field null and makes setData throw.
     */
    private void initView(View view) {
        view_border = view.findViewById(R.id.view_border);
        tv_lots_code_title = view.findViewById(R.id.tv_lots_code_title);
        tv_lots_code_value = view.findViewById(R.id.tv_lots_code_value);
        tv_lots_code_des = view.findViewById(R.id.tv_lots_code_des);
        iv_my_lots_icon = view.findViewById(R.id.iv_my_lots_icon);
        tv_my_lots_label = view.findViewById(R.id.tv_my_lots_label);
        iv_is_lucy_left = view.findViewById(R.id.iv_is_lucy_left);
        iv_is_lucy_right = view.findViewById(R.id.iv_is_lucy_right);
    }

    public void setData(LotteryCodes.Bean bean){
        // Concatenating with an empty string turns the code into text, so a null shows as the word
        // null and a number is never passed to the resource-id overload of setText.
        tv_lots_code_value.setText(bean.code+"");
        // Statuses 2, 3 and 5 keep this description, while statuses 1 and 4 overwrite it with an
        // expiry date.
        tv_lots_code_des.setText(bean.subActivityName+"");
        // Type 2 gets the special-session title; every other value, including 0 or an unknown
        // type, falls back to the general title.
        if(bean.type == 2){
            tv_lots_code_title.setText("专场抽签码");
        }else {
            tv_lots_code_title.setText("通用抽签码");
        }
        //画边框
        ConstraintLayout cl_lots_1 = view.findViewById(R.id.cl_lots_1);
        GradientDrawable cornerDrawable1 = new GradientDrawable();
        // The eight values are x and y radius pairs for the top-left, top-right, bottom-right and
        // bottom-left corners, so this shape has 15dp corners on its left side and 5dp corners on
        // its right.
        cornerDrawable1.setCornerRadii(new float[]{
                CommonAppUtils.dip2px(mContext, 15),
                CommonAppUtils.dip2px (mContext, 15),
                CommonAppUtils.dip2px(mContext, 5),
                CommonAppUtils.dip2px(mContext, 5),
                CommonAppUtils.dip2px(mContext, 5),
                CommonAppUtils.dip2px(mContext, 5),
                CommonAppUtils.dip2px(mContext, 15),
                CommonAppUtils.dip2px(mContext, 15)});

        ConstraintLayout cl_lots_2 = view.findViewById(R.id.cl_lots_2);
        GradientDrawable cornerDrawable2 = new GradientDrawable();
        // The mirror of the first shape, with 5dp on the left corners and 15dp on the right ones.
        cornerDrawable2.setCornerRadii(new float[]{
                CommonAppUtils.dip2px(mContext, 5),
                CommonAppUtils.dip2px(mContext, 5),
                CommonAppUtils.dip2px(mContext, 15),
                CommonAppUtils.dip2px (mContext, 15),
                CommonAppUtils.dip2px(mContext, 15),
                CommonAppUtils.dip2px(mContext, 15),
                CommonAppUtils.dip2px(mContext, 5),
                CommonAppUtils.dip2px(mContext, 5)});
        // Both drawables are created anew on each bind, so the two layouts never share one
        // drawable's state.
        cornerDrawable1.setColor(ContextCompat.getColor(mContext,R.color.white));
        cl_lots_1.setBackground(cornerDrawable1);
        cornerDrawable2.setColor(ContextCompat.getColor(mContext,R.color.white));
        cl_lots_2.setBackground(cornerDrawable2);
        //设置大小
        ViewGroup.LayoutParams layoutParams = iv_my_lots_icon.getLayoutParams();
        // Restores the default 22.5dp icon size, because status 3 enlarges the icon to 39dp and
        // the view may be bound again with another status.
        layoutParams.height = AppUtils.dip2px(mContext,22.5f);
        layoutParams.width = AppUtils.dip2px(mContext,22.5f);
        iv_my_lots_icon.setLayoutParams(layoutParams);
        //隐藏手气最佳
        iv_is_lucy_left.setVisibility(View.GONE);
        iv_is_lucy_right.setVisibility(View.GONE);
        // Cancels any image request still aimed at the icon from an earlier status 3 bind, so a
        // late product image cannot replace the status icon set below.
        GlideApp.with(mContext).clear(iv_my_lots_icon);
        // Status 4 turns strike-through on; clearing it here keeps it from carrying over to a
        // later bind with another status.
        tv_lots_code_value.getPaint().setStrikeThruText(false);
        // A status outside 1 to 5 matches no case, so the text colours, label and icon image from
        // any earlier bind stay as they were, except an image loaded for status 3, which is cleared.
        switch (bean.status){
            case 1:
                //未使用
                tv_lots_code_title.setTextColor(ContextCompat.getColor(mContext,R.color.color_7E7E7E));
                tv_lots_code_value.setTextColor(ContextCompat.getColor(mContext,R.color.color_7E7E7E));
                // Replaces the sub-activity name set above with the description string, filled in
                // with the invalid time formatted as year, month and day separated by dots.
                tv_lots_code_des.setText(getResources().getString(R.string.my_lots_code_des,""+TimeUtil.getDateToString4LongTime(bean.invalidTime,"yyyy.MM.dd")));
                iv_my_lots_icon.setImageResource(R.mipmap.my_lots_unused);
                tv_my_lots_label.setTextColor(ContextCompat.getColor(mContext,R.color.color_ACACAC));
                tv_lots_code_des.setTextColor(ContextCompat.getColor(mContext,R.color.color_ACACAC));
                tv_my_lots_label.setText(getResources().getString(R.string.my_lots_code_unuse));
                break;
            case 2:
                //未中签
                tv_lots_code_title.setTextColor(ContextCompat.getColor(mContext,R.color.color_DBDADA));
                tv_lots_code_value.setTextColor(ContextCompat.getColor(mContext,R.color.color_EAEBEA));
                tv_lots_code_des.setTextColor(ContextCompat.getColor(mContext,R.color.color_ACACAC));
                tv_my_lots_label.setTextColor(ContextCompat.getColor(mContext,R.color.color_ACACAC));
                tv_my_lots_label.setText(getResources().getString(R.string.my_lots_code_no_me));
                iv_my_lots_icon.setImageResource(R.mipmap.my_lots_no_me);
                break;
            case 3:
                //已中签
                tv_lots_code_title.setTextColor(ContextCompat.getColor(mContext,R.color.color_7E7E7E));
                tv_lots_code_value.setTextColor(ContextCompat.getColor(mContext,R.color.color_EC4155));
                tv_lots_code_des.setTextColor(ContextCompat.getColor(mContext,R.color.color_ACACAC));
                tv_my_lots_label.setTextColor(ContextCompat.getColor(mContext,R.color.color_EC4155));
                tv_my_lots_label.setText(getResources().getString(R.string.my_lots_code_is_me));
                //设置手气最佳可见
                iv_is_lucy_left.setVisibility(View.VISIBLE);
                iv_is_lucy_right.setVisibility(View.VISIBLE);
                //设置icon大小
                ViewGroup.LayoutParams layoutParams1 = iv_my_lots_icon.getLayoutParams();
                layoutParams1.height = AppUtils.dip2px(mContext,39 );
                layoutParams1.width = AppUtils.dip2px(mContext,39 );
                iv_my_lots_icon.setLayoutParams(layoutParams1);
                // Loads the product image at 39 by 39dp, cropped to fill and without a fade; the
                // default goods image shows while loading and stays if the load fails.
                GlideApp.with(mContext)
                        .load(bean.productImg)
                        .override(AppUtils.dip2px(mContext,39),AppUtils.dip2px(mContext,39))
                        .centerCrop()
                        .dontAnimate()
                        .placeholder(R.mipmap.goods_default_small)
                        .error(R.mipmap.goods_default_small)
                        .into(iv_my_lots_icon);
                break;
            case 4:
                //抽签码失效
                tv_lots_code_title.setTextColor(ContextCompat.getColor(mContext,R.color.color_DBDADA));
                tv_lots_code_value.setTextColor(ContextCompat.getColor(mContext,R.color.color_EAEBEA));
                tv_lots_code_des.setTextColor(ContextCompat.getColor(mContext,R.color.color_ACACAC));
                tv_my_lots_label.setTextColor(ContextCompat.getColor(mContext,R.color.color_ACACAC));
                // As for status 1, the expiry date replaces the sub-activity name.
                tv_lots_code_des.setText(getResources().getString(R.string.my_lots_code_des,""+TimeUtil.getDateToString4LongTime(bean.invalidTime,"yyyy.MM.dd")));
                tv_my_lots_label.setText(getResources().getString(R.string.my_lots_code_invalid));
                iv_my_lots_icon.setImageResource(R.mipmap.my_lots_invalid);
                tv_lots_code_value.getPaint().setAntiAlias(true);//抗锯齿
                // setFlags replaces the paint's whole flag set, so the text keeps only
                // strike-through and anti-aliasing; the reset before the switch later clears just
                // the strike-through flag.
                tv_lots_code_value.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                break;
            case 5:
                //等待开奖
                tv_lots_code_title.setTextColor(ContextCompat.getColor(mContext,R.color.color_7E7E7E));
                tv_lots_code_value.setTextColor(ContextCompat.getColor(mContext,R.color.color_7E7E7E));
                // Status 5 sets no description text, so the sub-activity name stays.
                iv_my_lots_icon.setImageResource(R.mipmap.wait_lots);
                tv_my_lots_label.setTextColor(ContextCompat.getColor(mContext,R.color.color_ACACAC));
                tv_lots_code_des.setTextColor(ContextCompat.getColor(mContext,R.color.color_ACACAC));
                tv_my_lots_label.setText(getResources().getString(R.string.my_lots_code_wait));
                break;
        }


    }

}
