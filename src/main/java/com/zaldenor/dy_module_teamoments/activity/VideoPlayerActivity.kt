/*
 * Plays one video that arrives in the launching intent, using an Aliyun player view and a custom
 * seek bar. onCreate reads the bean and calls initView, which wires the back button and then
 * initVideo. initVideo applies the cache config before the source is prepared, then registers
 * listeners that keep the seek bar and play button in step with the player state. Lifecycle
 * callbacks pause the video on leave and restart it only if it had been playing, and they reapply
 * window flags and layout whenever orientation or focus changes.
 */
package com.zaldenor.dy_module_teamoments.activity

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.nativeclass.CacheConfig
import com.aliyun.player.source.UrlSource
import com.dalsanor.withbiz.mediaGallery.FileUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.zaldenor.aliyunlistplayer.AliyunScreenMode
import com.zaldenor.dy_module_teamoments.R
import com.zaldenor.dy_module_teamoments.bean.VideoBean
import com.zaldenor.dy_module_teamoments.databinding.ActivityVideoPlayerLayoutBinding
import com.zaldenor.dy_module_teamoments.videoplayer.GlobalPlayerConfig
import com.torvomex.utils.StatusBarUtil

/**
 * Registered with ARouter at this path; callers are expected to put a VideoBean under the
 * "videoBean" extra.
 */
@Route(path = "/dy_module_tea_moments/VideoPlayerActivityPage")
class VideoPlayerActivity : FragmentActivity() {

    private lateinit var binding: ActivityVideoPlayerLayoutBinding

    /**
     * Updated only by the view's orientationChangeListener, and read by handleBack to choose
     * between finishing the activity and returning to portrait.
     */
    private var currentScreenMode: AliyunScreenMode = AliyunScreenMode.Small
    private var videoBean: VideoBean? = null
    /**
     * Set to true between onSeekStart and onSeekEnd, so the info listener does not move the seek
     * bar while the user drags it.
     */
    private var isSeek = false
    /**
     * Set only when onPause stopped a video that was playing, so onResume restarts playback in
     * that case and leaves a video the user paused alone.
     */
    private var pausedOnLeave = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.NoActionTheme)
        binding = ActivityVideoPlayerLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The safe cast yields null when the extra is missing or has another type; later code
        // reaches the bean only through safe calls, so a null bean gives a null play URL.
        videoBean = intent.getSerializableExtra("videoBean") as? VideoBean
        initView()
    }

    private fun initView() {
        binding.titleBack.clickNoMultiple {
            handleBack()
        }

        initVideo()
    }

    private fun initVideo() {

        // The cache config is set first so that it is already in place when intVideoInfo calls
        // prepare.
        initCacheConfig()

        intVideoInfo()

        binding.aliyunVideoView.keepScreenOn = true

        // Tapping the video toggles playback, based on whether the player is in the started state.
        binding.aliyunVideoView.setOnClickListener {
            if (binding.aliyunVideoView.mPlayerState == IPlayer.started) {
                onPausePlay()
            } else {
                onStartPlay()
            }
        }

        // While the user drags, only the seek bar's displayed position changes; the player itself
        // seeks once, in onSeekEnd.
        binding.seekbar.onProgressChanged = {
            binding.seekbar.setVideoPosition(it)
        }
        binding.seekbar.onSeekStart = {
            isSeek = true
            binding.seekbar.setSeekStatusBar(true)
        }
        binding.seekbar.onSeekEnd = {
            isSeek = false
            binding.seekbar.setSeekStatusBar(false)
            binding.aliyunVideoView.seekTo(it.toLong(), IPlayer.SeekMode.Accurate)
        }

        binding.aliyunVideoView.orientationChangeListener = { from: Boolean, currentMode: AliyunScreenMode ->
            currentScreenMode = currentMode
            binding.seekbar.setScreenModeStatus(currentScreenMode)
        }
        // The duration is pushed to the seek bar on every info event. Position events move the bar
        // only when no drag is in progress and the player is started, so events that arrive
        // mid-drag or while paused are ignored.
        binding.aliyunVideoView.onVideoInfoListener = {
            binding.seekbar.setMMediaDuration(binding.aliyunVideoView.mSourceDuration.toInt())
            if (it.code == InfoCode.CurrentPosition) {
                if (!isSeek) {
                    if (binding.aliyunVideoView.mPlayerState == IPlayer.started) {
                        binding.seekbar.setVideoPosition(it.extraValue.toInt())
                    }
                }
            }
        }

        // When the first frame renders, playback jumps to the saved progress of the first playInfo
        // entry, if there is one, and the play button is hidden.
        binding.aliyunVideoView.onRenderingStartListener = {
            val mProgress = videoBean?.playInfo?.getOrNull(0)?.progress
            mProgress?.let {
                binding.aliyunVideoView.seekTo(it.toLong(), IPlayer.SeekMode.Accurate)
            }
            binding.videoPlayButton.visibility = View.GONE
        }

        binding.aliyunVideoView.onLoadingBegin = { }
        binding.aliyunVideoView.onLoadingEnd = { }
    }


    /**
     * 播放状态
     */
    private fun onStartPlay() {
        binding.aliyunVideoView.start()
        binding.seekbar.startPlay()
        binding.videoPlayButton.visibility = View.GONE
    }

    private fun onPausePlay() {
        binding.aliyunVideoView.pause()
        binding.videoPlayButton.visibility = View.VISIBLE
        binding.seekbar.pausePlay()
    }

    /**
     * Stops any earlier playback, picks the screen mode from the aspect ratio, and builds the
     * source from the first entry's playURL, falling back to the bean's coverURL. With looping and
     * auto-play set, prepare starts playback without a further call.
     */
    private fun intVideoInfo() {
        binding.aliyunVideoView.stop()
        // A missing bean or ratio gives 0f, which selects portrait. Ratios below 1 (taller than
        // wide, e.g. 9:16 = 0.5625) go portrait; 16:9 ≈ 1.78 and square 1.0 go landscape. A
        // non-null but empty playInfo also gives 0f.
        val mWhRatio = videoBean?.playInfo?.getOrNull(0)?.whRatio ?: 0f
        if (mWhRatio < 1) {
            binding.aliyunVideoView.handlePortrait(true)
            binding.seekbar.setScreenModeStatus(AliyunScreenMode.Small)
            // Writing the orientation into the resource configuration makes updatePlayerViewMode
            // take the matching branch on its next run.
            resources.configuration.orientation = Configuration.ORIENTATION_PORTRAIT
        } else {
            binding.aliyunVideoView.handleLandscape(true)
            binding.seekbar.setScreenModeStatus(AliyunScreenMode.Full)
            resources.configuration.orientation = Configuration.ORIENTATION_LANDSCAPE
        }
        //创建视频源类并设置地址
        val uBuilder = UrlSource()
        val playUrl = videoBean?.playInfo?.getOrNull(0)?.playURL ?: videoBean?.coverURL

        uBuilder.uri = playUrl
        binding.aliyunVideoView.setLoop(true)
        binding.aliyunVideoView.setScaleModel(IPlayer.ScaleMode.SCALE_ASPECT_FIT)
        binding.aliyunVideoView.setSource(uBuilder)
        binding.aliyunVideoView.setAutoPlay(true)
        binding.aliyunVideoView.prepare()
    }

    /**
     * 设置缓存配置
     */
    private fun initCacheConfig() {
        val cacheConfig = CacheConfig()
        // The shared global mDir is overwritten on each call with the app directory plus
        // CACHE_DIR_PATH; the other fields are copied unchanged from the global settings.
        GlobalPlayerConfig.PlayCacheConfig.mDir =
            FileUtils.getDir(this) + GlobalPlayerConfig.CACHE_DIR_PATH
        cacheConfig.mEnable = GlobalPlayerConfig.PlayCacheConfig.mEnableCache
        cacheConfig.mDir = GlobalPlayerConfig.PlayCacheConfig.mDir
        cacheConfig.mMaxDurationS = GlobalPlayerConfig.PlayCacheConfig.mMaxDurationS
        cacheConfig.mMaxSizeMB = GlobalPlayerConfig.PlayCacheConfig.mMaxSizeMB
        binding.aliyunVideoView.setCacheConfig(cacheConfig)
    }

    override fun onResume() {
        super.onResume()
        updatePlayerViewMode()
        // Auto-play is switched back on before the view's own onResume runs.
        binding.aliyunVideoView.setAutoPlay(true);
        binding.aliyunVideoView.onResume()
        if (pausedOnLeave) {
            pausedOnLeave = false
            onStartPlay()
        }
    }

    override fun onPause() {
        super.onPause()
        // Only a started player is paused here, which keeps pausedOnLeave false for videos that
        // were already paused.
        if (binding.aliyunVideoView.mPlayerState == IPlayer.started) {
            pausedOnLeave = true
            onPausePlay()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        updatePlayerViewMode()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player when the activity is destroyed.
        binding.aliyunVideoView.release()
    }

    /**
     * 配置改变
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePlayerViewMode()
    }

    /**
     * 刷新播放画面
     */
    private fun updatePlayerViewMode() {
        // Portrait branch: leaves fullscreen, and because View.VISIBLE equals 0, the assignment
        // clears every system UI flag on the view. The back button's margins are reset to zero.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            binding.aliyunVideoView.systemUiVisibility = View.VISIBLE
            val aliVcVideoViewLayoutParams = binding.aliyunVideoView.layoutParams
            aliVcVideoViewLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            aliVcVideoViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            val titleBarViewLayoutParams =
                binding.titleBack.layoutParams as ConstraintLayout.LayoutParams
            titleBarViewLayoutParams.setMargins(0, 0, 0, 0)
        } else if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //设置全屏模式
            if (!isStrangePhone()) {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )

                binding.aliyunVideoView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
            }
            val aliVcVideoViewLayoutParams = binding.aliyunVideoView.layoutParams
            aliVcVideoViewLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            aliVcVideoViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT

            val titleBarViewLayoutParams =
                binding.titleBack.layoutParams as ConstraintLayout.LayoutParams
            // The top margin equals the status bar height, so the back button sits below the
            // status bar area in landscape.
            titleBarViewLayoutParams.setMargins(
                0,
                StatusBarUtil.getStatusBarHeight(this),
                0,
                0
            )
        }
    }

    /**
     * 处理返回事件
     */
    private fun handleBack() {
        // In Small mode the activity closes; in any other mode the first back press only returns
        // the view and seek bar to portrait.
        if (currentScreenMode == AliyunScreenMode.Small) {
            finish()
        } else {
            binding.aliyunVideoView.handlePortrait(true)
            binding.seekbar.setScreenModeStatus(AliyunScreenMode.Small)
        }
    }

    /**
     * The system back key goes through the same logic as the title back button.
     */
    override fun onBackPressed() {
        handleBack()
    }

    /**
     * Matches Build.DEVICE against fixed names, ignoring case. Because && binds tighter than ||,
     * the last two device names match only when Build.MANUFACTURER also matches its paired name.
     */
    private fun isStrangePhone(): Boolean {
        var strangePhone = "mx5".equals(Build.DEVICE, ignoreCase = true)
                || "Redmi Note2".equals(Build.DEVICE, ignoreCase = true)
                || "Z00A_1".equals(Build.DEVICE, ignoreCase = true)
                || "hwH60-L02".equals(Build.DEVICE, ignoreCase = true)
                || "hermes".equals(Build.DEVICE, ignoreCase = true)
        strangePhone = (strangePhone
                || "V4".equals(Build.DEVICE, ignoreCase = true) && "Meitu".equals(
            Build.MANUFACTURER,
            ignoreCase = true
        ))
        strangePhone = (strangePhone
                || "m1metal".equals(Build.DEVICE, ignoreCase = true) && "Meizu".equals(
            Build.MANUFACTURER,
            ignoreCase = true
        ))
        return strangePhone
    }
}
