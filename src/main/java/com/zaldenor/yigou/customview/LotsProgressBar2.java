/*
 * Plays a looping frame animation clipped to a rounded rectangle. A background thread steps
 * through drawable frames, decodes each one only on its first use, caches it in datas, swaps it
 * into flikerBitmap and posts a redraw. Each draw copies the current frame into the offscreen
 * pgBitmap, then fills the rounded rectangle through a shader over that bitmap. The offscreen
 * bitmap, paints and first thread are created on the first measure; attaching restarts the thread
 * and detaching interrupts it.
 */
package com.zaldenor.yigou.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.zaldenor.yigou.R;

import java.util.ArrayList;

public class LotsProgressBar2 extends View implements Runnable {

    BitmapShader bitmapShader;
    Matrix matrix;
    Rect rect;
    private Paint bgPaint;
    private Paint textPaint;
    private Bitmap flikerBitmap;//闪光素材
    private Bitmap pgBitmap;//画mem的图片 一直保留
    private Canvas pgCanvas;
    private Paint pgPaint;
    private RectF bgRectf;


    private int radius;//圆角大小
    private int borderWidth;
    private int textSize;
    /**
     * SRC replaces the offscreen pixels under the frame instead of blending, so the previous frame
     * does not show through where the new one covers it.
     */
    private PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC);
    private int DEFAULT_HEIGHT_DP = 50;
    private Context mContext;
    /**
     * Frame i sits at index i, because the first pass adds frames in order starting from 0.
     */
    private ArrayList<Bitmap> datas = new ArrayList<>();

    /**
     * Volatile because the UI thread writes this flag and the animation thread reads it.
     */
    private volatile boolean isStop = false;
    private Thread thread;
    /**
     * Delay in milliseconds between frames.
     */
    private long time = 42;

    public LotsProgressBar2(Context context) {
        this(context, null);
    }

    public LotsProgressBar2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LotsProgressBar2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
       this.mContext = context;
    }

    /**
     * For example, a density of 2.0 turns 50 into 100 px.
     */
    private int dp2px(int value) {
        float v = getContext().getResources().getDisplayMetrics().density;
        return (int) (v * value);
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.LotsProgressBar);
        try {
            textSize = (int) array.getDimension(R.styleable.LotsProgressBar_textSize, 22);
            radius = (int) array.getDimension(R.styleable.LotsProgressBar_radius, 0);
            borderWidth = (int) array.getDimension(R.styleable.LotsProgressBar_borderWidth, 10);
        } finally {
            array.recycle();
        }
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackGround(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int height = 0;
        switch (heightMode) {
            case MeasureSpec.EXACTLY:
                height = heightSize;
                break;
            // AT_MOST and UNSPECIFIED ignore the parent's size and always ask for 50 dp.
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.AT_MOST:
                height = dp2px(DEFAULT_HEIGHT_DP);
                break;
        }
        setMeasuredDimension(widthSize, height);
        // Set-up runs only on the first measure, so later size changes keep the first bitmap and
        // rectangles.
        if (pgBitmap == null) {
            init();
        }

    }

    private void init() {
        bgPaint = new Paint(Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);
        bgPaint.setStyle(Paint.Style.FILL);//设置paint的填充风格
        bgPaint.setStrokeWidth(borderWidth);//设置边框宽度

        pgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);//抗锯齿
        pgPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, getResources().getDisplayMetrics());
        textPaint.setTextSize(dp2px(22));
        //设置粗体
        textPaint.setFakeBoldText(true);

        // Inset by borderWidth on the left, top and bottom, but not on the right.
        bgRectf = new RectF(borderWidth, borderWidth, getMeasuredWidth(), getMeasuredHeight() - borderWidth);


        matrix = new Matrix();
        matrix.setScale(1.2f, 1.2f);
        flikerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mgg_00000);

        rect = new Rect(borderWidth, 0, getMeasuredWidth(), getMeasuredHeight());

        initPgBimap();
    }

    private void initPgBimap() {
        // Height is the measured height minus borderWidth; createBitmap throws if either size
        // comes out zero or negative.
        pgBitmap = Bitmap.createBitmap(getMeasuredWidth(), getMeasuredHeight() - borderWidth, Bitmap.Config.ARGB_8888);
        // CLAMP extends the bitmap's edge pixels over any area outside it.
        bitmapShader = new BitmapShader(pgBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        pgCanvas = new Canvas(pgBitmap);

        // The thread starts here during measure, which can happen before the view is attached.
        thread = new Thread(this);
        thread.start();
    }

    private void drawBackGround(Canvas canvas) {
        pgCanvas.save();
        // While stopped, pgBitmap is not redrawn, so the view keeps showing the last frame.
        if (!isStop) {
            pgPaint.setXfermode(xfermode);
            pgCanvas.drawBitmap(flikerBitmap, matrix, pgPaint);
            pgPaint.setXfermode(null);
        }
        pgCanvas.restore();
        // The shader maps pgBitmap in view coordinates, and the rounded rectangle trims it to the
        // corner radius.
        pgPaint.setShader(bitmapShader);
        canvas.drawRoundRect(bgRectf, radius, radius, pgPaint);
    }

    @Override
    public void run() {
        try {
            int i = 0;
            // 循环播放58帧动画，已解码的帧缓存在datas中
            while (!isStop) {
                // Wraps the index so it cycles through frames 0 to 57.
                if (i >= 58) i = 0;
                if (datas.size() > i) {
                    flikerBitmap = datas.get(i);
                } else {
                    Bitmap bitmap;
                    // Zero-pads the index, so i = 5 gives "mgg_00005" and i = 12 gives
                    // "mgg_00012".
                    int id = getResources().getIdentifier("mgg_000" + (i < 10 ? ("0" + i) : i), "drawable", mContext.getPackageName());
                    bitmap = BitmapFactory.decodeResource(getResources(), id);
                    flikerBitmap = bitmap;
                    datas.add(bitmap);
                }
                i++;
                // postInvalidate is used because this code runs off the UI thread.
                postInvalidate();
                Thread.sleep(time);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            return;
        }
    }

    public void setStop(boolean stop) {
        // Setting true ends the loop after the current sleep. Setting false does not start a
        // thread; only onAttachedToWindow does.
        isStop = stop;
        invalidate();
    }

    public void setSleepTime(long time) {
        this.time = time;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new thread starts only if set-up is done, the view is not stopped, and no thread is
        // alive. It restarts at frame 0 and reuses cached frames.
        if (pgBitmap != null && !isStop && (thread == null || !thread.isAlive())) {
            thread = new Thread(this);
            thread.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The interrupt wakes the sleep, or fails the next one, and run returns.
        if (thread != null) {
            thread.interrupt();
        }
        super.onDetachedFromWindow();
    }
}
