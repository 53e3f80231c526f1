/*
 * Wraps one player in a layout and gives it a surface to draw on. setSurfaceType adds a
 * TextureView or a SurfaceView, whose callbacks hand the surface to the player, report size
 * changes and detach it. Every other method forwards straight to the player. Until setSurfaceType
 * is called, no display view exists and the player has no surface.
 */
package com.zaldenor.aliyunlistplayer

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.aliyun.player.nativeclass.CacheConfig
import com.aliyun.player.nativeclass.MediaInfo
import com.aliyun.player.nativeclass.PlayerConfig
import com.aliyun.player.source.UrlSource

/**
 * One player and the view it draws on (a TextureView or a SurfaceView, chosen by setSurfaceType).
 * Every call goes to the player.
 */
class AliyunRenderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    enum class SurfaceType { TEXTURE_VIEW, SURFACE_VIEW }

    /**
     * Created with the view and never replaced, so after release() this view cannot play again.
     */
    private val player: AliPlayer = AliPlayerFactory.createAliPlayer(context)
    private var displayView: View? = null

    fun setSurfaceType(type: SurfaceType) {
        // Removes the previous display view so only one is attached; calling this again swaps the
        // surface kind.
        displayView?.let { removeView(it) }
        val view = if (type == SurfaceType.TEXTURE_VIEW) TextureView(context).apply {
            surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                override fun onSurfaceTextureAvailable(st: SurfaceTexture, w: Int, h: Int) {
                    // A new Surface wraps the texture each time the texture becomes available.
                    player.setSurface(Surface(st))
                }

                override fun onSurfaceTextureSizeChanged(st: SurfaceTexture, w: Int, h: Int) {
                    player.surfaceChanged()
                }

                override fun onSurfaceTextureDestroyed(st: SurfaceTexture): Boolean {
                    player.setSurface(null)
                    // Returning true lets the TextureView release the SurfaceTexture itself once
                    // the player has been detached from it.
                    return true
                }

                override fun onSurfaceTextureUpdated(st: SurfaceTexture) {}
            }
        } else SurfaceView(context).apply {
            holder.addCallback(object : SurfaceHolder.Callback {
                // Same three steps as the texture callbacks: attach the holder's surface, report a
                // size change, then detach.
                override fun surfaceCreated(holder: SurfaceHolder) = player.setSurface(holder.surface)
                override fun surfaceChanged(holder: SurfaceHolder, f: Int, w: Int, h: Int) = player.surfaceChanged()
                override fun surfaceDestroyed(holder: SurfaceHolder) = player.setSurface(null)
            })
        }
        displayView = view
        // Fills this layout, so the picture gets the size this view is given, and the player's
        // scale mode decides the fit inside it.
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setOnPreparedListener(l: IPlayer.OnPreparedListener) = player.setOnPreparedListener(l)
    fun setOnRenderingStartListener(l: IPlayer.OnRenderingStartListener) = player.setOnRenderingStartListener(l)
    fun setOnInfoListener(l: IPlayer.OnInfoListener) = player.setOnInfoListener(l)
    fun setOnErrorListener(l: IPlayer.OnErrorListener) = player.setOnErrorListener(l)
    fun setOnStateChangedListener(l: IPlayer.OnStateChangedListener) = player.setOnStateChangedListener(l)
    fun setOnLoadingStatusListener(l: IPlayer.OnLoadingStatusListener) = player.setOnLoadingStatusListener(l)
    fun setOnSnapShotListener(l: IPlayer.OnSnapShotListener) = player.setOnSnapShotListener(l)

    fun getPlayerConfig(): PlayerConfig = player.config
    fun setPlayerConfig(config: PlayerConfig) = player.setConfig(config)
    fun setCacheConfig(config: CacheConfig?) = player.setCacheConfig(config)

    /** A null source is ignored; the player prepares it on prepare(). */
    fun setDataSource(source: UrlSource?) {
        // Returns early, so whatever source was set before stays in the player.
        source ?: return
        player.setDataSource(source)
    }

    fun getMediaInfo(): MediaInfo? = player.mediaInfo
    fun getDuration(): Long = player.duration
    fun prepare() = player.prepare()
    fun start() = player.start()
    fun pause() = player.pause()
    fun stop() = player.stop()
    fun release() = player.release()
    fun seekTo(position: Long, mode: IPlayer.SeekMode) = player.seekTo(position, mode)
    fun setAutoPlay(autoPlay: Boolean) = player.setAutoPlay(autoPlay)
    fun setLoop(loop: Boolean) = player.setLoop(loop)
    fun setMute(mute: Boolean) = player.setMute(mute)
    fun setScaleModel(mode: IPlayer.ScaleMode) = player.setScaleMode(mode)
    fun setVolume(volume: Float) = player.setVolume(volume)
}
