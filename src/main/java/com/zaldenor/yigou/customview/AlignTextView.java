/*
 * Draws the text one character at a time, with the gap chosen so the line spans exactly
 * customWidth starting at the left padding. onMeasure reserves that width plus padding. onDraw
 * falls back to normal drawing when no width is set or the text has fewer than two characters.
 */
package com.zaldenor.yigou.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One-line label spread evenly over a fixed width (setCustomWidth), so labels of different
 * lengths line up at both ends.
 */
public class AlignTextView extends AppCompatTextView {
    private int customWidth;

    public AlignTextView(Context context) {
        super(context);
    }

    public AlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlignTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCustomWidth(int customWidth) {
        this.customWidth = customWidth;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (customWidth > 0) {
            // Only the width is replaced. The height TextView measured is kept.
            setMeasuredDimension(customWidth + getPaddingLeft() + getPaddingRight(), getMeasuredHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CharSequence text = getText();
        // With a single character there is no gap to share, since the division by length minus 1
        // would be a division by zero.
        if (customWidth <= 0 || text == null || text.length() < 2) {
            super.onDraw(canvas);
            return;
        }
        TextPaint paint = getPaint();
        // Text drawn straight onto the canvas skips TextView's own drawing, so the current colour
        // and drawable state are set on the paint first.
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        String s = text.toString();
        float textWidth = paint.measureText(s);
        // For customWidth 200 with four characters measuring 140 in total, the gap is 60 / 3 = 20,
        // and the last character ends exactly at 200. Text wider than customWidth gives a negative
        // gap.
        float gap = (customWidth - textWidth) / (s.length() - 1);
        float x = getPaddingLeft();
        float y = getBaseline();
        for (int i = 0; i < s.length(); i++) {
            String c = String.valueOf(s.charAt(i));
            canvas.drawText(c, x, y, paint);
            // Each step adds the character's own width plus the shared gap.
            x += paint.measureText(c) + gap;
        }
    }
}
