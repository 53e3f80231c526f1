/*
 * A RelativeLayout that stacks a full-size render surface under a full-size cover image, and
 * passes player calls and events between the two. Construction builds the render view and attaches
 * adapter objects. Some adapters send player callbacks to internal handlers (prepared, rendering
 * start, state change), and the rest pass them straight to nullable public lambdas. Construction
 * then adds the cover and an orientation watcher. mPlayerState is written by the state callback
 * and also set ahead of time by start, pause and stopPlayer; isPlaying, pause, onResume and
 * setCoverUri all read it. Orientation events set the host Activity's requested orientation and
 * report the resulting mode to orientationChangeListener.
 */
package com.zaldenor.aliyunlistplayer

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.nativeclass.CacheConfig
import com.aliyun.player.nativeclass.MediaInfo
import com.aliyun.player.nativeclass.PlayerConfig
import com.aliyun.player.source.UrlSource
import com.bumptech.glide.Glide

class AliyunVideoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {
    /**
     * Assigned by initRenderView from the init block, so it is set before any public method can
     * run.
     */
    private lateinit var renderView: AliyunRenderView

    /**
     * Fetched when the player reports prepared; here it is used only to store the duration.
     */
    private var mediaInfo: MediaInfo? = null

    /**
     * Refreshed from renderView.getDuration() in both onPrepared2 and start.
     */
    var mSourceDuration = 0L
    private var coverView: ImageView? = null

    /**
     * Read only in onPrepared2, so a value set after preparation is shown only at the next
     * prepare, unless setCoverUri is called directly.
     */
    var coverUrl: String? = null
    /**
     * Holds IPlayer state constants and starts at 0; callbacks overwrite the values that start,
     * pause and stopPlayer set ahead of time.
     */
    var mPlayerState = 0

    /**
     * Event lambdas invoked by the adapters below; while one is null, its event is dropped.
     */
    var onVideoInfoListener: ((InfoBean) -> Unit)? = null
    var onErrorListenerListener: ((ErrorInfo?) -> Unit)? = null
    var onSnapShotListener: ((Bitmap?, Int, Int) -> Unit)? = null
    var onRenderingStartListener: (() -> Unit)? = null
    var onPlayerPrepared: (() -> Unit)? = null
    var onPlayerStateListener: ((Int) -> Unit)? = null
    var orientationChangeListener: ((Boolean, AliyunScreenMode) -> Unit)? = null

    var onLoadingBegin: (() -> Unit)? = null
    var onLoadingProgress: ((Int, Float) -> Unit)? = null
    var onLoadingEnd: (() -> Unit)? = null

    private var orientationWatchDog: OrientationWatchDog? = null

    /**
     * Starts as Small and changes only through applyScreenMode.
     */
    var mCurrentScreenMode = AliyunScreenMode.Small

    /**
     * Runs after all property initializers above, because it is declared after them.
     */
    init {
        initialize()
    }

    /**
     * Both children match the parent, and a later-added child draws over an earlier one.
     */
    private fun addFullSizeView(view: View?) {
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        addView(view, params)
    }

    /**
     * Records the mode, then sets requestedOrientation only when the context is an Activity. Full
     * with fromAuto gives REVERSE_LANDSCAPE, Full without it gives LANDSCAPE, and Small gives
     * PORTRAIT. With any other context, only the field changes.
     */
    private fun applyScreenMode(mode: AliyunScreenMode, fromAuto: Boolean) {
        if (mode != mCurrentScreenMode) {
            mCurrentScreenMode = mode
        }
        (context as? Activity)?.let {
            when (mode) {
                AliyunScreenMode.Full -> {
                    if (fromAuto) {
                        it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                    } else {
                        it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    }
                }

                AliyunScreenMode.Small -> {
                    it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }

                else -> {}
            }
        }
    }

    /**
     * Acts only on automatic requests and forwards fromAuto = true, so enterFullScreen(true)
     * requests reverse landscape and reports (true, Full).
     */
    private fun enterFullScreen(fromAuto: Boolean) {
        if (!fromAuto) return
        applyScreenMode(AliyunScreenMode.Full, fromAuto)
        orientationChangeListener?.invoke(fromAuto, mCurrentScreenMode)
    }

    /**
     * Each adapter keeps a reference to this view and routes one player callback into it.
     */
    private fun initRenderView() {
        renderView = AliyunRenderView(context)
        addFullSizeView(renderView)
        renderView.setSurfaceType(AliyunRenderView.SurfaceType.TEXTURE_VIEW)

        renderView.setOnPreparedListener(PreparedAdapter(this))
        renderView.setOnRenderingStartListener(RenderingStartAdapter(this))
        renderView.setOnInfoListener(InfoAdapter(this))
        renderView.setOnErrorListener(ErrorAdapter(this))
        renderView.setOnStateChangedListener(StateChangedAdapter(this))
        renderView.setOnLoadingStatusListener(LoadingStatusAdapter(this))
        renderView.setOnSnapShotListener(SnapShotAdapter(this))
    }

    private fun initOrientationWatchDog() {
        orientationWatchDog = OrientationWatchDog(context)
        orientationWatchDog?.setOnOrientationListener(OrientationAdapter(this))
    }

    /**
     * The cover is added after the render view so that it sits on top until onRenderingStarted
     * hides it.
     */
    private fun initialize() {
        initRenderView()
        // Over the picture, it shows the cover until the first frame renders.
        coverView = ImageView(context)
        addFullSizeView(coverView)
        initOrientationWatchDog()
    }

    /**
     * A non-null source has its current config tuned and written back before setDataSource. A null
     * source skips tuning but is still passed to setDataSource.
     */
    private fun setDataSourceInternal(aliyunLocalSource: UrlSource?) {
        aliyunLocalSource?.let {
            val playerConfig = renderView.getPlayerConfig()
            playerConfig.mClearFrameWhenStop = true
            playerConfig.mMaxDelayTime = 1000
            // Position updates every 300 ms.
            playerConfig.mPositionTimerIntervalMs = 300
            playerConfig.mHighBufferDuration = 10
            playerConfig.mStartBufferDuration = 10
            //2次重试机会
            playerConfig.mNetworkRetryCount = 2
            //5秒超时
            playerConfig.mNetworkTimeout = 5000
            renderView.setPlayerConfig(playerConfig)
        }

        renderView.setDataSource(aliyunLocalSource)
    }

    /**
     * Ignores non-automatic events. It applies Full with fromAuto = false, so the Activity gets
     * LANDSCAPE rather than the reverse.
     */
    fun handleLandscape(fromAuto: Boolean) {
        if (!fromAuto) return
        applyScreenMode(AliyunScreenMode.Full, false)
        orientationChangeListener?.invoke(fromAuto, mCurrentScreenMode)
    }

    /**
     * Switches to Small only when currently Full and the event is automatic. The listener is told
     * the current mode in every case, for example (false, Full) when a manual portrait event
     * leaves the mode unchanged.
     */
    fun handlePortrait(fromAuto: Boolean) {
        if (mCurrentScreenMode == AliyunScreenMode.Full && fromAuto) {
            applyScreenMode(AliyunScreenMode.Small, false)
        }
        orientationChangeListener?.invoke(fromAuto, mCurrentScreenMode)
    }

    /**
     * Called on the first rendered frame; it removes the cover so the video shows.
     */
    private fun onRenderingStarted() {
        coverView?.visibility = View.GONE
        onRenderingStartListener?.invoke()
    }

    /**
     * If the player gives no MediaInfo, this returns early, and duration, cover and
     * onPlayerPrepared are all skipped for this preparation.
     */
    private fun onPrepared2() {
        mediaInfo = renderView.getMediaInfo()
        //这里为什么会空呢？
        if (mediaInfo == null) return

        mSourceDuration = renderView.getDuration()
        // The Long duration is narrowed to Int for MediaInfo.
        mediaInfo?.setDuration(mSourceDuration.toInt())
        setCoverUri(coverUrl)
        onPlayerPrepared?.invoke()
    }

    /**
     * Player-reported state replaces any value set ahead of time by start, pause or stopPlayer.
     */
    private fun onStateChanged2(newState: Int) {
        mPlayerState = newState
        onPlayerStateListener?.invoke(newState)
    }

    /**
     * True only for the started state; prepared or paused count as not playing.
     */
    fun isPlaying(): Boolean = mPlayerState == IPlayer.started

    /**
     * Stops before releasing. Clearing coverView makes setCoverUri and the cover hiding in
     * onRenderingStarted do nothing afterwards.
     */
    fun release() {
        stopPlayer()
        renderView.release()
        orientationWatchDog?.destroy()
        coverView = null
    }

    /**
     * Matches the mode to the current configuration with fromAuto = false, so landscape requests
     * LANDSCAPE. Any other orientation value leaves things unchanged.
     */
    fun checkOrientation() {
        val orientation: Int = resources.configuration.orientation
        when (orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                applyScreenMode(AliyunScreenMode.Small, false)
            }

            Configuration.ORIENTATION_LANDSCAPE -> {
                applyScreenMode(AliyunScreenMode.Full, false)
            }

            else -> {}
        }
    }

    /**
     * Acts only from started or prepared. Because the state is set at once, a repeated call does
     * nothing until a callback changes it.
     */
    fun pause() {
        if (mPlayerState == IPlayer.started || mPlayerState == IPlayer.prepared) {
            mPlayerState = IPlayer.paused
            renderView.pause()
        }
    }

    fun stop() {
        renderView.prepare()
    }

    fun prepare() {
        renderView.prepare()
    }

    /** Back on screen: a paused player plays on. */
    fun onResume() {
        if (mPlayerState == IPlayer.paused) start()
    }

    fun seekTo(position: Long, seekMode: IPlayer.SeekMode) {
        renderView.seekTo(position, seekMode)
    }

    fun setAutoPlay(autoPlay: Boolean) {
        renderView.setAutoPlay(autoPlay)
    }

    fun setCacheConfig(cacheConfig: CacheConfig?) {
        renderView.setCacheConfig(cacheConfig)
    }

    /**
     * A null or empty URI leaves the current image in place. Otherwise the image loads and stays
     * visible only while isPlaying() is false.
     */
    fun setCoverUri(coverUri: String?) {
        coverView?.let {
            if (TextUtils.isEmpty(coverUri)) return
            Glide.with(context).load(coverUri).into(it)
            coverView?.visibility = if (isPlaying()) View.GONE else View.VISIBLE
        }
    }

    fun setLoop(isLoop: Boolean) {
        renderView.setLoop(isLoop)
    }

    fun setMute(isMute: Boolean) {
        renderView.setMute(isMute)
    }

    /**
     * The callback receives the current config, and its return value is applied. A later setSource
     * overwrites the fields tuned in setDataSourceInternal.
     */
    fun setPlayerConfig(callBack: (PlayerConfig) -> PlayerConfig) {
        val config = renderView.getPlayerConfig()
        renderView.setPlayerConfig(callBack.invoke(config))
    }

    fun setScaleModel(scaleMode: IPlayer.ScaleMode) {
        renderView.setScaleModel(scaleMode)
    }

    fun setSource(aliyunLocalSource: UrlSource) {
        setDataSourceInternal(aliyunLocalSource)
    }

    fun setVolume(volume: Float) {
        renderView.setVolume(volume)
    }

    /**
     * Marks the state as started before renderView.start(), so isPlaying() is true right away.
     */
    fun start() {
        mSourceDuration = renderView.getDuration()
        mPlayerState = IPlayer.started
        renderView.start()
    }

    fun enableOrientationWatch() {
        orientationWatchDog?.startWatch()
    }

    fun stopPlayer() {
        mPlayerState = IPlayer.stopped
        renderView.stop()
    }

    fun disableOrientationWatch() {
        orientationWatchDog?.stopWatch()
    }

    class PreparedAdapter(var aliyunVodPlayerView: AliyunVideoPlayerView) :
        IPlayer.OnPreparedListener {
        override fun onPrepared() {
            aliyunVodPlayerView.onPrepared2()
        }
    }

    /**
     * Passes fromAuto unchanged from each watcher callback to the matching handler.
     */
    private class OrientationAdapter(var playerView: AliyunVideoPlayerView) :
        OrientationWatchDog.OnOrientationListener {
        override fun onLandscapeChanged(fromAuto: Boolean) {
            playerView.handleLandscape(fromAuto)
        }

        override fun onPortraitChanged(fromAuto: Boolean) {
            playerView.handlePortrait(fromAuto)
        }

        override fun onFullScreenRequested(fromAuto: Boolean) {
            playerView.enterFullScreen(fromAuto)
        }

    }

    private class RenderingStartAdapter(var aliyunVodPlayerView: AliyunVideoPlayerView) :
        IPlayer.OnRenderingStartListener {
        override fun onRenderingStart() {
            aliyunVodPlayerView.onRenderingStarted()
        }
    }

    private class InfoAdapter(var aliyunVodPlayerView: AliyunVideoPlayerView) :
        IPlayer.OnInfoListener {
        override fun onInfo(infoBean: InfoBean) {
            aliyunVodPlayerView.onVideoInfoListener?.invoke(infoBean)
        }
    }

    private class ErrorAdapter(var aliyunVodPlayerView: AliyunVideoPlayerView) :
        IPlayer.OnErrorListener {
        override fun onError(errorInfo: ErrorInfo?) {
            aliyunVodPlayerView.onErrorListenerListener?.invoke(errorInfo)
        }
    }

    private class StateChangedAdapter(var aliyunVodPlayerView: AliyunVideoPlayerView) :
        IPlayer.OnStateChangedListener {
        override fun onStateChanged(newState: Int) {
            aliyunVodPlayerView.onStateChanged2(newState)
        }
    }

    private class LoadingStatusAdapter(var aliyunVodPlayerView: AliyunVideoPlayerView) :
        IPlayer.OnLoadingStatusListener {
        override fun onLoadingBegin() {
            aliyunVodPlayerView.onLoadingBegin?.invoke()
        }

        override fun onLoadingEnd() {
            aliyunVodPlayerView.onLoadingEnd?.invoke()
        }

        override fun onLoadingProgress(percent: Int, netSpeed: Float) {
            aliyunVodPlayerView.onLoadingProgress?.invoke(percent, netSpeed)
        }

    }

    private class SnapShotAdapter(var aliyunVodPlayerView: AliyunVideoPlayerView) :
        IPlayer.OnSnapShotListener {
        override fun onSnapShot(bitmap: Bitmap?, width: Int, height: Int) {
            aliyunVodPlayerView.onSnapShotListener?.invoke(bitmap, width, height)
        }
    }
}
