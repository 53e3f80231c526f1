package com.zaldenor.yigou.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The bottom edge of the tea ticket dialog: a white band whose inner edge is a quadratic curve;
 * setcontrolPoint bends it with the scroll (positive bulges outward, negative inward).
 */
public class BerViewBottom extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int controlPoint;

    public BerViewBottom(Context context) {
        this(context, null);
    }

    public BerViewBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setcontrolPoint(int controlPoint) {
        this.controlPoint = controlPoint;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        path.reset();
        float mid = h / 2f;
        path.moveTo(0, h);
        path.lineTo(w, h);
        path.lineTo(w, mid);
        path.quadTo(w / 2f, mid - controlPoint, 0, mid);
        path.close();
        canvas.drawPath(path, paint);
    }
}
