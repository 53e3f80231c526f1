/*
 * A limited-time sale header built on GoodsDetailsHeadView. It replaces the inherited spec popup
 * with SelectSpecPopup4Limit, hides the inherited promotion block, and shows a countdown block
 * with a status title, hour, minute and second fields, and a background image. Callers drive the
 * countdown by calling setTime on each tick, switch the title with showStartBefore, showStarted or
 * showSecondStart, and clear the digits with resetTimer.
 */
package com.zaldenor.yigou.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zaldenor.yigou.R;
import com.torvomex.glideConfig.GlideApp;
import com.torvomex.utils.CommonAppUtils;

public class GoodsDetailsHeadView4Limited extends GoodsDetailsHeadView {
    Context mContext;


    ConstraintLayout cl_bg_limit;
    ImageView iv_promotion_bg;
    ImageView iv_bg_limit;
    TextView tv_start_title;
    TextView tv_timer_hour;
    TextView tv_timer_minute;
    TextView tv_timer_second;
    SelectSpecPopup4Limit selectSpecPopup4Limit;


    public GoodsDetailsHeadView4Limited(Context context) {
        this(context, null);
        mContext = context;
    }

    public GoodsDetailsHeadView4Limited(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    public GoodsDetailsHeadView4Limited(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        // A typed reference is kept alongside the inherited specPopup so setCoinEnoughNum can
        // reach the limit-specific method, while parent code works through specPopup.
        selectSpecPopup4Limit = new SelectSpecPopup4Limit(mContext);
        specPopup = selectSpecPopup4Limit;


        specPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        if (specPopup != null && specPopup.isShowing()) {
            specPopup.setInitData(gd, num, defaultSpec);
        }

        //限时热销
        cl_bg_limit = view.findViewById(R.id.cl_bg_limit);
        iv_promotion_bg = view.findViewById(R.id.iv_promotion_bg);
        iv_bg_limit = view.findViewById(R.id.iv_limited_bg);     //限时热销背景图
        tv_start_title = view.findViewById(R.id.tv_start_title);     //限时热销标题

        tv_timer_hour = view.findViewById(R.id.tv_timer_hour);      //限时热销计时器时
        tv_timer_minute = view.findViewById(R.id.tv_timer_minute);
        tv_timer_second = view.findViewById(R.id.tv_timer_second);

        // The promotion background image is fixed at construction and is not changed by
        // setLimitBg, which loads into iv_bg_limit instead.
        iv_promotion_bg.setImageResource(R.mipmap.goodslimit_promotion_bg);

        cl_bg_promote.setVisibility(View.GONE);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) cl_bg_promote.getLayoutParams();
        layoutParams.bottomMargin = 0;
        cl_bg_promote.setLayoutParams(layoutParams);

        cl_bg_limit.setVisibility(View.VISIBLE);
    }

    //方便更新计时器用
    public void resetTimer() {
        tv_timer_hour.setText("00");
        tv_timer_minute.setText("00");
        tv_timer_second.setText("00");
    }

    public void setCoinEnoughNum(int coinEnoughNum) {
        selectSpecPopup4Limit.setCoinEnoughNum(coinEnoughNum);
    }

    /**
     * Always true for this header, so callers can tell it apart from other header types.
     */
    @Override
    public boolean isLimited() {
        return true;
    }

    public void setLimitBg(String image) {
        // The crop size is three times the device width by three times 60dp in pixels. Example: a
        // 1080 px screen at density 3 gives "?x-oss-process=image/crop,h_540,w_3240". The image
        // URL must not already carry a query string, because "?" is appended directly.
        int width = CommonAppUtils.getDeviceWith(mContext) * 3;
        int height = CommonAppUtils.dip2px(mContext, 60) * 3;
        String imageUrl = image + "?x-oss-process=image/crop,h_" + height + ",w_" + width;
        GlideApp.with(mContext).load(imageUrl)
                .placeholder(R.mipmap.limit_bg)
                .error(R.mipmap.limit_bg)
                .dontAnimate()
                .into(new CustomViewTarget<ImageView, Drawable>(iv_bg_limit) {
                    @Override
                    protected void onResourceCleared(@Nullable Drawable placeholder) {
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // Here view is the target's own field, which refers to iv_bg_limit, not
                        // the inherited header view.
                        view.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {

                    }
                });
    }

    public void setTime(int hour, int minute, int second) {
        // Single digits get a leading zero: 7 becomes "07", while 12 stays "12".
        tv_timer_hour.setText(hour < 10 ? "0" + hour : hour + "");
        tv_timer_minute.setText(minute < 10 ? "0" + minute : minute + "");
        tv_timer_second.setText(second < 10 ? "0" + second : second + "");
    }

    /**
     * The title reads "until start", for the countdown before the sale opens.
     */
    public void showStartBefore() {
        tv_start_title.setText("距开始还有");
    }

    /**
     * The title reads "until end", while the sale is running.
     */
    public void showStarted() {
        tv_start_title.setText("距结束还有");
    }

    /**
     * The title reads "until return", before a sale's second round.
     */
    public void showSecondStart() {
        tv_start_title.setText("距返场还有");
    }
}
