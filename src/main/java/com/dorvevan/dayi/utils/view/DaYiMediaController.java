/*
 * Custom Vitamio controller with a play/pause button, a rotate button, a seek bar and a time
 * label. A runnable posted on the main looper polls the VideoView about once per display frame to
 * refresh progress, buffering and the label, and reschedules itself until the activity is
 * destroyed. Touching the seek bar stops that polling and releasing it restarts it. User seeks and
 * play/pause clicks drive the VideoView and notify the optional Callback.
 */
package com.dorvevan.dayi.utils.view;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dorvevan.dayi.R;

import io.vov.vitamio.widget.MediaController;
import io.vov.vitamio.widget.VideoView;

public class DaYiMediaController extends MediaController{

	public DaYiMediaController(Activity context, VideoView videoView) {
		super(context);
		init(context, videoView);
	}

	public DaYiMediaController(Activity context, VideoView videoView, AttributeSet attrs){
        super(context, attrs);
		init(context, videoView);
	}

	/**
	 * Assigned in makeControllerView; they stay null until the controller view is inflated, which
	 * the polling runnable checks through pb_video.
	 */
	private ImageView iv_play_or_pause, iv_full_screen;
	private SeekBar pb_video;
	private TextView tv_progress;

	private VideoView videoView;
	private Activity context;
	private Callback callback;
	
	/**秒除模{@value}**/
	private static final long LENGTH_SECOND = 1000;
	/**分除模{@value}**/
	private static final long LENGTH_MINUTE = 60 * LENGTH_SECOND;
	private Handler handler;
	/**
	 * Delay between progress refreshes, in milliseconds, derived from the display refresh rate.
	 */
	private Double invalidateTime;
	/**
	 * 设置控制器对视频播放器的状态监听器
	 * @param callback
	 */
	public void addCallback(Callback callback) {
		// Only one callback is kept; a later call replaces the earlier one.
		this.callback = callback;
	}

	private void init(Activity context, VideoView videoView) {
		this.context = context;
		this.videoView = videoView;
		Display display = context.getWindowManager().getDefaultDisplay();
		Double fps = Double.valueOf(display.getRefreshRate());
		// One frame's length in milliseconds, e.g. 60 Hz gives about 16.67, which postDelayed uses
		// truncated to 16.
		invalidateTime = Double.valueOf(1000 / fps);
		handler = new Handler(context.getMainLooper());
		// Polling starts at construction, possibly before the controller view exists, which is why
		// setProgress guards on pb_video.
		handler.post(runnable);
	}
	
	@Override
	protected View makeControllerView() {
		View v = LayoutInflater.from(getContext()).inflate(R.layout.mymediacontroller, (ViewGroup) getParent(), false);
		iv_play_or_pause = (ImageView) v.findViewById(R.id.iv_play_or_pause);
		iv_full_screen = (ImageView) v.findViewById(R.id.iv_full_screen);
		pb_video = (SeekBar) v.findViewById(R.id.pb_video);
		tv_progress = (TextView) v.findViewById(R.id.tv_progress);

		iv_play_or_pause.setOnClickListener(mPlayAndPauseClickListener);
		iv_full_screen.setOnClickListener(mRotateScreenClickListener);
		pb_video.setOnSeekBarChangeListener(mProgressListener);

		return v;
	}

	public ImageView getIv_play_or_pause() {
		return iv_play_or_pause;
	}

	/**
	 * 横竖屏切换监听
	 */
	private final OnClickListener mRotateScreenClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// When the request is sensor portrait it switches to sensor landscape; any other
			// value, including an unspecified one, switches to sensor portrait.
			context.setRequestedOrientation(context.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
					: ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		}
	};

	/**
	 * 轮询设置进度
	 */
	private final Runnable runnable = new Runnable() {

		@Override
		public void run() {
			setProgress();
			// Reschedules itself on every tick until the activity is destroyed; onStartTrackingTouch
			// also removes it while the thumb is dragged.
			if (!context.isDestroyed()) {
				handler.postDelayed(this, invalidateTime.longValue());
			}
		}

		private void setProgress() {

			if (videoView != null) {
				Long position = videoView.getCurrentPosition();
				Long duration = videoView.getDuration();
				if (pb_video != null) {
					// The seek bar's range is the duration in milliseconds, so progress values are
					// positions in milliseconds.
					pb_video.setMax(duration.intValue());
					if (duration > 0) {
						// Label is minutes'seconds'' with no zero padding, e.g. position 125000 ms
						// gives 2'5''.
						tv_progress.setText(new StringBuilder().append(position / LENGTH_MINUTE).append("'").append(position % LENGTH_MINUTE / LENGTH_SECOND).append("''")
								.toString());
						pb_video.setProgress(position.intValue());
					}
					int percent = videoView.getBufferPercentage();
					// Buffered position in milliseconds, computed in long arithmetic, e.g. 40
					// percent of 300000 ms gives 120000.
					pb_video.setSecondaryProgress(Long.valueOf((percent * duration / 100)).intValue());
				}
			}
		}
	};

	/**
	 * 滚动条回调
	 */
	private final SeekBar.OnSeekBarChangeListener mProgressListener = new SeekBar.OnSeekBarChangeListener() {

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			if (handler != null) {
				handler.removeCallbacks(runnable);
				handler.post(runnable);
			}
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			// 移除心跳
			if (handler != null) {
				handler.removeCallbacks(runnable);
			}
		}

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			 
			if (fromUser && videoView != null) {
				Long duration = videoView.getDuration();
				// Maps the bar value back to a time, e.g. progress 50 of max 200 with duration
				// 200000 ms seeks to 50000 ms.
				Long msec = duration * progress / seekBar.getMax();
				if(videoView.isPlaying()){
					videoView.pause();
					if(callback!=null){
						callback.onPause(videoView);
					}
				}
				// Playback always resumes after a user seek, even if it was paused before, and the
				// callback hears onStart.
				videoView.seekTo(msec);
				videoView.start();
				if(callback!=null){
					callback.onStart(videoView);
				}
			}
		}
	};
	
	/**
	 * 播放/暂停的点击监听
	 */
	private final OnClickListener mPlayAndPauseClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {

			if (videoView != null) {
				if (videoView.isPlaying()) {
					videoView.pause();
					iv_play_or_pause.setImageResource(R.drawable.icon_bofang);
					if(callback!=null){
						callback.onPause(videoView);
					}
				} else {
					videoView.start();
					iv_play_or_pause.setImageResource(R.drawable.icon_zanting);
					if(callback!=null){
						callback.onStart(videoView);
					}
				}
			}
		}
	};

	/**
	 * 播放器状态回调接口
	 */
	public static interface Callback{
		public void onPause(VideoView videoView);
		public void onStart(VideoView videoView);
	}

	
}
