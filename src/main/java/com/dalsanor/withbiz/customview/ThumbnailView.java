/*
 * Draws a horizontal range selector made of two draggable handles, each rectWidth wide and drawn
 * from bitmaps, joined by white lines along the top and bottom edges. The handle geometry is set
 * up once in onLayout. After that, touch events move one handle at a time, clamped to the view
 * edges and kept at least minPx apart. While a handle is dragged, the listener receives the
 * handles' pixel edges and their positions as percentages of the track, and a final callback fires
 * when the gesture ends. The duration fields only feed the minimum gap, which is computed at first
 * layout.
 */
package com.dalsanor.withbiz.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.dalsanor.withbiz.R;
import com.dalsanor.withbiz.countdownview.Utils;

public class ThumbnailView extends View {

    private float downX;
    /**
     * Minimum pixel gap between the handles; it starts at rectWidth and is replaced at first
     * layout by the gap derived from min_duration/max_duration.
     */
    private int minPx;
    /**
     * Left handle bounds; these stay null until the first onLayout, so onDraw and the interval
     * getters rely on layout having run.
     */
    private RectF rectF;
    private RectF rectF2;
    private int mWidth;
    private int mHeight;
    public int rectWidth;
    private Bitmap leftBitmap;
    private Bitmap rightBitmap;
    private Paint mPaint;
    /**
     * Cached track width, the view width minus both handles; 0 means it has not been computed yet.
     */
    private int realTotalWidth = 0;  //总宽

    private boolean scrollLeft;
    private boolean scrollRight;
    /**
     * Set by every drag step so that onScrollStateChange fires only for gestures that actually
     * moved a handle.
     */
    boolean scrollChange;
    private Long max_duration = 2 * 60 * 1000L;  //最大时长  默认2分钟
    private Long min_duration = 5 * 1000L;   //最小时长 默认5秒


    private OnScrollBorderListener onScrollBorderListener;


    public ThumbnailView(Context context) {
        super(context);
        init();
    }

    public ThumbnailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ThumbnailView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        int borderWidth = Utils.dp2px(getContext(), 2);
        mPaint.setStrokeWidth(borderWidth);
        leftBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.cut_time_left);
        rightBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.cut_time_right);
        rectWidth = Utils.dp2px(getContext(), 21);
        minPx = rectWidth;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // mWidth doubles as an initialised flag, so later layouts, including size changes, keep
        // the handle positions and minimum gap as they are.
        if (mWidth == 0) {
            mWidth = getWidth();
            mHeight = getHeight();
            //计算出最小间隔的距离
            int interval = (int) (Float.valueOf(min_duration) / Float.valueOf(max_duration) * getRealTotalWidth());
            // The gap is the min/max duration ratio applied to the track width; a 1000px view with
            // 63px handles gives an 874px track, and 5s/120s of that is about 36px.
            setMinInterval(interval);


            rectF = new RectF();
            rectF.left = 0;
            rectF.top = 0;
            rectF.right = rectF.left + rectWidth;
            rectF.bottom = mHeight;

            // The right handle starts flush with the right edge, so the full track is selected
            // initially.
            rectF2 = new RectF();
            rectF2.left = mWidth - rectWidth;
            rectF2.top = 0;
            rectF2.right = mWidth;
            rectF2.bottom = mHeight;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setColor(Color.WHITE);
        Rect leftBarRect = new Rect();
        leftBarRect.left = (int) rectF.left;
        leftBarRect.top = (int) rectF.top;
        leftBarRect.right = (int) rectF.right;
        leftBarRect.bottom = (int) rectF.bottom;
        canvas.drawBitmap(leftBitmap, null, rectF, mPaint);

        Rect rightBarRect = new Rect();
        rightBarRect.left = (int) rectF2.left;
        rightBarRect.top = (int) rectF2.top;
        rightBarRect.right = (int) rectF2.right;
        rightBarRect.bottom = (int) rectF2.bottom;
        canvas.drawBitmap(rightBitmap, null, rectF2, mPaint);


        // 先画上横的线
        canvas.drawLine(rectF.right, 0, rectF2.left, 0, mPaint);
        //再画下边横线
        canvas.drawLine(rectF.right, mHeight, rectF2.left, mHeight, mPaint);

        // Fill colour for the regions outside the handles; each region is drawn only when its
        // right edge is not left of its left edge.
        mPaint.setColor(Color.parseColor("#00000000"));
        RectF Rectf1 = new RectF();
        Rectf1.left = rectWidth;
        Rectf1.top = 0;
        Rectf1.right = rectF.left;
        Rectf1.bottom = mHeight;
        // This region spans from the track start to the left handle, so it is drawn only once the
        // left handle's left edge reaches rectWidth.
        if (Rectf1.right>=Rectf1.left){
            canvas.drawRect(Rectf1, mPaint);
        }
        RectF Rectf2 = new RectF();
        Rectf2.left = rectF2.right;
        Rectf2.top = 0;
        Rectf2.right = mWidth - rectWidth;
        Rectf2.bottom = mHeight;
        if (Rectf2.right>=Rectf2.left){
            canvas.drawRect(Rectf2, mPaint);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        move(event);
        // Returning false on ACTION_DOWN when neither handle was hit lets the touch go elsewhere,
        // and the view then receives no further events for that gesture.
        return scrollLeft || scrollRight;
    }

    //裁剪左边边界时间
    public float getLeftInterval() {
        return rectF.left;
    }

    //裁剪右边边界
    public float getRightInterval() {
        return rectF2.left;
    }

    private boolean move(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();

                // A hit counts within half a handle width on either side of the handle; rectWidth
                // / 2 is integer division.
                if (downX > rectF.left - rectWidth / 2 && downX < rectF.right + rectWidth / 2) {
                    scrollLeft = true;
                }
                // Both flags can be set when the handles are close; the move branch then drags
                // only the left one.
                if (downX > rectF2.left - rectWidth / 2 && downX < rectF2.right + rectWidth / 2) {
                    scrollRight = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                // Delta since the previous event, not since the press, because downX is advanced
                // after each move.
                float distanceX = moveX - downX;
                if (scrollLeft) {
                    rectF.left += distanceX;
                    rectF.right += distanceX;
                    //当视图拉到的位置小于0 则释放。
                    if (rectF.left < 0) {
                        rectF.left = 0;
                        rectF.right = rectWidth;
                    }
                    //左边块滑动到靠近右边块的时候 则保持最小间隔距离
                    if (rectF.right >= rectF2.left - minPx) {
                        rectF.right = rectF2.left - minPx;
                        rectF.left = rectF.right - rectWidth;
                    }
                    scrollChange = true;
                    invalidate();
                } else if (scrollRight) {
                    rectF2.left += distanceX;
                    rectF2.right += distanceX;

                    //右边块超出右边界时 则往左边靠齐
                    if (rectF2.right > mWidth) {
                        rectF2.right = mWidth;
                        rectF2.left = rectF2.right - rectWidth;
                    }
                    //右边块接近左边块时 则保持最小间隔距离
                    if (rectF.right + minPx >= rectF2.left) {
                        rectF2.left = rectF.right + minPx;
                        rectF2.right = rectF2.left + rectWidth;
                    }
                    scrollChange = true;
                    invalidate();
                }
                if (onScrollBorderListener != null) {
                    // Percentages of the track: in the starting layout startValue is 0 and
                    // endValue is (mWidth - 2*rectWidth) / realTotalWidth * 100, which is 100.
                    float startValue = rectF.left / getRealTotalWidth() * 100;
                    float endValue = (rectF2.left - rectWidth) / getRealTotalWidth() * 100;
                    // The pixel values passed are the outer edges: the left handle's left edge and
                    // the right handle's right edge.
                    onScrollBorderListener.OnScrollBorder(rectF.left, rectF2.right);
                    onScrollBorderListener.OnScrollProgress(startValue, endValue);
                }
                downX = moveX;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing both flags ends the drag, so the next press must hit a handle again.
                downX = 0;
                scrollLeft = false;
                scrollRight = false;
                if (scrollChange && onScrollBorderListener != null) {
                    onScrollBorderListener.onScrollStateChange();
                }
                scrollChange = false;
                break;
        }
        return true;
    }

    public void setOnScrollBorderListener(OnScrollBorderListener listener) {
        this.onScrollBorderListener = listener;
    }

    public interface OnScrollBorderListener {
        void OnScrollBorder(float leftPx, float rightPx);

        void onScrollStateChange();

        void OnScrollProgress(float startValue, float endValue);
    }

    public Long getMax_duration() {
        return max_duration;
    }

    /**
     * Duration changes affect the minimum gap only if made before the first layout, because the
     * gap is computed just once there.
     */
    public void setMax_duration(Long max_duration) {
        this.max_duration = max_duration;
    }

    public Long getMin_duration() {
        return min_duration;
    }

    public void setMin_duration(Long min_duration) {
        this.min_duration = min_duration;
    }

    public int getRealTotalWidth() {
        // Computed on the first call and cached from then on.
        if (realTotalWidth == 0) {
            realTotalWidth = mWidth - (rectWidth) * 2;
        }
        return realTotalWidth;
    }

    public void setMinInterval(int px) {
        // A gap wider than the whole view drops to 0; before layout, while mWidth is 0, any value
        // is accepted.
        if (mWidth > 0 && px > mWidth) {
            px = 0;
        }
        minPx = px;
    }
}
