/*
 * Keeps the knob's left edge in knobX and redraws from it. onTouchEvent moves the knob while a
 * drag that began on it lasts, and on release animateKnob slides it to the end or back to 0. The
 * knob is a square as tall as the view, so its travel ends at width minus height. Once active,
 * touches are ignored until moveButtonBack clears the flag.
 */
package com.dalsanor.withbiz.customview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Slide-to-verify bar. The knob is dragged from the left; let go near the right end it stays there
 * and the listener hears true, otherwise it springs back and the listener hears false.
 * moveButtonBack() returns it to the start; setCenterText1 replaces the hint drawn in the track.
 */
public class SwipeButton extends View {

    private static final String DEFAULT_HINT = "向右滑动验证";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Left edge of the knob in pixels, from 0 to maxKnobX(); the green fill ends at the knob's
     * right edge.
     */
    private float knobX;
    /**
     * Distance from the knob's left edge to the finger at touch down, kept so that the knob does
     * not jump under the finger.
     */
    private float downX;
    private boolean dragging;
    /**
     * True after a completed slide; it blocks touches and turns the hint white.
     */
    private boolean active;
    private String centerText = DEFAULT_HINT;
    private OnStateChangeListener listener;

    public SwipeButton(Context context) {
        this(context, null);
    }

    public SwipeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.listener = listener;
    }

    /** Text drawn in the track; empty brings back the slide hint. */
    public void setCenterText1(String text) {
        centerText = TextUtils.isEmpty(text) ? DEFAULT_HINT : text;
        invalidate();
    }

    public boolean isActive() {
        return active;
    }

    /** Puts the knob back at the start, ready for another slide. */
    public void moveButtonBack() {
        active = false;
        // Only animates back; the listener is not called.
        animateKnob(0);
    }

    private float maxKnobX() {
        // Example: a 600x88 view gives 512; the result is 0 when the view is no wider than it is
        // tall.
        return Math.max(0, getWidth() - getHeight());
    }

    private void animateKnob(float to) {
        // Starts from the current knobX, so a release mid-track slides on from where the finger
        // left it; each frame redraws.
        ValueAnimator animator = ValueAnimator.ofFloat(knobX, to);
        animator.setDuration(200);
        animator.addUpdateListener(a -> {
            knobX = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        // 44dp is the default height; an exact or smaller parent height wins through resolveSize.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The track, the fill and the knob all use corners of an eighth of the height.
        float w = getWidth(), h = getHeight(), r = h / 8f;
        paint.setColor(Color.parseColor("#F0F0F0"));
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.parseColor("#7AC23C"));
        // Green runs from the left edge to the knob's right edge and shows how far the knob has
        // been slid.
        rect.set(0, 0, knobX + h, h);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(active ? Color.WHITE : Color.parseColor("#999999"));
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Subtracting half of ascent plus descent centres the glyphs vertically on the middle
        // line.
        canvas.drawText(centerText, w / 2f, h / 2f - (fm.ascent + fm.descent) / 2f, paint);
        paint.setColor(Color.WHITE);
        // The knob is drawn last, so it covers the fill and the text beneath it.
        rect.set(knobX, 0, knobX + h, h);
        canvas.drawRoundRect(rect, r, r, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves all touches to the parent while active.
        if (active) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A drag starts only when the touch lands on the knob; a down anywhere else
                // returns false, and the view gets no more events from that gesture.
                dragging = event.getX() >= knobX && event.getX() <= knobX + getHeight();
                downX = event.getX() - knobX;
                // Keeps a scrolling parent from taking over the horizontal drag.
                if (dragging && getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) return false;
                // Clamped to the track, so the knob never goes past 0 or maxKnobX.
                knobX = Math.max(0, Math.min(maxKnobX(), event.getX() - downX));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) return false;
                dragging = false;
                // Done needs a real release at 90% of the travel or more; with 512 of travel that
                // is 460.8px. A cancel always springs back.
                boolean done = event.getAction() == MotionEvent.ACTION_UP && knobX >= maxKnobX() * 0.9f;
                active = done;
                animateKnob(done ? maxKnobX() : 0);
                if (listener != null) listener.onStateChange(done);
                // performClick lets accessibility services and click listeners see a finished
                // slide.
                if (done) performClick();
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public interface OnStateChangeListener {
        void onStateChange(boolean active);
    }
}
