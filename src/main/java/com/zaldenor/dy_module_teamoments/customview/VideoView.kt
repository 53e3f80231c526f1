/*
 * Wraps a muted, aspect-filling player with a cover image and a pause icon, and swaps which of
 * these is visible as playback changes. The init block sets up the layout and cache, and forwards
 * the player's callbacks while recording playState. prepareSource loads the cover, sets a looping
 * URL source and chooses autoplay from a stored preference or Wi-Fi. The remaining calls pause,
 * resume, stop or rewind the player and set the pause icon to match.
 */
package com.zaldenor.dy_module_teamoments.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.aliyun.player.IPlayer
import com.aliyun.player.nativeclass.CacheConfig
import com.aliyun.player.source.UrlSource
import com.dalsanor.withbiz.mediaGallery.FileUtils
import com.zaldenor.dy_module_teamoments.R
import com.zaldenor.dy_module_teamoments.bean.VideoBean
import com.zaldenor.dy_module_teamoments.databinding.FeedVideoPlayerLayoutBinding
import com.zaldenor.dy_module_teamoments.videoplayer.GlobalPlayerConfig
import com.torvomex.glideConfig.GlideApp
import com.torvomex.utils.CommonAppUtils
import com.torvomex.utils.NetUtil
import com.torvomex.utils.SPUtils
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import com.aliyun.player.bean.InfoBean

/**
 * 视频播放
 */
class VideoView @JvmOverloads constructor(
    mContext: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(mContext, attrs) {
    var mContext: Context

    var video: VideoBean? = null

    private var binding: FeedVideoPlayerLayoutBinding

    var onPlayerStateListener: ((Int) -> Unit)? = null
    var onVideoInfoListener: ((InfoBean) -> Unit)? = null
    /**
     * Last state reported by the player; resumePlay and stopPlayForPausePlay compare it with
     * IPlayer.started.
     */
    var playState = 0

    init {
        this.mContext = mContext
        val view =
            LayoutInflater.from(context).inflate(R.layout.feed_video_player_layout, null)
        binding = FeedVideoPlayerLayoutBinding.bind(view)
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        initCacheConfig()
        binding.aliyunVideoView.setMute(true)
        binding.aliyunVideoView.setScaleModel(IPlayer.ScaleMode.SCALE_ASPECT_FILL)
        binding.aliyunVideoView.onVideoInfoListener = {
            onVideoInfoListener?.invoke(it)
        }
        // The cover and pause icon, shown by prepareSource, stay up until the first frame renders.
        binding.aliyunVideoView.onRenderingStartListener = {
            binding.coverImage.visibility = GONE
            binding.pauseIcon.visibility = GONE
        }
        binding.aliyunVideoView.onPlayerStateListener = {
            playState = it
            onPlayerStateListener?.invoke(it)
            if (it == 3) {
                binding.pauseIcon.visibility = GONE
            }
        }
        // Any player error stops playback, which also shows the pause icon.
        binding.aliyunVideoView.onErrorListenerListener = {
            stopPlay()
        }
    }

    private fun initCacheConfig() {
        val mCacheConfig = CacheConfig()
        // Writes the directory into the shared GlobalPlayerConfig, so each instance sets the same
        // global field before copying the four cache settings into this player's own CacheConfig.
        GlobalPlayerConfig.PlayCacheConfig.mDir =
            FileUtils.getDir(mContext) + GlobalPlayerConfig.CACHE_DIR_PATH
        mCacheConfig.mEnable = GlobalPlayerConfig.PlayCacheConfig.mEnableCache
        mCacheConfig.mDir =
            GlobalPlayerConfig.PlayCacheConfig.mDir
        mCacheConfig.mMaxDurationS =
            GlobalPlayerConfig.PlayCacheConfig.mMaxDurationS
        mCacheConfig.mMaxSizeMB =
            GlobalPlayerConfig.PlayCacheConfig.mMaxSizeMB
        binding.aliyunVideoView.setCacheConfig(mCacheConfig)
    }

    fun onDestroy() {
        binding.aliyunVideoView.release()
    }

    fun pausePlay() {
        binding.aliyunVideoView.pause()
        binding.pauseIcon.visibility = VISIBLE
    }

    fun prepare() {
        binding.aliyunVideoView.prepare()
    }

    fun prepareSource(
        video: VideoBean?,
        videoWidth: Int,
        videoHeight: Int
    ) {
        this.video = video
        val videoSource = UrlSource()
        // An empty or missing playInfo gives an empty uri; otherwise the first entry's playURL is
        // used.
        videoSource.uri =
            if (video?.playInfo.isNullOrEmpty()) "" else video?.playInfo?.get(0)?.playURL

        binding.coverImage.visibility = VISIBLE
        binding.pauseIcon.visibility = VISIBLE
        // The cover is loaded at the size computed by the caller, center-cropped, with all corners
        // rounded by dip2px(mContext, 4f).
        GlideApp.with(mContext)
            .load(video?.coverURL)
            .override(videoWidth, videoHeight).placeholder(R.mipmap.default_image).centerCrop()
            .transform(
                RoundedCornersTransformation(
                    CommonAppUtils.dip2px(mContext, 4f),
                    0,
                    RoundedCornersTransformation.CornerType.ALL
                )
            )
            .dontAnimate()
            .into(binding.coverImage)
        binding.aliyunVideoView.setLoop(true)
        binding.aliyunVideoView.setSource(videoSource)
        val autoPlay =
            SPUtils.getBoolean(
                mContext, "video_auto_play", true
            )
        val wifiEnabled = NetUtil.isWifiEnabledAndConnected(mContext)
        // Autoplay is on when the video_auto_play preference (default true) is set or Wi-Fi is
        // connected: preference false on mobile data gives false, preference false on Wi-Fi gives
        // true.
        binding.aliyunVideoView.setAutoPlay(autoPlay || wifiEnabled)
        binding.aliyunVideoView.coverUrl = if (video != null) video.coverURL else null
    }

    /**
     * Unlike stopPlay, this hides the pause icon.
     */
    fun removePlay() {
        binding.aliyunVideoView.stop()
        binding.pauseIcon.visibility = GONE
    }

    fun resumePlay() {
        // Without network the player is paused rather than started, whatever the autoplay setting.
        if (!NetUtil.checkNet(mContext)) {
            binding.aliyunVideoView.pause()
            binding.pauseIcon.visibility = VISIBLE
        } else {
            // Only a player that is not already started is started here, under the same
            // preference-or-Wi-Fi rule as prepareSource; the pause icon shown here is hidden again
            // by the rendering-start or state-3 callbacks.
            if (playState != IPlayer.started) {
                //自动播
                val autoPlay =
                    SPUtils.getBoolean(
                        mContext,
                        "video_auto_play",
                        true
                    )
                val wifiEnabled = NetUtil.isWifiEnabledAndConnected(mContext)
                if (autoPlay || wifiEnabled) {
                    binding.aliyunVideoView.start()
                    binding.pauseIcon.visibility = VISIBLE
                }
            }
        }
    }

    fun setAutoPlay(autoPlay: Boolean) {
        binding.aliyunVideoView.setAutoPlay(autoPlay)
    }

    fun stopPlay() {
        binding.aliyunVideoView.stop()
        binding.pauseIcon.visibility = VISIBLE
    }

    fun stopPlayForPausePlay() {
        // A player that is not started is rewound to 0 with an accurate seek and paused with the
        // icon shown; a started player keeps playing with the icon and cover hidden.
        if (playState != IPlayer.started) {
            binding.aliyunVideoView.seekTo(0L, IPlayer.SeekMode.Accurate)
            binding.aliyunVideoView.pause()
            binding.pauseIcon.visibility = VISIBLE
        } else {
            binding.pauseIcon.visibility = GONE
            binding.coverImage.visibility = GONE
        }
    }
}
