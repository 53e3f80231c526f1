/*
 * Plays one path on this SurfaceView through a MediaPlayer that openVideo rebuilds each time.
 * openVideo runs from both setVideoPath and surfaceCreated, and it waits until a path and a valid
 * surface both exist, so the two may arrive in either order. playWhenReady and seekWhenPrepared
 * record start and seek requests made before preparation, and the prepared listener replays them.
 * surfaceDestroyed stores the position so that a recreated surface resumes there.
 */
package com.zaldenor.home.customview

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView

/**
 * Plays one video through the platform MediaPlayer on its own surface. The controller shows
 * loading, error and play state; the callback hears of start, pause, buffering and scale changes.
 */
class UniversalVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SurfaceView(context, attrs), SurfaceHolder.Callback {

    interface VideoViewCallback {
        fun onScaleChange(isFullscreen: Boolean)
        fun onPause(mediaPlayer: MediaPlayer?)
        fun onStart(mediaPlayer: MediaPlayer?)
        fun onBufferingStart(mediaPlayer: MediaPlayer?)
        fun onBufferingEnd(mediaPlayer: MediaPlayer?)
    }

    private var player: MediaPlayer? = null
    private var path: String? = null
    /**
     * Set only in the prepared listener and cleared by release. Every call to the player is gated
     * on it.
     */
    private var prepared = false
    private var playWhenReady = false
    private var seekWhenPrepared = 0
    private var controller: UniversalMediaController? = null
    private var callback: VideoViewCallback? = null
    private var completionListener: MediaPlayer.OnCompletionListener? = null

    init {
        holder.addCallback(this)
    }

    fun setMediaController(controller: UniversalMediaController) {
        this.controller = controller
        controller.setVideoView(this)
    }

    fun setVideoViewCallback(callback: VideoViewCallback) {
        this.callback = callback
    }

    fun setOnCompletionListener(listener: MediaPlayer.OnCompletionListener) {
        completionListener = listener
    }

    fun setVideoPath(path: String?) {
        // Switching to a different path drops a saved position, while setting the same path again
        // keeps it.
        if (this.path != null && this.path != path) seekWhenPrepared = 0
        this.path = path
        openVideo()
    }

    private fun openVideo() {
        val p = path
        // setDisplay needs a valid surface; if there is none yet, surfaceCreated calls back here
        // later.
        if (p.isNullOrEmpty() || holder.surface?.isValid != true) return
        // Any earlier player is freed first, so no more than one player exists at a time.
        release()
        controller?.showLoading()
        // No prepared player exists yet, so null is passed.
        callback?.onBufferingStart(null)
        try {
            val created = MediaPlayer()
            player = created
            created.apply {
                setDisplay(holder)
                setOnPreparedListener { mp ->
                    prepared = true
                    controller?.hideLoading()
                    callback?.onBufferingEnd(mp)
                    if (seekWhenPrepared > 0) mp.seekTo(seekWhenPrepared)
                    // Calls this view's start rather than mp.start, so the controller and the
                    // callback are told as well.
                    if (playWhenReady) this@UniversalVideoView.start()
                }
                setOnCompletionListener { mp ->
                    controller?.showComplete()
                    completionListener?.onCompletion(mp)
                }
                setOnErrorListener { _, _, _ ->
                    controller?.showError()
                    // Returning true marks the error as handled, so the MediaPlayer does not go on
                    // to call the completion listener for it.
                    true
                }
                setDataSource(p)
                // Preparation is asynchronous, so until the prepared listener runs, start and
                // seekTo only record their requests.
                prepareAsync()
            }
        } catch (e: Exception) {
            // For example, setDataSource can throw for an unreadable path; the half-built player
            // is released and the error layout is shown.
            release()
            controller?.showError()
        }
    }

    fun start() {
        // Set even when the player is not ready, so the prepared listener starts playback later.
        playWhenReady = true
        val p = player
        if (p != null && prepared) {
            p.start()
            controller?.showPlaying(true)
            callback?.onStart(p)
        }
    }

    fun pause() {
        // Also clears a pending start, so a pause before preparation stops autoplay.
        playWhenReady = false
        val p = player
        if (p != null && prepared && p.isPlaying) {
            p.pause()
            controller?.showPlaying(false)
            callback?.onPause(p)
        }
    }

    fun seekTo(msec: Int) {
        val p = player
        // Before preparation the position is only stored, and the prepared listener applies it
        // only if it is above 0.
        if (p != null && prepared) p.seekTo(msec) else seekWhenPrepared = msec
    }

    val isPlaying: Boolean
        get() = prepared && player?.isPlaying == true

    val currentPosition: Int
        get() = if (prepared) player?.currentPosition ?: 0 else 0

    /**
     * Only notifies the callback; any resizing is up to the callback.
     */
    fun setFullscreen(fullscreen: Boolean) {
        callback?.onScaleChange(fullscreen)
    }

    private fun release() {
        player?.release()
        player = null
        prepared = false
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        openVideo()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // currentPosition reads 0 while the player is not prepared, so a surface lost during
        // preparation also replaces any stored seek with 0.
        seekWhenPrepared = currentPosition
        release()
    }
}
