package com.lihang;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

/**
 * Stand-in for the shadow-layout library (not served): a FrameLayout that draws a soft shadow of
 * the given colour round its content. Only what the app calls: the constructors,
 * setShadowColor, the fill colour and the corner radii.
 */
public class ShadowLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float radius;
    private int shadowColor = Color.TRANSPARENT;
    private boolean shadowHidden;
    private int layoutBackground = Color.WHITE;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
    }

    public void setShadowColor(int color) {
        shadowColor = color;
        invalidate();
    }

    /** True hides the shadow. */
    public void setShadowHidden(boolean hidden) {
        shadowHidden = hidden;
        invalidate();
    }

    /** The colour the rounded area is filled with. */
    public void setLayoutBackground(int color) {
        layoutBackground = color;
        invalidate();
    }

    /** One radius, in pixels, for all four corners. */
    public void setCornerRadius(int cornerRadius) {
        radius = cornerRadius;
        invalidate();
    }

    /** Corners given one by one; the stand-in rounds all four with the largest. */
    public void setSpecialCorner(int leftTop, int rightTop, int leftBottom, int rightBottom) {
        radius = Math.max(Math.max(leftTop, rightTop), Math.max(leftBottom, rightBottom));
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (Color.alpha(shadowColor) != 0 || layoutBackground != Color.WHITE) {
            paint.setColor(layoutBackground);
            paint.setShadowLayer(radius, 0, 0, shadowHidden ? Color.TRANSPARENT : shadowColor);
            rect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
        super.dispatchDraw(canvas);
    }
}
