/*
 * Counts down to an end time using boxes that show the hour, minute and second digits, driven by
 * the device clock. setStartEndTime converts millisecond times to seconds, picks one of three
 * states and calls the matching listener method. Only the running state starts a background
 * thread. That thread recomputes the remaining seconds into the shared timeCha field every second
 * and posts a message to a main-looper handler, which redraws the digits from that field.
 * Detaching from the window stops the thread and records whether it was running, so that a later
 * attach starts a fresh one.
 */
package com.dorvevan.dayi.modules.chichaqu.youhui.timeview;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TimeView extends LinearLayout {
	private TextView time_h_1;
	private TextView time_h_2;
	private TextView time_m_1;
	private TextView time_m_2;
	private TextView time_s_1;
	private TextView time_s_2;
	// 监听事件
	private OnTimeChangedListener onTimeChangedListener;

	/**
	 * Both times are kept in whole seconds, not milliseconds.
	 */
	private long starttime;
	private long endtime;
	private myThread thread;
	private boolean resumeOnAttach;

	private Handler handler;
	/**
	 * Seconds left until endtime; the worker thread writes it and the handler reads it when it
	 * redraws.
	 */
	private long timeCha = 0l;

	public TimeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
		initHandler(context);
	}

	public TimeView(Context context) {
		super(context);
		init(context);
		initHandler(context);
	}

	private void init(Context context) {
		setOrientation(LinearLayout.HORIZONTAL);
		time_h_1 = getTextView(context);
		addView(time_h_1, getParams());
		time_h_2 = getTextView(context);
		addView(time_h_2, getParams());
		addView(getColonTextView(context), getParams());
		time_m_1 = getTextView(context);
		addView(time_m_1, getParams());
		time_m_2 = getTextView(context);
		addView(time_m_2, getParams());
		addView(getColonTextView(context), getParams());
		time_s_1 = getTextView(context);
		addView(time_s_1, getParams());
		time_s_2 = getTextView(context);
		addView(time_s_2, getParams());
	}

	private TextView getTextView(Context context) {
		TextView view = new TextView(context);
		// The padding values here are pixels, while the text size is in sp.
		view.setPadding(8, 12, 8, 12);
		view.setGravity(Gravity.CENTER);
		view.setBackgroundColor(Color.parseColor("#919191"));
		view.setTextColor(Color.WHITE);
		view.setTextSize(18.0f);
		view.setText("0");
		return view;
	}

	private TextView getColonTextView(Context context) {
		TextView view = new TextView(context);
		view.setPadding(8, 12, 8, 12);
		view.setGravity(Gravity.CENTER);
		view.setBackgroundColor(Color.WHITE);
		view.setTextColor(Color.BLACK);
		view.setTextSize(18.0f);
		view.setText(":");
		return view;
	}

	private LayoutParams getParams() {
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.leftMargin = 8;
		return params;
	}

	/**
	 * 开始时间、结束时间
	 * 
	 * @param starttime
	 * @param endtime
	 */
	public void setStartEndTime(long starttime, long endtime) {
		this.starttime = starttime / 1000;
		this.endtime = endtime / 1000;
		// Any earlier countdown thread is stopped first, so the old countdown does not keep
		// running alongside the new one.
		stopThread();
		initView();
	}

	private void stopThread() {
		if (thread != null) {
			thread.setRunning(false);
			// The interrupt wakes the thread from its one-second sleep, so the loop sees running
			// as false without waiting out the sleep.
			thread.interrupt();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// The flag is read before stopThread clears it, so a thread that already stopped at zero
		// is not resumed.
		resumeOnAttach = thread != null && thread.running;
		stopThread();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (resumeOnAttach) {
			resumeOnAttach = false;
			// A Thread can be started only once, so a new one is created here.
			thread = new myThread();
			thread.setRunning(true);
			startThead();
		}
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
		System.out.println("aa:" + starttime);
		System.out.println("bb:" + endtime);
		// The end check comes first, so with now at 100, start at 200 and end at 50, the listener
		// gets onTimeEnd rather than onTimeUnStart.
		if (endtime <= System.currentTimeMillis() / 1000) {
			System.out.println("结束");
			ShowTime(0);
			if (onTimeChangedListener != null) {
				onTimeChangedListener.onTimeEnd();
			}
		} else if (starttime > System.currentTimeMillis() / 1000) {
			System.out.println("没开始");
			ShowTime(0);
			if (onTimeChangedListener != null) {
				onTimeChangedListener.onTimeUnStart();
			}
		} else {
			System.out.println(" 活动进行中");
			timeCha = endtime - System.currentTimeMillis() / 1000;
			ShowTime(timeCha);
			thread = new myThread();
			thread.setRunning(true);
			startThead();
			if (onTimeChangedListener != null) {
				onTimeChangedListener.onTimeStart();
			}
		}
	}

	public void setRunning(boolean running) {
		if (thread != null) {
			thread.setRunning(running);
		}
	}

	/**
	 * A second start() on the same Thread object throws IllegalThreadStateException, so each call
	 * needs a newly created thread.
	 */
	public void startThead() {
		if (thread != null) {
			thread.start();
		}
	}

	private void initHandler(Context context) {
		// The handler is bound to the main looper, so the digit updates triggered by the worker's
		// messages run on the UI thread.
		handler = new Handler(context.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what == 1) {
					ShowTime(timeCha);
				}
			}

		};
	}

	private void ShowTime(long timeCha) {
		// Example: a timeCha of 3725 gives h 1, m 2 and s 5, which are shown as 01:02:05.
		int h = (int) (timeCha / 60 / 60);
		int m = (int) (timeCha / 60 % 60);
		int s = (int) (timeCha % 60);
		System.out.println("小时：" + h);
		System.out.println("分钟：" + m);
		System.out.println("秒：" + s);
		// Each value is split into a tens digit and a units digit; at 123 hours the first box
		// shows 12.
		time_h_1.setText(String.valueOf(h / 10));
		time_h_2.setText(String.valueOf(h % 10));
		time_m_1.setText(String.valueOf(m / 10));
		time_m_2.setText(String.valueOf(m % 10));
		time_s_1.setText(String.valueOf(s / 10));
		time_s_2.setText(String.valueOf(s % 10));
	}

	private class myThread extends Thread {
		private volatile boolean running;

		public void setRunning(boolean running) {
			this.running = running;
		}

		@Override
		public void run() {
			// The loop runs until setRunning(false) or until the remaining time reaches zero.
			// onTimeEnd is then called on this background thread.
			while (running) {
				try {
					timeCha = endtime - System.currentTimeMillis() / 1000;
					System.out.println("--------------------------------" + timeCha);
					// Only an empty message is sent; the handler reads timeCha itself when it
					// runs.
					handler.sendEmptyMessage(1);
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// This check is also reached after an interrupt, because the catch block only logs
				// and then falls through.
				if (timeCha <= 0) {
					running = false;
					if (onTimeChangedListener != null) {
						onTimeChangedListener.onTimeEnd();
					}
				}
			}
		}
	}

}
