/*
 * Draws an on/off switch itself and lets CompoundButton handle the checked state and the toggle on
 * click; it redraws on each state change.
 */
package com.dalsanor.withbiz.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.CompoundButton;

/** An on/off switch: a rounded track (red when on, grey when off) with a white knob; a tap toggles it. */
public class UISwitchButton extends CompoundButton {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Preferred size in pixels (48x28 dp), used by onMeasure when the parent does not fix the
     * size.
     */
    private final int defWidth, defHeight;

    public UISwitchButton(Context context) {
        this(context, null);
    }

    public UISwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UISwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        defWidth = dp(48);
        defHeight = dp(28);
        // Removes the default check mark and background, so only onDraw's track and knob are
        // visible.
        setButtonDrawable(null);
        setBackground(null);
        // Clickable so CompoundButton's performClick toggles the state on a tap.
        setClickable(true);
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        // The look depends only on isChecked(), so each state change needs a redraw.
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize takes an exact spec as given, caps the default at an AT_MOST limit, and
        // takes the default when unspecified.
        setMeasuredDimension(resolveSize(defWidth, widthMeasureSpec), resolveSize(defHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of half the height gives the track round ends. The knob radius r - gap leaves a
        // 2 dp rim of track around it.
        float w = getWidth(), h = getHeight(), r = h / 2f, gap = dp(2);
        paint.setColor(isChecked() ? Color.parseColor("#EC4155") : Color.parseColor("#E5E5E5"));
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        // Example: at 48x28 dp, r is 14 dp, so the knob centre is at 34 dp when on and 14 dp when
        // off.
        float cx = isChecked() ? w - r : r;
        canvas.drawCircle(cx, r, r - gap, paint);
    }
}
