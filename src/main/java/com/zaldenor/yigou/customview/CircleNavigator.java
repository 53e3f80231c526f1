/*
 * Implements MagicIndicator's IPagerNavigator. The pager callbacks update currentIndex and offset,
 * and onDraw paints the row of rings and then the filled dot at currentIndex plus offset. startX
 * centres the row in the view's width, and onTouchEvent uses the same step size to turn a tap back
 * into a dot index.
 */
package com.zaldenor.yigou.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * Dot indicator of a picture pager: circleCount dots of the given radius, circleSpacing apart,
 * the current one filled in the selected colour, the others ringed (strokeWidth) in the normal
 * colour. With followTouch the dot slides along with the swipe; a tap on a dot is reported.
 */
public class CircleNavigator extends View implements IPagerNavigator {
    public interface OnCircleClickListener {
        void onClick(int index);
    }

    private final int radius;
    private final int circleSpacing;
    private final int strokeWidth;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int circleCount;
    private int currentIndex;
    private float offset;
    private boolean followTouch = true;
    private int mNormalCircleColor = 0xFFCCCCCC;
    private int mSelectedCircleColor = 0xFFFFFFFF;
    private OnCircleClickListener circleClickListener;

    public CircleNavigator(Context context, int radius, int circleSpacing, int strokeWidth) {
        super(context);
        this.radius = radius;
        this.circleSpacing = circleSpacing;
        this.strokeWidth = strokeWidth;
    }

    public void setCircleCount(int circleCount) {
        this.circleCount = circleCount;
        requestLayout();
    }

    public void setFollowTouch(boolean followTouch) {
        this.followTouch = followTouch;
    }

    public void setmNormalCircleColor(int color) {
        mNormalCircleColor = color;
        invalidate();
    }

    public void setmSelectedCircleColor(int color) {
        mSelectedCircleColor = color;
        invalidate();
    }

    public void setCircleClickListener(OnCircleClickListener listener) {
        circleClickListener = listener;
    }

    /**
     * Gives the centre of the first dot. Take 3 dots of radius 5, spacing 10 and width 100: the
     * row is 30 + 20 = 50 wide, so the first centre is 25 + 5 = 30, and the dots sit at 30, 50 and
     * 70.
     */
    private float startX() {
        float total = circleCount * radius * 2 + Math.max(0, circleCount - 1) * circleSpacing;
        return (getWidth() - total) / 2f + radius;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Adds the stroke on both sides so the ring's outline fits. startX centres on the full
        // width and ignores stroke and padding.
        int w = circleCount * radius * 2 + Math.max(0, circleCount - 1) * circleSpacing + strokeWidth * 2;
        int h = radius * 2 + strokeWidth * 2;
        setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(h + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float x = startX();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(mNormalCircleColor);
        // Every dot is drawn as a ring first. The selected dot is then filled on top of it.
        for (int i = 0; i < circleCount; i++) {
            canvas.drawCircle(x + i * (radius * 2 + circleSpacing), cy, radius, paint);
        }
        if (circleCount > 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(mSelectedCircleColor);
            // Position 1 with offset 0.5 puts the filled dot at 30 + 1.5 × 20 = 60, halfway
            // between the second and third rings in the example above.
            float pos = currentIndex + (followTouch ? offset : 0f);
            canvas.drawCircle(x + pos * (radius * 2 + circleSpacing), cy, radius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no listener or no dots, the touch gets default View handling.
        if (circleClickListener == null || circleCount == 0) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float step = radius * 2 + circleSpacing;
            // A tap at x 58 gives (58 − 30) / 20 = 1.4, which rounds to index 1. A tap outside the
            // row rounds to an index out of range, and it is ignored.
            int index = Math.round((event.getX() - startX()) / step);
            if (index >= 0 && index < circleCount) {
                circleClickListener.onClick(index);
            }
        }
        // Returning true keeps the view receiving the gesture after ACTION_DOWN, so ACTION_UP
        // arrives.
        return true;
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        // The dot count may have changed, so the view is measured again as well as redrawn.
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // With followTouch off, only onPageSelected moves the dot.
        if (followTouch && circleCount > 0) {
            // The modulo folds page positions beyond the dot count onto the dots: position 7 with
            // 3 dots gives index 1.
            currentIndex = position % circleCount;
            offset = positionOffset;
            invalidate();
        }
    }

    @Override
    public void onPageSelected(int position) {
        // With no dots the index is set to 0 instead of taking a modulo by zero.
        currentIndex = circleCount > 0 ? position % circleCount : 0;
        offset = 0f;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
