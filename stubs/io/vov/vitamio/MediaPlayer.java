/*
 * Only a playing flag and a seek position are kept; data sources and listeners are ignored, so no
 * prepared, completion or error callback ever arrives, unlike Vitamio.
 */
package io.vov.vitamio;

import android.content.Context;
import android.net.Uri;

/**
 * Stand-in for the video engine's player (not served): there is no decoder, so a source never
 * gets prepared and nothing plays.
 */
public class MediaPlayer {
	public interface OnPreparedListener {
		void onPrepared(MediaPlayer mp);
	}

	public interface OnCompletionListener {
		void onCompletion(MediaPlayer mp);
	}

	public interface OnErrorListener {
		boolean onError(MediaPlayer mp, int what, int extra);
	}

	public interface OnSeekCompleteListener {
		void onSeekComplete(MediaPlayer mp);
	}

	public interface OnInfoListener {
		boolean onInfo(MediaPlayer mp, int what, int extra);
	}

	private boolean playing;
	private long position;

	public MediaPlayer(Context context, boolean preferHWDecoder) {
	}

	public void setDataSource(Context context, Uri uri) throws java.io.IOException {
	}

	public void setDataSource(String path) throws java.io.IOException {
	}

	public void prepareAsync() {
	}

	public void start() {
		playing = true;
	}

	public void pause() {
		playing = false;
	}

	public void stop() {
		playing = false;
	}

	public void reset() {
		playing = false;
		position = 0;
	}

	public void release() {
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

	public void setOnPreparedListener(OnPreparedListener l) {
	}

	public void setOnCompletionListener(OnCompletionListener l) {
	}

	public void setOnErrorListener(OnErrorListener l) {
	}
}
