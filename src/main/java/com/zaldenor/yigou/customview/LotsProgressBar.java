/*
 * Draws a rounded progress bar whose fill is a looping sequence of drawable frames, with a
 * percentage label in the centre. The first onMeasure calls init, which builds the paints, the
 * frame matrix and an off-screen bitmap, then starts a worker thread. That thread decodes the next
 * frame into flikerBitmap about every 42 ms and posts an invalidate. onDraw copies the current
 * frame into the bitmap, paints it through a BitmapShader inside a rounded rectangle, then draws
 * the label. setProgress at the maximum, or setStop, sets the volatile isStop flag, which ends the
 * worker loop and freezes the last frame.
 */
package com.zaldenor.yigou.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.zaldenor.yigou.R;

/**
 * 自定义圆角进度条 实现光效动画
 */

public class LotsProgressBar extends View implements Runnable {

    private Context mContext;
    /*默认高度 圆角半径 字体大小 轨迹的边框宽度*/
    private int DEFAULT_HEIGHT_DP = 50, radius, textSize, borderWidth;
    private float maxProgress = 100f, progress;
    /*文字颜色*/
    private int textColor;
    /*背景轨线画笔 前景进度条画笔 文字画笔*/
    private Paint bgPaint, pgPaint, textPaint;
    /*背景矩阵 文字矩阵*/
    private RectF bgRectf;
    private Rect textRect;
    /*用于绘制进度条的bitmap*/
    private Bitmap pgBitmap;
    /*进度条画布*/
    private Canvas pgCanvas;
    private Thread thread;
    /**
     * Written from the UI side and read by the worker loop; volatile makes the change visible so
     * the loop exits.
     */
    private volatile boolean isStop = false;//是否停止动画
    private boolean isFinish;//是否加载完成
    private long time = 42L; //刷新时常（每秒23帧）
    BitmapShader bitmapShader;
    private String progressText; //进度条文字
    /**
     * 光效bitmap位图相关
     */
    private PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC);
    private Bitmap flikerBitmap;//光效bitmap
    Matrix matrix;
    /**
     * 图片tool
     */
    Rect rect;
    private boolean showText = true;

    /**
     * Truncates: 22 dp at density 2.75 is 60.5, giving 60 px.
     */
    private int dp2px(int dp) {
        return (int) (dp * getContext().getResources().getDisplayMetrics().density);
    }

    /**
     * 初始化画笔
     */
    private void init() {
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setStrokeWidth(borderWidth);

        pgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pgPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setFakeBoldText(true);
        textRect = new Rect();

        /*背景矩阵初始化*/
        bgRectf = new RectF(borderWidth, borderWidth, getMeasuredWidth(), getMeasuredHeight() - borderWidth);
        /*光效bitmap matrix*/
        matrix = new Matrix();
        flikerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mgg_00000);
        // Scales each frame to the bitmap size: a 100 x 20 frame in a 500 x 50 view with a 10 px
        // border is scaled 5 x 2.
        matrix.setScale((float) getMeasuredWidth() / flikerBitmap.getWidth(), (float) (getMeasuredHeight() - borderWidth) / flikerBitmap.getHeight());
        rect = new Rect(borderWidth, 0, getMeasuredWidth(), getMeasuredHeight());
        initPgBimap();
    }


    private void initAttrs(AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.LotsProgressBar);
        try {
            // getDimension returns pixels. The text size defaults to 22dp; the radius and border
            // defaults are raw pixels: 0 and 10.
            textSize = (int) array.getDimension(R.styleable.LotsProgressBar_textSize, dp2px(22));
            radius = (int) array.getDimension(R.styleable.LotsProgressBar_radius, 0);
            borderWidth = (int) array.getDimension(R.styleable.LotsProgressBar_borderWidth, 10);
        } finally {
            array.recycle();
        }
    }

    /**
     * 初始化进度条的bitmap
     */
    private void initPgBimap() {
        /*进度条bitmap*/
        pgBitmap = Bitmap.createBitmap(getMeasuredWidth(), getMeasuredHeight() - borderWidth, Bitmap.Config.ARGB_8888);
        bitmapShader = new BitmapShader(pgBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        pgCanvas = new Canvas(pgBitmap);
        // Starts the frame loop. onAttachedToWindow starts another one only after a detach has
        // cleared this one.
        thread = new Thread(this);
        thread.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the loop after a detach, but only when the bitmap exists and the bar has not
        // been stopped.
        if (pgBitmap != null && !isStop && thread == null) {
            thread = new Thread(this);
            thread.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (thread != null) {
            // Interrupting wakes the thread from Thread.sleep with InterruptedException, which
            // leaves the loop through its catch.
            thread.interrupt();
            thread = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * 加载完成
     */
    public void finishLoad() {
        isFinish = true;
        setStop(true);
    }

    /**
     * 绘制界面
     *
     * @param canvas
     */
    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackGround(canvas);
        drawProgressText(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width always takes the spec size. Height is exact when specified, otherwise 50 dp.
        int widthResult = MeasureSpec.getSize(widthMeasureSpec);
        int heightResult = 0;
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        switch (modeHeight) {
            case MeasureSpec.EXACTLY:
                heightResult = sizeHeight;
                break;
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.AT_MOST:
                heightResult = dp2px(DEFAULT_HEIGHT_DP);
                break;
        }
        setMeasuredDimension(widthResult, heightResult);
        // Setup runs once, on the first measure, so the bitmap, rects and matrix keep that first
        // size.
        if (pgBitmap == null) {
            init();
        }
    }

    @Override
    public void run() {
        try {
            int drawableIndex = 0;
            int flikerBitmapId;
            int flikerBitmapCount = 58;
            while (!isStop) {
                if (drawableIndex >= flikerBitmapCount) {
                    drawableIndex = 0;
                }
                // Builds names mgg_00000 to mgg_00057: indexes below 10 get an extra 0, so 7 gives
                // mgg_00007 and 42 gives mgg_00042, and 58 wraps back to 0.
                flikerBitmapId = getResources().getIdentifier("mgg_000" + (drawableIndex < 10 ? ("0" + drawableIndex) : drawableIndex), "drawable", mContext.getPackageName());
                flikerBitmap = BitmapFactory.decodeResource(getResources(), flikerBitmapId);
                drawableIndex++;
                // postInvalidate is used because this runs off the UI thread.
                postInvalidate();
                Thread.sleep(time);//设置动画速率
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void setLoadingColor(String loadingColor) {
        // Sets the label colour to opaque white. Until this is called, textColor is 0, fully
        // transparent.
        textColor = Color.parseColor("" + "#ffffff");
    }

    /**
     * 设置进度
     *
     * @param progress
     */
    public void setProgress(float progress) {
        showText = true;
        // Once stopped, a call only sets showText. Values at or above maxProgress are clamped to
        // it and stop the animation, e.g. 120 stores 100.
        if (!isStop) {
            if (progress < maxProgress) {
                this.progress = progress;
            } else {
                this.progress = maxProgress;
                finishLoad();
            }
        }
    }

    public float getProgress() {
        return progress;
    }

    /**
     * 进度条背景
     */
    private void drawBackGround(Canvas canvas) {
        pgCanvas.save();
        //背景色
        pgCanvas.drawColor(Color.parseColor("#00000000"));
        // SRC mode replaces the pixels under the frame with the frame. Once stopped, no frame is
        // drawn, so the last one stays in the bitmap.
        if (!isStop) {
            pgPaint.setXfermode(xfermode);
            pgCanvas.drawBitmap(flikerBitmap, matrix, pgPaint);//绘制光效
            pgPaint.setXfermode(null);
        }
        pgCanvas.restore();
        // The shader paints the bitmap only inside the rounded rect, so the frame is clipped to
        // corners of the given radius.
        pgPaint.setShader(bitmapShader);
        canvas.drawRoundRect(bgRectf, radius, radius, pgPaint);
    }

    /**
     * 绘制进度文字
     *
     * @param canvas
     */
    private void drawProgressText(Canvas canvas) {
        textPaint.setColor(textColor);
        progressText = getProgressText();
        textPaint.getTextBounds(progressText, 0, progressText.length(), textRect);
        int textW = textRect.width();
        int textH = textRect.height();
        // Integer division centres the text: a width of 500 and a text width of 101 give x = 199.
        // A baseline at (height + textHeight) / 2 puts the glyph box roughly at mid-height.
        float startX = (getMeasuredWidth() - textW) / 2;
        float startY = (getMeasuredHeight() + textH) / 2;
        canvas.drawText(progressText, startX, startY, textPaint);
    }

    /*根据进度格式化进度条文字*/
    private String getProgressText() {
        if (!showText){
            return "";
        }
        // The label is capped at 99% while running and shows 99% once finished. Progress is
        // truncated, so 45.7 shows 45%, and zero or negative values show 0%.
        return isFinish ? "抽签中" + "99%" : "抽签中" + ((int) progress <= 0 ? "0%" : ((int) progress >= 99 ? 99 : (int) progress) + "%");
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setStop(boolean isStop) {
        this.isStop = isStop;
        // invalidate has to be called on the UI thread. The redraw skips the frame step, leaving
        // the bar on its last frame.
        invalidate();//重新绘制 加载完成 界面停留在该状态
    }

    public void setShowText(boolean showText) {
        this.showText = showText;
    }

    public LotsProgressBar(Context context) {
        this(context, null);
    }

    public LotsProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LotsProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initAttrs reads through getContext(), so it works before mContext is assigned; run()
        // uses mContext later.
        initAttrs(attrs);
        mContext = context;
    }
}
