/* Stand-in for the video engine (not served): plain Java that keeps the called members and plays nothing. */
package com.aliyun.player;

import android.content.Context;
import android.view.Surface;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

/** Makes players that only walk the states (prepared, started, paused, stopped) and report them. */
public class AliPlayerFactory {
    public static AliPlayer createAliPlayer(Context context) {
        return new StandInPlayer();
    }

    /**
     * Unlike the SDK's player, this one never decodes or draws a frame. setSurface, seekTo and
     * setVolume do nothing, getDuration is always 0, and getMediaInfo gives an empty MediaInfo.
     * The completion, error, info, loading and snapshot listeners are dropped, so those callbacks
     * never arrive. Only prepared, rendering-start and state changes are reported, and they come
     * straight away on the calling thread.
     */
    static class StandInPlayer implements AliPlayer {
        private OnPreparedListener preparedListener;
        private OnStateChangedListener stateChanged;
        private OnRenderingStartListener renderingStart;
        private UrlSource source;
        private PlayerConfig config = new PlayerConfig();
        private boolean autoPlay, loop, mute, rendered;
        private int state = idle;

        private void state(int s) {
            state = s;
            if (stateChanged != null) stateChanged.onStateChanged(s);
        }

        public void setDataSource(UrlSource s) { source = s; rendered = false; state(initalized); }
        public void setOnPreparedListener(OnPreparedListener l) { preparedListener = l; }
        public void setOnCompletionListener(OnCompletionListener l) { }
        public void setOnErrorListener(OnErrorListener l) { }
        public void setOnInfoListener(OnInfoListener l) { }
        public void setOnRenderingStartListener(OnRenderingStartListener l) { renderingStart = l; }
        public void setOnStateChangedListener(OnStateChangedListener l) { stateChanged = l; }
        public void setOnSnapShotListener(OnSnapShotListener l) { }
        public void setOnLoadingStatusListener(OnLoadingStatusListener l) { }
        public void setSurface(Surface surface) { }
        public void surfaceChanged() { }

        public void prepare() {
            if (source == null) return;
            state(prepared);
            if (preparedListener != null) preparedListener.onPrepared();
            if (autoPlay) start();
        }

        public void start() {
            if (source == null) return;
            state(started);
            if (!rendered && renderingStart != null) {
                rendered = true;
                renderingStart.onRenderingStart();
            }
        }

        public void pause() { if (state == started) state(paused); }
        public void stop() { if (state != idle) state(stopped); }
        public void release() { source = null; state = idle; }
        public void seekTo(long position, SeekMode mode) { }
        public long getDuration() { return 0; }
        public MediaInfo getMediaInfo() { return source == null ? null : new MediaInfo(); }
        public void setAutoPlay(boolean a) { autoPlay = a; }
        public boolean isAutoPlay() { return autoPlay; }
        public void setLoop(boolean l) { loop = l; }
        public boolean isLoop() { return loop; }
        public void setMute(boolean m) { mute = m; }
        public boolean isMute() { return mute; }
        public void setVolume(float volume) { }
        public void setScaleMode(ScaleMode mode) { }
        public void setConfig(PlayerConfig c) { config = c; }
        public PlayerConfig getConfig() { return config; }
        public void setCacheConfig(CacheConfig c) { }
        public void setTraceId(String traceId) { }
        public void snapshot() { }
    }
}
