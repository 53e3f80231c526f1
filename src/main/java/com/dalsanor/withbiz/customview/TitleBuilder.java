/*
 * Configures an activity's title bar. The constructor finds the toolbar with id tollbar, in the
 * activity or in a given view, and caches its title and its left and right image and text
 * children. Each setter changes one of these views or the window's status bar and returns the same
 * builder, so calls can be chained, and build() hands back the toolbar. The click setters check
 * which left or right view is currently visible, so that visibility must be set first through the
 * image or text setters.
 */
package com.dalsanor.withbiz.customview;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.dalsanor.withbiz.R;
import com.dalsanor.withbiz.utils.ClickUtilsKt;
import com.torvomex.utils.CommonAppUtils;
import com.torvomex.utils.StatusBarUtil;
import com.torvomex.utils.SystemBarTintManager;

/**
 * 标题栏公司建造工具类
 */
public class TitleBuilder  {
    private Toolbar viewTitle;

    private TextView tvTitle;
    private ImageView ivLeft;
    private ImageView ivRight;
    private TextView tvLeft;
    private TextView tvRight;
    private RelativeLayout title_bar_layout;

    private Activity context;

    public TitleBuilder(Activity context) {
        this.context = context;
        // The layout must contain this toolbar and its child ids; findViewById otherwise returns
        // null, and the later setters fail on it.
        viewTitle = context.findViewById(R.id.tollbar);

        tvTitle = viewTitle.findViewById(R.id.titlebar_tv);
        ivLeft = viewTitle.findViewById(R.id.titlebar_iv_left);
        ivRight = viewTitle.findViewById(R.id.titlebar_iv_right);
        tvLeft = viewTitle.findViewById(R.id.titlebar_tv_left);
        tvRight = viewTitle.findViewById(R.id.titlebar_tv_right);
        title_bar_layout = viewTitle.findViewById(R.id.title_bar_layout);

    }

    public TitleBuilder(Activity context, View viewTitle) {
        this.context = context;
        // Looks the toolbar up inside the given view instead of the activity's content.
        this.viewTitle = viewTitle.findViewById(R.id.tollbar);

        tvTitle = this.viewTitle.findViewById(R.id.titlebar_tv);
        ivLeft = this.viewTitle.findViewById(R.id.titlebar_iv_left);
        ivRight = this.viewTitle.findViewById(R.id.titlebar_iv_right);
        tvLeft = this.viewTitle.findViewById(R.id.titlebar_tv_left);
        tvRight = this.viewTitle.findViewById(R.id.titlebar_tv_right);
        title_bar_layout = this.viewTitle.findViewById(R.id.title_bar_layout);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = context.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // Sets or clears only the translucent-status bit and leaves the other window flags
        // unchanged.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * 构造生成TitleBar
     */
    public View build() {
        return viewTitle;
    }

    public Toolbar getToolBar() {

        return viewTitle;
    }

    public TextView getTitleText() {

        return tvTitle;
    }

    public TextView getRightTextView() {

        return tvRight;
    }

    /**
     * 设置 TitleBar 的高度 单位 dp
     */
    public TitleBuilder setTitleBarHeight(int height){
        ViewGroup.LayoutParams params = title_bar_layout.getLayoutParams();
        // The height is given in dp and converted to pixels; it is applied to the inner layout,
        // not to the toolbar itself.
        params.height = CommonAppUtils.dip2px(context, height);
        title_bar_layout.setLayoutParams(params);
        return this;
    }
    /**
     * 设置为等级共用的  Title
     * level 1 标题文字为白色  其他 标题背景为白色
     */
    public TitleBuilder setTitleLevel(int level){
        // Level 1 makes the title text white and leaves the background alone; level 2 and every
        // other level set a white background instead.
        switch (level){
            case 1:
                tvTitle.setTextColor(ContextCompat.getColor(context,R.color.color_white));
                break;
            case 2:
                setTitleBgRes(R.color.color_white);
                break;
            default:
                setTitleBgRes(R.color.color_white);
                break;
        }
        return this;
    }


    /**
     * 黑白模式切换
     * lightMode  true为白 false为黑
     */
    public TitleBuilder setLightMode(boolean lightMode) {
        ViewGroup.LayoutParams params = title_bar_layout.getLayoutParams();
        // Sizes the inner layout to the device width and to a 45dp bar plus the status bar height,
        // then switches the status bar to light or dark mode through StatusBarUtil.
        params.width = CommonAppUtils.getDeviceWith (context);
        params.height = CommonAppUtils.dip2px(context, 45) + StatusBarUtil.getStatusBarHeight(context);
        title_bar_layout.setLayoutParams(params);
        if (lightMode){
            StatusBarUtil.setLightMode(context);
        }else{
            StatusBarUtil.setDarkMode(context);
        }

        return this;
    }

    public TitleBuilder setToolbarParam(int width,int tintResource) {

        //状态栏透明和间距处理
        setTranslucentStatus(true);
        // Makes the status bar translucent and tints it with the given colour resource through
        // SystemBarTintManager.
        SystemBarTintManager tintManager = new SystemBarTintManager(context);
        tintManager.setStatusBarTintEnabled(true);
        // 使用颜色资源
        tintManager.setStatusBarTintResource(tintResource);

        int statusBarHeight = SystemBarTintManager.getStatusBarHeight(context);
        // Top padding equal to the status bar height pushes the toolbar contents below the status
        // bar, and the total height grows to 45dp plus that height.
        viewTitle.setPadding(viewTitle.getPaddingLeft(), statusBarHeight, viewTitle.getPaddingRight(), viewTitle.getPaddingBottom());
        // These are LinearLayout params, which fit a toolbar whose parent is a LinearLayout; the
        // width is passed in pixels or as a LayoutParams constant.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, CommonAppUtils.dip2px(context, 45) + statusBarHeight);
        viewTitle.setLayoutParams(params);

        // Lets the layout extend behind the status bar with dark status icons, and makes the
        // system status bar colour transparent.
        context.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        context.getWindow().setStatusBarColor(Color.TRANSPARENT);
        return this;
    }


    /**
     * 设置左按钮参数
     */
    public TitleBuilder setLeftImage(int iv_left_rez) {
        // Any resource id above 0 shows the image and 0 hides it; visibility is decided from the
        // id before the image is set.
        ivLeft.setVisibility(iv_left_rez > 0 ? View.VISIBLE : View.GONE);
        ivLeft.setImageResource(iv_left_rez);
        return this;
    }

    public TitleBuilder setLeftText(String text) {
        // Null or empty text hides the left text view.
        tvLeft.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        tvLeft.setText(text);
        return this;
    }

    public TitleBuilder setLeftOnClickListener(View.OnClickListener l) {
        // The listener goes to the left image when it is visible, otherwise to the left text; if
        // neither is visible it is attached nowhere, so call this after setLeftImage or
        // setLeftText.
        if (ivLeft.getVisibility() == View.VISIBLE) {
            ivLeft.setOnClickListener(l);
        } else if (tvLeft.getVisibility() == View.VISIBLE) {
            tvLeft.setOnClickListener(l);
        }
        return this;
    }

    /**
     * 设置中间按钮参数
     */
    public TitleBuilder setTitleBgRes(int bg_res) {
        // Sets the background resource of the whole toolbar.
        viewTitle.setBackgroundResource(bg_res);
        return this;
    }

    public TitleBuilder setTitleText(String text) {
        tvTitle.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        tvTitle.setText(text);
        return this;
    }

    public TitleBuilder setIsBold(boolean isBold) {
        tvTitle.getPaint().setFakeBoldText(isBold);
        return this;
    }

    public TitleBuilder setTitleTextSize(int dp) {
        // TextView.setTextSize(float) reads the value in sp.
        tvTitle.setTextSize(dp);
        return this;
    }

    public TitleBuilder setTitleTextColor(int color) {
        // Takes a colour resource id, resolved through ContextCompat, not a colour value.
        tvTitle.setTextColor(ContextCompat.getColor(context, color));
        return this;
    }

    public TitleBuilder setTitleTextStyle( Typeface tf) {
        tvTitle.setTypeface(tf);
        return this;
    }

    /**
     * 设置右按钮参数
     */
    public TitleBuilder setRightImage(int iv_right_res) {
        // Same visibility rule as setLeftImage: an id above 0 shows the image, 0 hides it.
        ivRight.setVisibility(iv_right_res > 0 ? View.VISIBLE : View.GONE);
        ivRight.setImageResource(iv_right_res);
        return this;
    }

    public TitleBuilder setRightText(String text) {
        tvRight.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        tvRight.setText(text);
        return this;
    }

    public TitleBuilder setRightTextSize(int dp) {
        tvRight.setTextSize(dp);
        return this;
    }

    public TitleBuilder setRightTextColor(int color) {
        tvRight.setTextColor(ContextCompat.getColor(context, color));
        return this;
    }

    public TitleBuilder setRightOnClickListener(View.OnClickListener listener) {
        // As on the left side, the image is chosen if visible and the text otherwise; the click is
        // routed through ClickUtilsKt.clickNoMultiple, and a null listener leaves the view
        // unchanged.
        if (ivRight.getVisibility() == View.VISIBLE) {
            if (listener != null) {
                ClickUtilsKt.clickNoMultiple(ivRight, view -> {
                    listener.onClick(view);
                    return null;
                });
            }
        } else if (tvRight.getVisibility() == View.VISIBLE) {
            if (listener != null) {
                ClickUtilsKt.clickNoMultiple(tvRight, view -> {
                    listener.onClick(view);
                    return null;
                });
            }
        }
        return this;
    }
}
