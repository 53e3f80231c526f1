/* Stand-in for the picker library's wheel (Android-PickerView, not served), written from the app's calls:
 * draws the items around the current one (the current one darker and larger, between two divider lines),
 * turns item by item as a finger drags it (stopping at the first and last item unless cyclic) and tells the
 * listener the item it settles on when the finger lifts. */
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bigkoo.pickerview.adapter.WheelAdapter;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;

public class WheelView extends View {
    /** The dividers span the wheel's width (FILL, the one type the app sets). */
    public enum DividerType { FILL }

    private static final int ROWS = 5;
    private WheelAdapter adapter;
    private int currentItem;
    private boolean cyclic;
    private OnItemSelectedListener onItemSelectedListener;
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint divider = new Paint();
    private final float dp, sp;
    private float downY, offset;
    private int downItem;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = context.getResources().getDisplayMetrics().density;
        sp = context.getResources().getDisplayMetrics().scaledDensity;
        text.setTextAlign(Paint.Align.CENTER);
        divider.setColor(0xFFDDDDDD);
        divider.setStrokeWidth(dp);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setDividerWidth(int dividerWidth) {
        divider.setStrokeWidth(dividerWidth);
        invalidate();
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setDividerType(DividerType dividerType) {
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /** Five rows to the wheel's height, each at least 32dp. */
    private float itemHeight() {
        return Math.max(getHeight() / (float) ROWS, 32 * dp);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downItem = currentItem;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE: {
                // A finger moving up brings the later items to the middle.
                float dy = event.getY() - downY;
                int steps = Math.round(-dy / itemHeight()), item = downItem + steps;
                offset = dy + steps * itemHeight();
                if (cyclic) {
                    item = ((item % count()) + count()) % count();
                } else if (item < 0 || item >= count()) {
                    item = Math.max(0, Math.min(count() - 1, item));
                    offset = 0;
                }
                currentItem = item;
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                invalidate();
                if (onItemSelectedListener != null) onItemSelectedListener.onItemSelected(currentItem);
                return true;
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight(), cy = getHeight() / 2f;
        canvas.drawLine(0, cy - h / 2, getWidth(), cy - h / 2, divider);
        canvas.drawLine(0, cy + h / 2, getWidth(), cy + h / 2, divider);
        int n = count(), rows = (int) (cy / h) + 1;
        for (int i = -rows; i <= rows && n > 0; i++) {
            int index = currentItem + i;
            if (cyclic) index = ((index % n) + n) % n;
            else if (index < 0 || index >= n) continue;
            text.setColor(i == 0 ? 0xFF333333 : 0xFFAAAAAA);
            text.setTextSize((i == 0 ? 18 : 15) * sp);
            float y = cy + i * h + offset - (text.descent() + text.ascent()) / 2;
            canvas.drawText(String.valueOf(adapter.getItem(index)), getWidth() / 2f, y, text);
        }
    }
}
