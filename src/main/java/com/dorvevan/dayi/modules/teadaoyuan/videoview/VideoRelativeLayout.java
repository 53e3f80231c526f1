/*
 * Builds a video player view in code: a full-size SurfaceView, a centred play image, and a bottom
 * control bar with a play/pause checkbox, a seek bar, a time label and an enlarge image. When the
 * surface is created, a MediaPlayer is built for playerUrl and prepared asynchronously, so
 * setPlayerUrl must be called before then. The checkbox drives onStart and onPause, and onStart is
 * deferred through startPending until onPrepared runs. While playing, a background thread reads
 * duration and position once a second into shared fields and posts message 1 to a main-looper
 * Handler, which refreshes the label and the seek bar.
 */
package com.dorvevan.dayi.modules.teadaoyuan.videoview;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnBufferingUpdateListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.dorvevan.dayi.R;
import com.dorvevan.dayi.utils.Intents;

public class VideoRelativeLayout extends RelativeLayout implements SurfaceHolder.Callback, OnErrorListener, OnPreparedListener,
		OnBufferingUpdateListener {

	/**
	 * Used as the player's data-source context, for the Handler's main looper, and for the error
	 * redirect.
	 */
	private Context context;
	private TextView tvShowTime;
	private SeekBar seekBar;
	private Handler handler;
	private ImageView bt3;
	/**
	 * Last polled playback position in milliseconds. The polling thread writes it; the Handler and
	 * the enlarge click read it on the main thread.
	 */
	private int lookTime;
	/**
	 * Last polled duration in milliseconds, also used as the seek bar's maximum.
	 */
	private int allTime;
	/**
	 * Bottom control bar. It starts hidden, a tap on the surface toggles it, and it is hidden
	 * again on pause.
	 */
	private LinearLayout pb_view;
	private ImageView player;
	private String playerUrl;
	// 进入全屏的回调接口
	private OnChangedQuanPingListener onChangedQuanPingListener;

	// 播放器
	private MediaPlayer mPlayer;
	// 播放视频的控件
	private SurfaceView surfaceView;
	private SurfaceHolder surfaceHolder;
	/**
	 * Volatile because polling threads read it while the main thread and callbacks clear it.
	 */
	private volatile boolean isPolling;
	/**
	 * Set only by onPrepared. Each new MediaPlayer resets it, so an earlier player's prepared
	 * state never lets start() run on the new one.
	 */
	private boolean isPrepared;
	/**
	 * Records a play request made before preparation finished. onPrepared consumes it and onPause
	 * cancels it.
	 */
	private boolean startPending;
	private CheckBox btPause;

	/**
	 * initView must run before initVideoView, because the latter takes its holder from
	 * surfaceView.
	 */
	public VideoRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView(context);
		initVideoView();
		initHandler();
	}

	public VideoRelativeLayout(Context context) {
		super(context);
		this.context = context;
		initView(context);
		initVideoView();
		initHandler();
	}

	public void setPlayerUrl(String playerUrl) {
		this.playerUrl = playerUrl;
	}

	public void setOnChangedQuanPingListener(OnChangedQuanPingListener onChangedQuanPingListener) {
		this.onChangedQuanPingListener = onChangedQuanPingListener;
	}

	private void initView(Context context) {
		surfaceView = new SurfaceView(context);

		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		addView(surfaceView, params);

		// Tapping the video shows or hides the control bar.
		surfaceView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (pb_view.getVisibility() == View.GONE) {
					pb_view.setVisibility(View.VISIBLE);
				}else {
					pb_view.setVisibility(View.GONE);
				}
			}
		});
		
		player = new ImageView(context);
		player.setImageResource(R.drawable.xuechadao_shipin_icon_bofang);
		LayoutParams pm_player = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		pm_player.addRule(RelativeLayout.CENTER_IN_PARENT);
		addView(player, pm_player);
		// Checking the box fires its change listener, which calls onStart. If the box is already
		// checked, no change event fires and only the image is hidden.
		player.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				btPause.setChecked(true);
				player.setVisibility(View.GONE);
			}
		});

		LayoutParams params2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		pb_view = new LinearLayout(context);
		pb_view.setOrientation(LinearLayout.HORIZONTAL);
		pb_view.setBackgroundColor(Color.parseColor("#b2000000"));
		pb_view.setVisibility(View.GONE);
		addPbView(context);
		addView(pb_view, params2);
	}

	private void addPbView(Context context) {
		btPause = new CheckBox(context);
		btPause.setButtonDrawable(R.drawable.video_bofang_zhanting_bg);
		LinearLayout.LayoutParams pm_btPause = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		pm_btPause.setMargins(5, 5, 0, 5);
		pb_view.addView(btPause, pm_btPause);
		btPause.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Checked means play and unchecked means pause, so every play and pause path goes
				// through this listener.
				if (isChecked) {
					onStart();
					if (player.getVisibility() == View.VISIBLE) {
						player.setVisibility(View.GONE);
					}
				} else {
					onPause();
					player.setVisibility(View.VISIBLE);
					pb_view.setVisibility(View.GONE);
				}
			}
		});

		seekBar = new SeekBar(context);
		seekBar.setThumb(getResources().getDrawable(R.drawable.icon_jindu));
		LinearLayout.LayoutParams pm_seek = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// Weight 1 makes the seek bar take all width left over by the other three controls.
		pm_seek.weight = 1;
		pm_seek.setMargins(5, 20, 5, 5);
		pb_view.addView(seekBar, pm_seek);

		seekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Only user drags seek the player. Without this guard, the Handler's setProgress
				// each second would seek back to the polled position. Progress is in milliseconds
				// because the max is allTime, so dragging to 30000 seeks to 30 s.
				if (fromUser) {
					mPlayer.seekTo(progress);
				}
			}
		});

		tvShowTime = new TextView(context);
		tvShowTime.setText("00:01/20:10");
		tvShowTime.setTextSize(12);
		tvShowTime.setPadding(10, 10, 10, 10);
		tvShowTime.setGravity(Gravity.CLIP_VERTICAL);
		tvShowTime.setTextColor(Color.parseColor("#ffffff"));
		LinearLayout.LayoutParams pm_btProgress = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		pb_view.addView(tvShowTime, pm_btProgress);

		bt3 = new ImageView(context);
		bt3.setImageResource(R.drawable.icon_fangda);
		LinearLayout.LayoutParams pm_bt3 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		pm_bt3.setMargins(0, 5, 5, 5);
		pb_view.addView(bt3, pm_bt3);
		bt3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Passes the last polled position, which can lag the real position by up to one
				// polling interval.
				if (onChangedQuanPingListener != null) {
					onChangedQuanPingListener.onChangedPing(lookTime);
				}
			}
		});

	}

	private void initVideoView() {

		surfaceHolder = surfaceView.getHolder();
		surfaceHolder.addCallback(this);
		// Fixes the surface buffer at 320x220, which is then scaled to fill the view.
		surfaceHolder.setFixedSize(320, 220);
	}

	/**
	 * Runs once per surface creation. If setDataSource throws, the error is only printed and the
	 * player stays unprepared, so later onStart calls just set startPending.
	 */
	private void initMediaPlayer(SurfaceHolder surfaceHolder) {
		mPlayer = new MediaPlayer();
		isPrepared = false;
		startPending = false;
		mPlayer.setOnErrorListener(this);
		mPlayer.setOnPreparedListener(this);
		mPlayer.setOnBufferingUpdateListener(this);
		mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		mPlayer.setDisplay(surfaceHolder);
		try {
			mPlayer.reset();
			mPlayer.setDataSource(context, Uri.parse(playerUrl));
			// Preparation is asynchronous. onPrepared starts playback if the user pressed play
			// while preparing; otherwise playback waits for the user to press play.
			mPlayer.prepareAsync();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 开始播放
	 */
	public void onStart() {
		// Before the surface exists there is no player, so the request is dropped and not even
		// recorded as pending.
		if (mPlayer != null) {
			if (!isPrepared) {
				startPending = true;
				return;
			}
			mPlayer.start();
			isPolling = true;
			// Each call starts a new polling thread. They share isPolling, so clearing it stops all
			// of them.
			initThead();// 初始化线程，启动定时任务
		}
	}

	/**
	 * 暂停播放
	 */
	public void onPause() {
		// Clearing isPolling first ends the polling loop. pause() is called only after
		// preparation, because MediaPlayer rejects pause in its earlier states.
		isPolling = false;
		startPending = false;
		if (isPrepared) {
			mPlayer.pause();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder surfaceHolder) {
		initMediaPlayer(surfaceHolder);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
		// 停止进度线程，避免访问已释放的播放器
		isPolling = false;
		// Shares the lock with the polling block, and isPolling is already cleared, so a polling
		// thread either finishes its read before release or sees the flag inside the lock and
		// exits.
		synchronized (this) {
			if (mPlayer.isPlaying()) {
				mPlayer.stop();
			}
			mPlayer.release();
		}
	}

	public void initHandler() {
		// Bound to the main looper because only the UI thread may touch the label and the seek
		// bar.
		handler = new Handler(context.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what == 1) {
					// Shows raw milliseconds, e.g. position 30000 of 120000 reads "30000/120000".
					tvShowTime.setText(lookTime + "/" + allTime);
					seekBar.setMax(allTime);
					seekBar.setProgress(lookTime);
				}
			}

		};
	}

	/**
	 * Each call starts a new thread that runs until isPolling is cleared. Reads happen under the
	 * view's lock, and the UI update goes through the Handler.
	 */
	public void initThead() {
		new Thread(new Runnable() {

			@Override
			public void run() {
				while (isPolling) {
					try {
						synchronized (VideoRelativeLayout.this) {
							// Re-checks inside the lock, so a flag cleared by surfaceDestroyed
							// between the loop test and here stops the read on a released player.
							if (!isPolling) {
								break;
							}
							allTime = mPlayer.getDuration();
							lookTime = mPlayer.getCurrentPosition();
						}
						// Sent after leaving the lock, so surfaceDestroyed is never blocked by
						// message posting or the one-second sleep.
						handler.sendEmptyMessage(1);
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					// Stops when position equals duration, e.g. both at 120000 at the end of a
					// two-minute video.
					if (allTime == lookTime) {// 如果播放完成则停止线程
						isPolling = false;
					}
				}
			}
		}).start();
	}

	public void setImageViewQuanPing(int resId) {
		bt3.setImageResource(resId);
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		// Stops polling and hands the URL to Intents.intentOtherVideo. Returning true marks the
		// error as handled, so MediaPlayer does not go on to call a completion listener.
		isPolling = false;
		Intents.intentOtherVideo(context, playerUrl);
		return true;
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		System.out.println("aaaaaaaaaaaaaaa" + mp.toString());
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		System.out.println("bbbbbbbbbbb" + mp.toString());
		// Applies to the current player. Any play request made during preparation is replayed now
		// that onStart can reach start().
		isPrepared = true;
		if (startPending) {
			startPending = false;
			onStart();
		}
	}

	public interface OnChangedQuanPingListener {
		public void onChangedPing(int lookTime);
	}
}
