/*
 * The constructor reads the corner radii, circle flag and stroke from attributes. updatePath turns
 * these and the view's size into clipPath, and runs again on each size change and on setRadius.
 * dispatchDraw clips the children to that path and then draws the stroke along it. draw also clips
 * the view's own background when clip_background is set.
 */
package com.torvomex.customview.Rclayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.torvomex.R;

/**
 * RelativeLayout clipped to rounded corners (app:round_corner or one per corner, or a circle with
 * app:round_as_circle), with an optional stroke (app:stroke_width, app:stroke_color).
 */
public class RCRelativeLayout extends RelativeLayout {

    /**
     * Two radii (x, y) per corner, in the order top-left, top-right, bottom-right, bottom-left
     * that addRoundRect expects.
     */
    private final float[] radii = new float[8];
    private boolean roundAsCircle;
    private boolean clipBackground;
    private int strokeWidth;
    private int strokeColor;
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RCRelativeLayout(Context context) {
        this(context, null);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RCRelativeLayout);
        int corner = a.getDimensionPixelSize(R.styleable.RCRelativeLayout_round_corner, 0);
        // Each corner falls back to round_corner; for example, round_corner 8dp with
        // round_corner_top_left 0 leaves only the top-left corner square.
        setCorner(0, a.getDimensionPixelSize(R.styleable.RCRelativeLayout_round_corner_top_left, corner));
        setCorner(1, a.getDimensionPixelSize(R.styleable.RCRelativeLayout_round_corner_top_right, corner));
        setCorner(2, a.getDimensionPixelSize(R.styleable.RCRelativeLayout_round_corner_bottom_right, corner));
        setCorner(3, a.getDimensionPixelSize(R.styleable.RCRelativeLayout_round_corner_bottom_left, corner));
        roundAsCircle = a.getBoolean(R.styleable.RCRelativeLayout_round_as_circle, false);
        clipBackground = a.getBoolean(R.styleable.RCRelativeLayout_clip_background, false);
        strokeWidth = a.getDimensionPixelSize(R.styleable.RCRelativeLayout_stroke_width, 0);
        // White stroke by default.
        strokeColor = a.getColor(R.styleable.RCRelativeLayout_stroke_color, 0xFFFFFFFF);
        a.recycle();
        strokePaint.setStyle(Paint.Style.STROKE);
        // Without this, a ViewGroup with no background can skip draw, and the background clipping
        // there would never run.
        setWillNotDraw(false);
    }

    /**
     * index 0 to 3 is top-left, top-right, bottom-right, bottom-left; x and y get the same radius.
     */
    private void setCorner(int index, float radius) {
        radii[index * 2] = radius;
        radii[index * 2 + 1] = radius;
    }

    /**
     * The path is rebuilt at once, since corner changes would otherwise reach it only on the next
     * size change; circle mode still ignores the radii.
     */
    public void setRadius(int radius) {
        for (int i = 0; i < 4; i++) {
            setCorner(i, radius);
        }
        updatePath();
        invalidate();
    }

    /**
     * Color and width affect only the paint, so no path rebuild is needed.
     */
    public void setStrokeColor(int color) {
        strokeColor = color;
        invalidate();
    }

    public void setStrokeWidth(int width) {
        strokeWidth = width;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The path depends on width and height; until the first size change it is empty.
        updatePath();
    }

    private void updatePath() {
        clipPath.reset();
        bounds.set(0, 0, getWidth(), getHeight());
        if (roundAsCircle) {
            // A centred circle whose diameter is the shorter side; a 200 by 100 view gets radius
            // 50 at (100, 50).
            clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(bounds, radii, Path.Direction.CW);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // With clip_background off, the background is drawn unclipped while the children are still
        // clipped in dispatchDraw.
        if (clipBackground) {
            int save = canvas.save();
            canvas.clipPath(clipPath);
            super.draw(canvas);
            canvas.restoreToCount(save);
        } else {
            super.draw(canvas);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
        if (strokeWidth > 0) {
            // The stroke is centred on the path and clipped to it, so only its inner half shows.
            // Doubling the width makes that half strokeWidth thick, for example 4 px painted 8
            // wide.
            strokePaint.setStrokeWidth(strokeWidth * 2f);
            strokePaint.setColor(strokeColor);
            int strokeSave = canvas.save();
            canvas.clipPath(clipPath);
            canvas.drawPath(clipPath, strokePaint);
            canvas.restoreToCount(strokeSave);
        }
    }
}
