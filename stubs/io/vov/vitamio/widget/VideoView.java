package io.vov.vitamio.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceView;

import io.vov.vitamio.MediaPlayer;

/**
 * Stand-in for the video engine's view (not served): it keeps the play state the controls set,
 * but has no decoder, so nothing is shown and no video is prepared.
 */
public class VideoView extends SurfaceView {
	private boolean playing;
	private long position;
	private MediaController controller;

	public VideoView(Context context) {
		super(context);
	}

	public VideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setVideoURI(Uri uri) {
		position = 0;
	}

	public void setMediaController(MediaController controller) {
		this.controller = controller;
	}

	public void setVideoLayout(int layout, float aspectRatio) {
	}

	public void start() {
		playing = true;
	}

	public void pause() {
		playing = false;
	}

	public boolean isPlaying() {
		return playing;
	}

	public void seekTo(long msec) {
		position = msec;
	}

	public long getCurrentPosition() {
		return position;
	}

	public long getDuration() {
		return 0;
	}

	public int getBufferPercentage() {
		return 0;
	}

	public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
	}

	public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
	}

	public void setOnErrorListener(MediaPlayer.OnErrorListener l) {
	}

	public void setOnSeekCompleteListener(MediaPlayer.OnSeekCompleteListener l) {
	}

	public void setOnInfoListener(MediaPlayer.OnInfoListener l) {
	}
}
