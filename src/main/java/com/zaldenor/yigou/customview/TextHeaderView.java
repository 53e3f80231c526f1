/*
 * Draws the header of a pull-to-refresh list: a text label next to either an arrow image or a
 * frame-animated loading image. The constructor inflates the layout into this frame and builds a
 * 180 ms half-turn rotation. onPullReleasing brings back the arrow and the pull-down text while
 * the fraction is below 1. startAnim switches to the refreshing text and starts the loading
 * drawable, and reset returns all three views to the pull-down state. onFinish only passes control
 * on to the object it is given.
 */
package com.zaldenor.yigou.customview;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.zaldenor.yigou.R;
import com.torvomex.utils.LogUtil;

import l3.b_2;
import l3.c_2;

public class TextHeaderView extends FrameLayout implements b_2 {
    private Context mContext;
    private TextView refreshTextView;
    private ImageView refreshArrow;
    private ImageView loadingView;
    private Animation mRotateUpAnim;

    private void init(Context context) {
        View view = View.inflate(context, R.layout.view_sinaheader, this);

        refreshArrow = view.findViewById(R.id.iv_arrow);

        refreshTextView = view.findViewById(R.id.tv);

        loadingView = view.findViewById(R.id.iv_loading);

        final int ROTATE_ANIM_DURATION = 180;
        // Rotates from 0 to 180 degrees around the view's own centre, using a pivot of 0.5 of its
        // width and height. setFillAfter keeps the final angle once the animation ends.
        mRotateUpAnim = new RotateAnimation(0.0F, 180.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        mRotateUpAnim.setDuration(ROTATE_ANIM_DURATION);
        mRotateUpAnim.setFillAfter(true);
    }

    public TextHeaderView(Context context) {
        this(context, null);
    }

    public TextHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context);

    }

    /**
     * These are the label texts for the header states; the views show whichever one the current
     * callback sets.
     */
    private String pullDownStr = "下拉刷新";
    private String releaseRefreshStr = "放手啊喂";
    private String refreshingStr = "刷新中...";


    public View getView() {
        return this;
    }

    public void onFinish(c_2 kernel) {
        kernel.a();
    }

    public void onPullReleasing(float fraction, float maxHeadHeight, float headHeight) {
        // Nothing happens at a fraction of 1 or more. Below 1, the text is set on every call, but
        // the arrow and loading image are only swapped when the arrow is currently GONE, as it is
        // after startAnim.
        if (fraction < 1f) {
            refreshTextView.setText(pullDownStr);
            if (refreshArrow.getVisibility() == View.GONE) {
                refreshArrow.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
            }
        }
    }


    public void onPullingDown(float fraction, float maxHeadHeight, float headHeight) {
        // Only logs the drag values; this callback does not change any view.
        LogUtil.output("fraction=" + fraction + "&&&" + "maxHeadHeight = " + maxHeadHeight + "&&&" + "headHeight == " + headHeight);
    }

    public void reset() {
        refreshArrow.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        refreshTextView.setText(pullDownStr);
    }

    public void setTextColor(@ColorInt int color) {
        refreshTextView.setTextColor(color);
    }

    public void startAnim(float maxDragHeight, float headHeight) {
        refreshTextView.setText(refreshingStr);
        refreshArrow.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        // The cast needs the loading image's drawable to be an AnimationDrawable; any other
        // drawable type throws ClassCastException here.
        Drawable drawable = loadingView.getDrawable();
        ((AnimationDrawable) drawable).start();
    }
}
