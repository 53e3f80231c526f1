/*
 * Stores the press time on DOWN and, on UP, uses the elapsed time to decide whether the release is
 * consumed here or passed to the normal text-view handling; all other events go straight to the
 * parent.
 */
package com.zaldenor.dy_module_teamoments.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class LongClickTextView extends TextView {
    /**
     * Milliseconds of the last press, reset to 0 after each release; an UP with no press recorded
     * gives the full clock value and is consumed.
     */
    Long downTime = 0L;
    public LongClickTextView(Context context) {
        super(context);
    }

    public LongClickTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LongClickTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LongClickTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downTime = System.currentTimeMillis();
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Long endTime = System.currentTimeMillis();
            // E.g. a press from 1000 to 1450 gives 450 and is consumed, while 1000 to 1400 gives
            // exactly 400 and is passed on.
            Long time = endTime-downTime;
            // a release after a press longer than 400 ms is consumed so no click fires
            if (time>400){
                downTime = 0L;
                return true;
            }else {
                downTime = 0L;
                return super.onTouchEvent(event);
            }
        }else return super.onTouchEvent(event);
    }
}
