/*
 * Draws one small ribbon: a filled rectangle 12 dp wide and 6 dp tall in a chosen colour, rotated
 * by mRangle degrees about the point (0, 12 dp). The defaults are red and 75 degrees.
 */
package com.zaldenor.yigou.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.dalsanor.withbiz.utils.AppUtils;
import com.zaldenor.yigou.R;

public class LuckyRibbonView extends View {

    private Context mContext;
    private int mColor = getResources().getColor(R.color.red);
    private float mRangle = 75;

    public LuckyRibbonView(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A new paint is made on each draw from the current colour.
        Paint paint = new Paint();
        paint.setColor(mColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        canvas.save();
        canvas.rotate(mRangle, 0, AppUtils.dip2px(mContext, 12));
        canvas.drawRect(0, 0, AppUtils.dip2px(mContext, 12), AppUtils.dip2px(mContext, 6), paint);
        canvas.restore();
    }

    /**
     * Nothing is invalidated here, so new values show only on the next draw.
     */
    public void setData(int color, float rangle) {
        mColor = color;
        mRangle = rangle;
    }
}
