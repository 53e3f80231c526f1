package com.zaldenor.yigou.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Counts a time down on the main thread: every interval the listener gets the time left (ms) and
 * the event type given to changeTime, until the time is used up or stop is called.
 */
public class TimerEventUtil {
    public interface TimerEventListener {
        void schedule(long pSeconds, int type);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TimerEventListener listener;
    private long intervalTime = 1000;
    private long left;
    private int type;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            left -= intervalTime;
            if (left <= 0) {
                left = 0;
            } else {
                handler.postDelayed(this, intervalTime);
            }
            if (listener != null) {
                listener.schedule(left, type);
            }
        }
    };

    public void setIntervalTime(long intervalTime) {
        this.intervalTime = intervalTime > 0 ? intervalTime : 1000;
    }

    public void setListener(TimerEventListener listener) {
        this.listener = listener;
    }

    /** Starts counting millis down, reporting under type. */
    public void changeTime(long millis, int type) {
        stop();
        this.left = millis;
        this.type = type;
        handler.postDelayed(tick, intervalTime);
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }
}
