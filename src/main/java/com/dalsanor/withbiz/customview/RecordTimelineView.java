/*
 * Draws a single rectangle filling the view. It measures to a default height of 4dp and takes its
 * width from the parent.
 */
package com.dalsanor.withbiz.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/** The thin timeline strip under the video recorder: a track as wide as the view. */
public class RecordTimelineView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecordTimelineView(Context context) {
        this(context, null);
    }

    public RecordTimelineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordTimelineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.parseColor("#66FFFFFF"));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 4dp in pixels, for example 8px at density 2; resolveSize lets an exact or smaller parent
        // height win.
        int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        // getDefaultSize takes the parent's width for AT_MOST and EXACTLY specs and uses the
        // minimum width only when the width is unspecified.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The paint's colour fills the whole measured area.
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }
}
