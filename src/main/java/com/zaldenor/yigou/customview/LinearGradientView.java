/*
 * Fills its whole area with a vertical gradient that runs from fully transparent at the top to the
 * colour given to setColor, reached 34 dp down and held below that by CLAMP.
 */
package com.zaldenor.yigou.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.dalsanor.withbiz.utils.AppUtils;

public class LinearGradientView extends View {


    private LinearGradient linearGradient = null;
    private Paint paint = null;//画笔
    private Context mContext;
    /**
     * Starts at 0, fully transparent, so nothing visible is drawn until setColor is called.
     */
    int bgColor = 0;

    public LinearGradientView(Context context) {
        this(context, null);
    }

    public LinearGradientView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinearGradientView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        paint.setStyle(Paint.Style.FILL);
        int x = 0;
        int y = 0;
        canvas.save();
        //设置渐变
        linearGradient = new LinearGradient(0, 0, 0, AppUtils.dip2px(mContext,34f), Color.parseColor("#00000000"), bgColor, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);//设置渐变
        RectF rectF = new RectF(x, y, getMeasuredWidth(), getMeasuredHeight());
        canvas.drawRect(rectF, paint);
        canvas.restore();
    }

    public void setColor(String colorString) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, including
        // a null turned into "null" by the concatenation. invalidate then redraws with the new end
        // colour.
        bgColor =  Color.parseColor(""+colorString);
        invalidate();
    }

}
