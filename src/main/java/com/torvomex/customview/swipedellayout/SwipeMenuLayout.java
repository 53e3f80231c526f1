/*
 * Lays its children out in one horizontal row and scrolls the whole group sideways to slide the
 * content left and show the children that follow it. Measuring sizes the group to the first child
 * only, so the menu children sit past the right edge, and menuWidth, the sum of their widths,
 * bounds the scroll. onInterceptTouchEvent claims horizontal drags past the touch slop.
 * onTouchEvent then follows the finger and, on release, starts the Scroller, which computeScroll
 * steps frame by frame. The two handlers share downX and lastX.
 */
package com.torvomex.customview.swipedellayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.torvomex.R;

/**
 * Row whose first child is the content and whose further children form a menu on its right,
 * revealed by swiping left (app:swipeEnable, default true). Released past half the menu it opens,
 * else it closes; a tap on the open content closes it.
 */
public class SwipeMenuLayout extends ViewGroup {

    private boolean swipeEnable;
    /**
     * Sum of the measured widths of every visible child after the first. It is rebuilt in each
     * onMeasure and is the largest scroll allowed.
     */
    private int menuWidth;
    private float downX;
    private float downY;
    /**
     * X of the last event handled, so each MOVE scrolls by the distance moved since then, not
     * since the down.
     */
    private float lastX;
    private final int touchSlop;
    private final Scroller scroller;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwipeMenuLayout);
        swipeEnable = a.getBoolean(R.styleable.SwipeMenuLayout_swipeEnable, true);
        a.recycle();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
        // Closes at once without animation, because touch handling stops while swiping is disabled
        // and could not close the menu.
        if (!swipeEnable) {
            quickClose();
        }
    }

    public boolean isSwipeEnable() {
        return swipeEnable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        // Reset here because the loop below adds to it.
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            if (i == 0) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                width = child.getMeasuredWidth();
                height = child.getMeasuredHeight();
            } else {
                // Menu children get unlimited width and exactly the content's height, so every
                // item matches the row height. If child 0 is gone, height is still 0 here.
                measureChild(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
                menuWidth += child.getMeasuredWidth();
            }
        }
        // Width is resolved against the parent spec, but height is the content height plus
        // vertical padding whatever the spec says. Menu widths are left out: a 360 px content with
        // two 80 px items gives a width of 360 and a menuWidth of 160.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // Children are placed edge to edge from the left padding, so in that example the items
            // start at 360 and 440, outside the visible area until scrolled.
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Records the start for the slop test. Returning false keeps the down going to the
                // child, so plain clicks still work.
                downX = lastX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // Takes the gesture only when the horizontal distance beats both the slop and the
                // vertical distance. With a slop of 16, dx 20 and dy 5 intercepts, but dx 20 and
                // dy 30 does not. The parent is then stopped from taking the swipe back. lastX
                // still holds the down X, so the first MOVE in onTouchEvent scrolls by the whole
                // distance.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A release while open, left of where the menu now shows (width minus scroll),
                // closes the menu. The event is consumed so the content's click does not fire.
                // With width 360 and scroll 160, any x below 200 closes.
                if (getScrollX() > 0 && ev.getX() < getWidth() - getScrollX()) {
                    smoothClose();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child took the down; returning true keeps the rest of the
                // gesture coming here.
                downX = lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving left raises the scroll, which is kept between 0 (closed) and menuWidth
                // (fully open). A scroll of 40 with lastX 300 and x 280 gives 60.
                int scrollX = (int) (getScrollX() + lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(menuWidth, scrollX)), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Opens only when more than half the menu shows: with menuWidth 160, a scroll of
                // 81 expands and 80 closes.
                if (getScrollX() > menuWidth / 2) {
                    smoothExpand();
                } else {
                    smoothClose();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    public void smoothExpand() {
        // Animates to menuWidth over 250 ms. invalidate leads to a redraw, which calls
        // computeScroll.
        scroller.startScroll(getScrollX(), 0, menuWidth - getScrollX(), 0, 250);
        invalidate();
    }

    public void smoothClose() {
        scroller.startScroll(getScrollX(), 0, -getScrollX(), 0, 250);
        invalidate();
    }

    public void quickClose() {
        // Stops a running animation first, or computeScroll would keep moving the view after the
        // jump to 0.
        scroller.forceFinished(true);
        scrollTo(0, 0);
    }

    @Override
    public void computeScroll() {
        // While the Scroller runs, jumps to its current position and asks for another frame; once
        // computeScrollOffset returns false the loop ends.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }
}
