/*
 * Paints a blurred rounded rectangle behind each visible child before the children draw, reusing
 * one paint and one rectangle on every pass. Both setters store their value and invalidate, so the
 * next dispatchDraw picks it up.
 */
package com.dalsanor.withbiz.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A FrameLayout that can draw a soft coloured shadow under each visible child (the pay and status
 * buttons). setDrawShadow switches it, setShadowColor picks the colour.
 */
public class MaskViewGroup extends FrameLayout {

    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean drawShadow;
    private int shadowColor = Color.parseColor("#33000000");
    private final float radius;

    public MaskViewGroup(Context context) {
        this(context, null);
    }

    public MaskViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaskViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // One 8dp value serves as the blur radius, the corner radius and the inset, and half of it
        // serves as the downward shadow offset.
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        // Android versions before API 28 do not render shadow layers on drawn shapes with hardware
        // acceleration, so the group draws in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
    }

    public void setDrawShadow(boolean drawShadow) {
        this.drawShadow = drawShadow;
        invalidate();
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (drawShadow) {
            shadowPaint.setColor(shadowColor);
            shadowPaint.setShadowLayer(radius, 0, radius / 2, shadowColor);
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() != VISIBLE) continue;
                // The rectangle is pulled in by the radius at the sides, by half of it at the top
                // and by a quarter at the bottom, so the blur spreads around the child and
                // furthest below it. With a 16px radius, a child at 0,0-200,100 gets 16,8-184,96.
                rect.set(child.getLeft() + radius, child.getTop() + radius / 2, child.getRight() - radius,
                        child.getBottom() - radius / 4);
                canvas.drawRoundRect(rect, radius, radius, shadowPaint);
            }
        }
        // Children draw after the shadows, so they cover the solid middle of each rectangle.
        super.dispatchDraw(canvas);
    }
}
