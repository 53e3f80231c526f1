/* Stand-in for the video engine (not served): plain Java that keeps the called members and plays nothing. */
package com.aliyun.player;

import android.graphics.Bitmap;
import android.view.Surface;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;

public interface IPlayer {
    int unknow = -1, idle = 0, initalized = 1, prepared = 2, started = 3, paused = 4, stopped = 5, completion = 6, error = 7;

    enum SeekMode { Accurate, Inaccurate }

    enum ScaleMode { SCALE_ASPECT_FIT, SCALE_ASPECT_FILL, SCALE_TO_FILL }

    interface OnPreparedListener { void onPrepared(); }

    interface OnCompletionListener { void onCompletion(); }

    interface OnErrorListener { void onError(ErrorInfo errorInfo); }

    interface OnInfoListener { void onInfo(InfoBean infoBean); }

    interface OnRenderingStartListener { void onRenderingStart(); }

    interface OnStateChangedListener { void onStateChanged(int newState); }

    interface OnSnapShotListener { void onSnapShot(Bitmap bitmap, int width, int height); }

    interface OnLoadingStatusListener {
        void onLoadingBegin();

        void onLoadingProgress(int percent, float netSpeed);

        void onLoadingEnd();
    }

    void setOnPreparedListener(OnPreparedListener l);
    void setOnCompletionListener(OnCompletionListener l);
    void setOnErrorListener(OnErrorListener l);
    void setOnInfoListener(OnInfoListener l);
    void setOnRenderingStartListener(OnRenderingStartListener l);
    void setOnStateChangedListener(OnStateChangedListener l);
    void setOnSnapShotListener(OnSnapShotListener l);
    void setOnLoadingStatusListener(OnLoadingStatusListener l);
    void setSurface(Surface surface);
    void surfaceChanged();
    void prepare();
    void start();
    void pause();
    void stop();
    void release();
    void seekTo(long position, SeekMode mode);
    long getDuration();
    MediaInfo getMediaInfo();
    void setAutoPlay(boolean autoPlay);
    boolean isAutoPlay();
    void setLoop(boolean loop);
    boolean isLoop();
    void setMute(boolean mute);
    boolean isMute();
    void setVolume(float volume);
    void setScaleMode(ScaleMode mode);
    void setConfig(PlayerConfig config);
    PlayerConfig getConfig();
    void setCacheConfig(CacheConfig config);
    void setTraceId(String traceId);
    void snapshot();
}
