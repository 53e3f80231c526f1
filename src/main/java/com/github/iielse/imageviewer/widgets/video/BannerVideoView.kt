/*
 * Wraps a video player, a progress bar with playback controls, a cover image and a thumbnail into
 * one banner view whose visible parts follow a small integer state. setVideoData stores the video,
 * loads its cover, wires the player listeners and sets the source without starting playback. Taps,
 * the progress bar callbacks and the player's state events then start, pause, seek or replay the
 * player and switch the overlays. The state field is shared by the click handlers, the delayed
 * handler message and the player listener; updateControls draws only states 0 to 3, while 4 and 5
 * are stored but change no views there. Outer code learns of playing, completion and full-screen
 * requests through the three public callbacks.
 */
package com.github.iielse.imageviewer.widgets.video

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.InfoCode
import com.aliyun.player.nativeclass.CacheConfig
import com.aliyun.player.source.UrlSource
import com.bumptech.glide.Glide
import com.dalsanor.withbiz.utils.DYAgentUtils
import com.dalsanor.withbiz.utils.clickNoMultiple
import com.github.iielse.imageviewer.IconResources
import com.github.iielse.imageviewer.databinding.BannerVideoViewLayoutBinding
import java.io.File

class BannerVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
   /**
    * Invoked with true when the player reports started, and with false on pause from the bar,
    * stop, error and completion.
    */
   var playingCallBack: ((isPlaying:Boolean)->Unit)? = null
   /**
    * Receives true after natural completion and false after a stop, so callers can tell the two
    * endings apart.
    */
   var completionCallBack: ((reachEnd:Boolean)->Unit)? = null
   /**
    * Gets the video's videoId and the fullScreen flag as it stood before the tap; only
    * setFullScreen changes that flag.
    */
   var fullScreenCallBack: ((title:String?,isFullScreen:Boolean)->Unit)?=null

   /**
    * Its progress is the position sought to when rendering starts; stop, error and completion
    * reset it to 0.
    */
   private var videoInfo:VideoBeanInfo? = null


    /**
     * True while the user drags the bar, so position reports from the player do not move the thumb
     * under the finger.
     */
    private var seeking = false
    private var state: Int = 0
    /**
     * Records whether playback was running when pausePlayback ran, so resumeIfNeeded restarts only
     * in that case.
     */
    var continuePlay = false
    var playing = false
    private var fullScreen = false
    var goodsId:String = ""
    val binding = BannerVideoViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Runs on the main looper so it may touch views; message 1 hides the controls by going back to
     * state 1.
     */
    private val timeHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    state = 1
                    updateControls(state)
                }
            }
        }
    }

    /**
     * Lets the first cover or thumbnail tap on this view send the goodsId event once; later taps
     * only resume.
     */
    private var autoPlayPending = true

    private val replayRunnable = Runnable { replayFromStart() }

    /**
     * One full turn takes 500 ms, the same delay replayWithAnimation waits before restarting.
     */
    private val rotateAnimation: RotateAnimation by lazy {
        RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            repeatCount = Animation.INFINITE
            duration = 500
            repeatMode = Animation.RESTART
            interpolator = LinearInterpolator()
        }
    }

    init {
        setupActions()
    }

    private fun setupActions() {
        // A tap on the cover or thumbnail always starts the player and shows the bar in state 1.
        clickNoMultiple(binding.coverImage, binding.thumbnailImage) {
            resumeWithState(1)
            if (autoPlayPending){
                autoPlayPending = false
                DYAgentUtils.sendData(this.context, "sc_spxq_djttsp"){
                    it.put("goodsId",goodsId)
                }
            }
        }

        binding.controlLayout.setOnClickListener {
            // Swallows clicks
        }
        binding.bottomLayout.setOnClickListener { replayWithAnimation() }

        binding.progressBar.setOnClickListener { toggleControls() }

        // Each start of rendering seeks to the stored progress; after any reset this is 0, so
        // playback restarts from the beginning.
        binding.videoPlayerView.onRenderingStartListener = { videoInfo?.progress?.let {
            binding.videoPlayerView.seekTo(it.toLong(), IPlayer.SeekMode.Accurate)
        } }


        binding.progressBar.onProgressChanged = {
            binding.progressBar.setProgress(it)
        }
        binding.progressBar.onSeekStart = {
            seeking = true
        }
        // The player seeks only when the drag ends, not on every move.
        binding.progressBar.onSeekEnd = {
            seeking = false
            binding.videoPlayerView.seekTo(it.toLong() , IPlayer.SeekMode.Accurate)
        }

        // The bar reports whether sound is on, so the value is inverted for setMute: true becomes
        // unmuted.
        binding.progressBar.voiceCallBack = {
            binding.videoPlayerView.setMute(!it)
        }

        // Only the start branch sets state 2; pausing leaves state to the paused player event,
        // which sets 3.
        binding.progressBar.startPlayCallBack = {
            if (it){
                binding.videoPlayerView.start()
                state = 2
            }else{
                binding.videoPlayerView.pause()
                playingCallBack?.invoke(false)
            }
        }

        binding.progressBar.binding.fullScreenIcon.clickNoMultiple{
            fullScreenCallBack?.invoke(videoInfo?.videoId,isFullScreen())
        }

    }

    /**
     * Clearing first restarts the spin from 0 degrees; the replay runs after one turn, and
     * onDestroy cancels it if still pending.
     */
    private fun replayWithAnimation() {
        binding.playIcon.clearAnimation()
        binding.playIcon.startAnimation(rotateAnimation)
        binding.playIcon.postDelayed(replayRunnable, 500)
    }

    // Shows the controls and switches them back to state 1 after 3 s
    private fun toggleControls() {
        // While the thumbnail shows, the player is started first, so a tap on the bar both plays
        // and shows controls.
        if (binding.thumbnailImage.visibility == View.VISIBLE) resumeWithState(1)
        // Dropping any pending hide message keeps an old timer from hiding controls that were just
        // shown again.
        timeHandler.removeCallbacksAndMessages(null)
        // From 1 the result is 2 with a hide queued 3000 ms later; from 2 it is 1 at once, with no
        // timer.
        state = if (state != 2) {
            val msg = timeHandler.obtainMessage(1)
            timeHandler.sendMessageDelayed(msg, 3000)
            2
        } else 1

        updateControls(state)
    }


    /**
     * Stopping before starting makes start begin a new run, and the rendering-start seek then uses
     * the saved progress.
     */
    private fun replayFromStart() {
        binding.videoPlayerView.stop()
        binding.videoPlayerView.start()
    }

    /**
     * Returns the path with a trailing separator so the cache directory name can be appended
     * directly.
     */
    private fun getMediaDir(context: Context): String {
        val mediaDir =
            "${context.getExternalFilesDir("")}${File.separator}Media${File.separator}"

        // 如果缓存目录不存在，则创建它
        val cacheDir = File(mediaDir)
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
        return mediaDir
    }

    /**
     * Unknown values, including null, 4 and 5, fall through without changing any view.
     */
    private fun updateControls(state: Int?) {
        when (state) {
            0 -> {
                binding.thumbnailImage.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
            }

            1 -> {
                binding.progressBar.visibility = View.VISIBLE
                binding.progressBar.binding.videoPlayerView.visibility = View.VISIBLE
                binding.progressBar.binding.controlLayout.visibility = View.GONE
            }

            3 -> {
                binding.thumbnailImage.visibility = View.GONE
            }

            2 -> {
                binding.progressBar.visibility = View.VISIBLE
                binding.progressBar.binding.videoPlayerView.visibility = View.GONE
                binding.progressBar.binding.controlLayout.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Writes the computed directory into the shared GlobalPlayerConfig.CacheSettings before
     * copying all its fields, so this call also changes that global setting.
     */
    private fun createCacheConfig(context: Context):CacheConfig{
        val cacheConfig = CacheConfig()
        GlobalPlayerConfig.CacheSettings.dir = getMediaDir(context) + GlobalPlayerConfig.cacheDirName
        cacheConfig.mEnable = GlobalPlayerConfig.CacheSettings.enabled
        cacheConfig.mDir = GlobalPlayerConfig.CacheSettings.dir
        cacheConfig.mMaxDurationS = GlobalPlayerConfig.CacheSettings.maxDurationS
        cacheConfig.mMaxSizeMB = GlobalPlayerConfig.CacheSettings.maxSizeMB
        return cacheConfig
    }




    /**
     * Called from each setVideoData call; each assignment replaces the previous listener instead
     * of adding another.
     */
    private fun initPlayerView() {
        binding.videoPlayerView.apply {
            setCacheConfig(createCacheConfig(this@BannerVideoView.context))
            setPlayerConfig { config ->
                config.mNetworkTimeout = 5000  // 网络超时时间（ms）
                config.mNetworkRetryCount = 2  // 网络重试次数
                config.mHighBufferDuration = 1000 //设置高缓冲时长 ms
                config.mStartBufferDuration = 200

                config  // 返回修改后的配置
            }
            // Position reports move the bar only while the player is started and no drag is in
            // progress.
            onVideoInfoListener = { infoBean ->
                Log.d("aliyunVideoView===", infoBean.code.toString())
                if (infoBean.code == InfoCode.CurrentPosition && !seeking) {
                    if (binding.videoPlayerView.mPlayerState == IPlayer.started){
                        binding.progressBar.setProgress(infoBean.extraValue.toInt())
                    }
                }
            }
            // Gives the bar the source duration once the source is prepared, before position
            // reports arrive.
            onPlayerPrepared = {
                binding.progressBar.mDuration = binding.videoPlayerView.mSourceDuration.toInt()
            }

            onPlayerStateListener = { playerState ->
                when (playerState) {
                    IPlayer.started -> {
                        Log.d("aliyunVideoView", "IPlayer.started")
                        playingCallBack?.invoke(true)
                        playing = true
                        binding.thumbnailImage.visibility = View.GONE
                        binding.progressBar.visibility = View.VISIBLE
                        binding.coverImage.visibility = View.GONE
                        binding.controlLayout.visibility = View.GONE
                        binding.playIcon.clearAnimation()
                        binding.progressBar.updateIcons(null, true)
                    }

                    // State 3 hides only the thumbnail in updateControls, matching the views set
                    // here.
                    IPlayer.paused -> {
                        Log.d("aliyunVideoView", "IPlayer.paused")
                        state = 3
                        playing = false
                        binding.thumbnailImage.visibility = View.GONE
                        binding.progressBar.visibility = View.VISIBLE
                        binding.playIcon.clearAnimation()
                        binding.progressBar.updateIcons(null, false)
                    }

                    // Resets everything to the cover view with progress 0; continuePlay is
                    // cleared, so resumeIfNeeded will not restart a stopped video.
                    IPlayer.stopped -> {
                        Log.d("aliyunVideoView", "IPlayer.stopped")
                        binding.videoPlayerView.stop()
                        playingCallBack?.invoke(false)
                        completionCallBack?.invoke(false)
                        state = 4
                        binding.thumbnailImage.visibility = View.VISIBLE
                        binding.progressBar.visibility = View.GONE
                        binding.coverImage.visibility = View.VISIBLE
                        binding.playIcon.clearAnimation()
                        binding.progressBar.updateIcons(null, false)
                        binding.progressBar.setProgress(0)
                        videoInfo?.progress = 0
                        playing = false
                        continuePlay = false

                    }
                    // Shows the cover and the click-swallowing controlLayout, and leaves the
                    // thumbnail and bar hidden in state 5.
                    IPlayer.error -> {
                        Log.d("aliyunVideoView", "IPlayer.error")
                        state = 5
                          playingCallBack?.invoke(false)
                          binding.thumbnailImage.visibility = View.GONE
                          binding.progressBar.visibility = View.GONE
                          binding.coverImage.visibility = View.VISIBLE
                          binding.controlLayout.visibility = View.VISIBLE
                          binding.playIcon.clearAnimation()
                          binding.progressBar.updateIcons(null, false)
                        binding.progressBar.setProgress(0)
                        videoInfo?.progress = 0
                        playing = false
                        continuePlay = false
                    }

                    // Because setLoop(false) is set, the end of the video arrives here; the view
                    // returns to the cover and reports true as reachEnd.
                    IPlayer.completion -> {
                        Log.d("aliyunVideoView", "IPlayer.completion")
                        binding.videoPlayerView.stopPlayer()
                        binding.videoPlayerView.stop()
                        playingCallBack?.invoke(false)
                        completionCallBack?.invoke(true)
                        state = 4
                        binding.thumbnailImage.visibility = View.VISIBLE
                        binding.progressBar.visibility = View.GONE
                        binding.coverImage.visibility = View.VISIBLE
                        binding.controlLayout.visibility = View.GONE
                        binding.playIcon.clearAnimation()
                        binding.progressBar.updateIcons(null, false)
                        binding.progressBar.setProgress(0)
                        videoInfo?.progress = 0
                        playing = false
                        continuePlay = false
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * Pending messages and the replay runnable are removed before release, so neither can reach
     * the player after it is released.
     */
    fun onDestroy(){
        timeHandler.removeCallbacksAndMessages(null)
        binding.playIcon.removeCallbacks(replayRunnable)
        binding.videoPlayerView.release()
    }



    /**
     * Only changes the icon and the flag; it does not resize or move any view.
     */
    fun setFullScreen(isFullScreen:Boolean){
        fullScreen = isFullScreen
        if (isFullScreen){
            binding.progressBar.binding.fullScreenIcon.setImageResource(IconResources.exitFullScreen)
        }else{
            binding.progressBar.binding.fullScreenIcon.setImageResource(IconResources.enterFullScreen)
        }
    }

    /**
     * Lets outer code force a layout; values other than 0 to 3 are stored but change no views.
     */
    fun setState(state: Int){
        this.state = state
        updateControls(state)
    }


    /**
     * Calls run in order: listeners are wired before the source is set, and stop keeps the new
     * source from playing until a tap or resume.
     */
    fun setVideoData(video: VideoBeanInfo) {
        videoInfo = video
        Glide.with(context)
            .load(video.coverURL)
            .into(binding.coverImage)
        initPlayerView()
        val source = UrlSource()
        source.setUri(video.playURL)
        binding.videoPlayerView.setLoop(false)
        binding.videoPlayerView.setScaleModel(IPlayer.ScaleMode.SCALE_ASPECT_FIT)
        binding.videoPlayerView.setSource(source)
        binding.videoPlayerView.stop()
        updateControls(video.playState)
    }

    fun isFullScreen() = fullScreen

    /**
     * Reads isPlaying before pausing; for example, pausing an already paused video stores false,
     * so a later resumeIfNeeded leaves it paused.
     */
    fun pausePlayback() {
        continuePlay = binding.videoPlayerView.isPlaying()
        binding.videoPlayerView.pause()

    }

    /**
     * A null videoState keeps the current state, and the controls are redrawn even when nothing
     * restarts.
     */
    fun resumeIfNeeded(videoState:Int? = null) {
        if (continuePlay){
            binding.videoPlayerView.start()
        }
        videoState?.let {
            state = it
        }
        updateControls(state)


    }

    /**
     * Unlike resumeIfNeeded, this always starts the player whatever continuePlay holds.
     */
    fun resumeWithState(videoState:Int?){
        binding.videoPlayerView.start()
        videoState?.let {
            state = it
        }
        updateControls(state)
    }

    /**
     * Stops the player without releasing it; onDestroy is the one that calls release.
     */
    fun clearPlayer(){
        binding.videoPlayerView.stopPlayer()
    }
}
