/*
 * Shows a countdown as pairs of day, hour, minute and second digits, each followed by a unit label
 * and preceded by a leading caption. setStartEndTime takes millisecond start, end and current
 * times, converts them to seconds, picks a state against the supplied current time and calls the
 * matching listener method. In the running state, a Runnable posted to a main-looper handler
 * subtracts one from timeCha each second and redraws, so this class never reads the device clock.
 * Detaching removes the pending tick, and attaching reposts it while time remains, so the count
 * pauses while the view is off the window.
 */
package com.dorvevan.dayi.modules.chichaqu.youhui.timeview;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;

public class TimeView2 extends LinearLayout {
	/**
	 * The digits and the caption use this size in sp, while the unit labels default to 12.36 sp.
	 */
	private static final int TEXT_SIZE = 20;
	private static final long TICK_TIME = 1000;
	private TextView time_h_1;
	private TextView time_h_2;
	private TextView time_m_1;
	private TextView time_m_2;
	private TextView time_s_1;
	private TextView time_s_2;
	private TextView time_t_1;
	private TextView time_t_2;
	// 监听事件
	private OnTimeChangedListener onTimeChangedListener;

	/**
	 * A single shared instance lets removeCallbacks cancel the pending tick before a new one is
	 * posted.
	 */
	private final Runnable runnable = new CountDownTimerRunnableImpl();

	private long starttime;
	private long endtime;
	private long nowtime;
	private Handler handler;
	/**
	 * Remaining seconds, set to endtime minus nowtime and then lowered by one on each tick.
	 */
	private long timeCha = 0l;

	public TimeView2(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
		initHandler(context);
	}

	public TimeView2(Context context) {
		super(context);
		init(context);
		initHandler(context);
	}

	private void init(Context context) {
		setOrientation(LinearLayout.HORIZONTAL);
		addView(getColonTextView(context, "距结束时间：", TEXT_SIZE), getParams());
		time_t_1 = getTextView(context);
		addView(time_t_1, getParams());
		time_t_2 = getTextView(context);
		addView(time_t_2, getParams());
		addView(getColonTextView(context, "天"), getParams());
		time_h_1 = getTextView(context);
		addView(time_h_1, getParams());
		time_h_2 = getTextView(context);
		addView(time_h_2, getParams());
		addView(getColonTextView(context, "时"), getParams());
		time_m_1 = getTextView(context);
		addView(time_m_1, getParams());
		time_m_2 = getTextView(context);
		addView(time_m_2, getParams());
		addView(getColonTextView(context, "分"), getParams());
		time_s_1 = getTextView(context);
		addView(time_s_1, getParams());
		time_s_2 = getTextView(context);
		addView(time_s_2, getParams());
		addView(getColonTextView(context, "秒"), getParams());
	}

	private TextView getTextView(Context context) {
		TextView view = new TextView(context);
		view.setGravity(Gravity.CENTER);
		// The digits get no background or text color here, so they use the TextView defaults.
		view.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE);
		view.setText("0");
		return view;
	}

	private TextView getColonTextView(Context context) {
		return getColonTextView(context, ":");
	}

	private TextView getColonTextView(Context context, String tag) {
		return getColonTextView(context, tag, 12.36f);
	}

	private TextView getColonTextView(Context context, String tag, float size) {
		TextView view = new TextView(context);
		view.setGravity(Gravity.CENTER);
		view.setBackgroundColor(Color.WHITE);
		view.setTextColor(Color.BLACK);
		view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
		view.setText(tag);
		return view;
	}

	private LayoutParams getParams() {
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		return params;
	}

	/**
	 * 开始时间、结束时间
	 * 
	 * @param starttime
	 * @param endtime
	 * @param nowTime
	 */
	public void setStartEndTime(long starttime, long endtime, long nowTime) {
		this.starttime = starttime / 1000;
		this.endtime = endtime / 1000;
		// nowTime chooses the state in initView and sets the starting remaining time.
		this.nowtime = nowTime / 1000;
		initView();
	}

	public long getTimeCha() {
		return timeCha;
	}

	/**
	 * 监听事件
	 * 
	 * @param onTimeChangedListener
	 */
	public void setOnTimeChangedListener(OnTimeChangedListener onTimeChangedListener) {
		this.onTimeChangedListener = onTimeChangedListener;
	}

	private void initView() {
		Log.i("View", Arrays.toString(new long[] { starttime, endtime }));
		// The end is checked before the start, so with now at 100, start at 200 and end at 50, the
		// listener gets onTimeEnd.
		if (endtime <= nowtime) {
			Log.i("View", "结束");
			ShowTime(0);
			if (onTimeChangedListener != null) {
				onTimeChangedListener.onTimeEnd();
			}
		} else if (starttime > nowtime) {
			Log.i("View", "没开始");
			ShowTime(0);
			if (onTimeChangedListener != null) {
				onTimeChangedListener.onTimeUnStart();
			}
		} else {
			Log.i("View", "活动进行中");
			// This uses nowtime, not the device clock, so the countdown follows the caller's time.
			timeCha = endtime - nowtime;
			ShowTime(timeCha);
			// The first decrement comes one second later, so the initial display of endtime minus
			// nowtime stays up for that second.
			startThead();
			if (onTimeChangedListener != null) {
				onTimeChangedListener.onTimeStart();
			}
		}
	}

	public void startThead() {
		// Removing the pending tick first keeps repeated calls from stacking two ticks per second.
		handler.removeCallbacks(runnable);
		handler.postDelayed(runnable, TICK_TIME);
	}

	/**
	 * Passing false cancels the pending tick; passing true resumes one second later from the
	 * current timeCha.
	 */
	public void setRunning(boolean running) {
		handler.removeCallbacks(runnable);
		if (running) {
			handler.postDelayed(runnable, TICK_TIME);
		}
	}

	private void initHandler(Context context) {
		handler = new Handler(context.getMainLooper());
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Ticks missed while the view was detached are not made up, so counting resumes from the
		// stored timeCha.
		if (timeCha > 0) {
			startThead();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		handler.removeCallbacks(runnable);
		super.onDetachedFromWindow();
	}

	private void ShowTime(long timeCha) {
		// Example: a timeCha of 90061 gives t 1, h 1, m 1 and s 1, so the boxes read 01 day 01
		// hour 01 minute 01 second.
		int t = (int) (timeCha / 60 / 60 / 24);
		int h = (int) (timeCha / 60 / 60 % 24);
		int m = (int) (timeCha / 60 % 60);
		int s = (int) (timeCha % 60);
		Log.i("View", Arrays.toString(new int[] { t, h, m, s }));
		// Math.max clamps the negative digits that Java's remainder gives for a negative timeCha:
		// at -1, s % 10 is -1, which is shown as 0.
		time_t_1.setText(String.valueOf(Math.max(0, t / 10)));
		time_t_2.setText(String.valueOf(Math.max(0, t % 10)));
		time_h_1.setText(String.valueOf(Math.max(0, h / 10)));
		time_h_2.setText(String.valueOf(Math.max(0, h % 10)));
		time_m_1.setText(String.valueOf(Math.max(0, m / 10)));
		time_m_2.setText(String.valueOf(Math.max(0, m % 10)));
		time_s_1.setText(String.valueOf(Math.max(0, s / 10)));
		time_s_2.setText(String.valueOf(Math.max(0, s % 10)));

	}

	private final class CountDownTimerRunnableImpl implements Runnable {

		@Override
		public void run() {
			// This runs on the main looper, so the onTimeEnd call below is delivered on the UI
			// thread.
			timeCha--;
			// onTimeEnd fires before the final redraw, while the digits still show one second.
			if (timeCha <= 0) {
				if (onTimeChangedListener != null) {
					onTimeChangedListener.onTimeEnd();
				}
			}
			ShowTime(timeCha);
			// Keep ticking only while time remains
			if (timeCha > 0) {
				handler.postDelayed(this, TICK_TIME);
			}
		}

	}

}
