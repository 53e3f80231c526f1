/*
 * Draws a bitmap inline in text with extra space before and after it, centred vertically in the
 * line; getSize reserves the widened width, and draw shifts the image by the leading margin.
 */
package com.zaldenor.dy_module_teamoments.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MyImageSpan extends ImageSpan {

    /**
     * Extra horizontal space added before and after the image.
     */
    int marginStart;
    int marginEnd;

    public MyImageSpan(@NonNull Context context, @NonNull Bitmap b) {
        this(context, b, 0, 0);
    }

    public MyImageSpan(Context context, Bitmap b, int marginStart, int marginEnd) {
        super(context, b);

        this.marginStart = marginStart;
        this.marginEnd = marginEnd;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable d = getDrawable();

        //将当前状态保存到栈中
        canvas.save();

        //平移画布
        int transy = (bottom - top - d.getBounds().bottom) / 2 + top;
        // Centres the drawable in the line box: top 0, bottom 60 and bounds bottom 40 give
        // (60-0-40)/2+0 = 10.
        canvas.translate(x + marginStart, transy);

        //绘制图像
        d.draw(canvas);

        //将之前保存到栈中的图像画布状态拿回来
        canvas.restore();

    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // An image 48 wide with margins 8 and 4 reserves 60.
        return marginStart + super.getSize(paint, text, start, end, fm) + marginEnd;
    }
}
