/*
 * Runs a countdown against a deadline on the SystemClock.elapsedRealtime clock rather than by
 * subtracting fixed steps, so late or skipped ticks never add drift. start sets the deadline and
 * posts the tick Runnable on the main-thread handler. Each tick works out the time left from the
 * deadline, redraws it, may call the interval listener, and then either posts itself again or
 * stops and calls the end listener. updateShow is the one place that stores remainTime and the
 * day/hour/minute/second fields and rebuilds the coloured text. stop, restart and dynamicShow all
 * work from that stored state.
 */
package com.dalsanor.withbiz.countdownview;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/** Counts down to zero and shows the time left as [days天]HH:MM:SS. */
public class CountdownView extends TextView {
    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }

    public interface OnCountdownIntervalListener {
        void onInterval(CountdownView cv, long remainTime);
    }

    /**
     * Redraw period in ms: the text only changes once a second, but polling every 100 ms shows
     * each new second within 100 ms of when it is reached.
     */
    private static final long TICK = 100;

    /** Stops counting when the view leaves its window. */
    public boolean isAutoStop = true;
    private boolean showDay, showHour = true, showMinute = true, showSecond = true;
    /**
     * In updateShow, both flags have the same effect: days are folded into the hour figure.
     */
    private boolean convertDaysToHours, maxHours;
    private int timeTextColor = Color.BLACK;
    /**
     * Null means suffixes are drawn in timeTextColor.
     */
    private Integer suffixTextColor;
    /**
     * Bound to the main looper so the tick runs on the UI thread, where setText is allowed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Absolute deadline in elapsedRealtime milliseconds, so changing the wall clock does not move
     * it.
     */
    private long endAt;
    private long remainTime;
    private boolean running;
    private OnCountdownEndListener endListener;
    private OnCountdownIntervalListener intervalListener;
    private long interval;
    /**
     * Time left when the interval listener last fired, or the starting time after start; the next
     * interval is measured from it.
     */
    private long lastInterval;
    private int day, hour, minute, second;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // stop clears running, so a tick already queued does nothing.
            if (!running) return;
            // Clamped so a tick that runs after the deadline shows zero instead of a negative
            // time.
            long left = Math.max(0, endAt - SystemClock.elapsedRealtime());
            updateShow(left);
            // Fires once at least interval ms have passed since the last call, and always at zero.
            // Example: interval 1000 and start(5000) give lastInterval 5000; a tick with 3990 left
            // sees a gap of 1010, fires, and stores 3990.
            if (intervalListener != null && interval > 0 && (lastInterval - left >= interval || left == 0)) {
                lastInterval = left;
                intervalListener.onInterval(CountdownView.this, left);
            }
            if (left == 0) {
                running = false;
                if (endListener != null) endListener.onEnd(CountdownView.this);
            } else {
                // The min makes the last post land on the deadline instead of up to 100 ms after
                // it.
                handler.postDelayed(this, Math.min(TICK, left));
            }
        }
    };

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The time digits start in the colour the TextView got from XML; showing zeros fills the
        // view before any start.
        timeTextColor = getCurrentTextColor();
        updateShow(0);
    }

    /** Counts down millis milliseconds from now. */
    public void start(long millis) {
        // Cancels any running chain so that two tick loops never post at the same time.
        stop();
        // Zero or a negative value only shows zeros; the end listener is not called.
        if (millis <= 0) {
            updateShow(0);
            return;
        }
        endAt = SystemClock.elapsedRealtime() + millis;
        // With this value, the first interval callback waits a full interval after starting.
        lastInterval = millis;
        running = true;
        updateShow(millis);
        handler.postDelayed(tick, Math.min(TICK, millis));
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public void restart() {
        // remainTime is what was last drawn, so after stop this continues from where it stopped;
        // after the end it is 0 and nothing happens.
        if (remainTime > 0) start(remainTime);
    }

    /**
     * Unlike reaching zero, this does not call the end listener.
     */
    public void allShowZero() {
        stop();
        updateShow(0);
    }

    public long getRemainTime() {
        return remainTime;
    }

    public int getDay() {
        return day;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getSecond() {
        return second;
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        endListener = listener;
    }

    /**
     * interval is in ms; 0 or less keeps the interval listener from ever firing.
     */
    public void setOnCountdownIntervalListener(long interval, OnCountdownIntervalListener listener) {
        this.interval = interval;
        intervalListener = listener;
    }

    public void dynamicShow(DynamicConfig config) {
        // Only non-null fields of the config replace the current settings; the time is then
        // redrawn with the new format.
        if (config == null) return;
        if (config.showDay != null) showDay = config.showDay;
        if (config.showHour != null) showHour = config.showHour;
        if (config.showMinute != null) showMinute = config.showMinute;
        if (config.showSecond != null) showSecond = config.showSecond;
        if (config.convertDaysToHours != null) convertDaysToHours = config.convertDaysToHours;
        if (config.maxHours != null) maxHours = config.maxHours;
        if (config.timeTextColor != null) timeTextColor = config.timeTextColor;
        if (config.suffixTextColor != null) suffixTextColor = config.suffixTextColor;
        updateShow(remainTime);
    }

    /** Shows millis as the time left. */
    public void updateShow(long millis) {
        remainTime = millis;
        // Integer division drops the partial second, so 1500 ms shows 00:00:01.
        long totalSeconds = millis / 1000;
        day = (int) (totalSeconds / 86400);
        hour = (int) (totalSeconds % 86400 / 3600);
        minute = (int) (totalSeconds % 3600 / 60);
        second = (int) (totalSeconds % 60);
        // When days are not shown as their own field, they go into the hours so that no time is
        // lost. Example: 90061000 ms is 1 day, 1 h, 1 min and 1 s, which shows as "1天01:01:01", or
        // as "25:01:01" when days are folded in.
        boolean dayInHours = convertDaysToHours || maxHours || !showDay;
        long shownHour = dayInHours ? hour + day * 24L : hour;
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (showDay && !dayInHours) append(text, String.valueOf(day), "天");
        // A ":" follows only when a later field is shown.
        if (showHour) append(text, Utils.formatNum(shownHour), showMinute || showSecond ? ":" : "");
        if (showMinute) append(text, Utils.formatNum(minute), showSecond ? ":" : "");
        if (showSecond) append(text, Utils.formatNum(second), "");
        setText(text);
    }

    /**
     * The number is drawn in timeTextColor and the suffix in suffixTextColor, falling back to
     * timeTextColor; an empty suffix adds no text and no span.
     */
    private void append(SpannableStringBuilder text, String number, String suffix) {
        int start = text.length();
        text.append(number);
        text.setSpan(new ForegroundColorSpan(timeTextColor), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (suffix.isEmpty()) return;
        start = text.length();
        text.append(suffix);
        text.setSpan(new ForegroundColorSpan(suffixTextColor != null ? suffixTextColor : timeTextColor),
                start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // remainTime is kept, so restart can resume the countdown after the view is attached
        // again.
        if (isAutoStop) stop();
    }
}
