package com.zaldenor.yigou.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/**
 * The bottom edge of the tea ticket dialog: the top edge's band turned upside down, so that its
 * inner edge bends the other way with the same control point.
 */
public class BerViewBottom extends BerViewTop {

    public BerViewBottom(Context context) {
        this(context, null);
    }

    public BerViewBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.scale(1, -1, 0, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }
}
