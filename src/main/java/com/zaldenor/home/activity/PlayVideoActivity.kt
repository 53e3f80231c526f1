/*
 * Plays one video from a URL passed in the intent, forcing a landscape full-screen window. The
 * video area is sized after the first layout pass, and the player reports full-screen changes
 * through onScaleChange, which swaps the area between full size and the cached height. The
 * playback position is captured in onPause, carried across recreation in the saved-state bundle,
 * and sought to on the next start.
 */
package com.zaldenor.home.activity

import android.content.pm.ActivityInfo
import android.media.MediaPlayer
import android.media.MediaPlayer.OnCompletionListener
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalsanor.withbiz.base.BaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.zaldenor.home.R
import com.zaldenor.home.customview.UniversalMediaController
import com.zaldenor.home.customview.UniversalVideoView

@Route(path = "/dy_module_home/PlayVideoPage")
class PlayVideoActivity :BaseActivity(),UniversalVideoView.VideoViewCallback{

    companion object{
        private const val TAG = "MainActivity"
        private const val SEEK_POSITION_KEY = "SEEK_POSITION_KEY"
        const val VIDEO_URL = "video_url"
    }

    /**
     * Read from the intent before setVideoAreaSize posts its work, so the posted block sees it; a
     * missing extra becomes an empty path.
     */
    var url = ""

    lateinit var mVideoView:UniversalVideoView
    lateinit var mMediaController:UniversalMediaController
    lateinit var mVideoLayout: View

    /**
     * Height of the non-full-screen video area, set once the layout is measured and reused when
     * leaving full screen.
     */
    private var cachedHeight = 0
    private var isFullscreen = false
    /**
     * Playback position captured in onPause and written to or read from the saved-state bundle.
     */
    private var mSeekPosition = 0

    override fun initViewData(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).transparentStatusBar().init()

        url = intent.getStringExtra(VIDEO_URL) ?: ""

        mVideoLayout=findViewById(R.id.video_layout)
        mVideoView=findViewById(R.id.videoView)
        mMediaController=findViewById(R.id.media_controller)
        mVideoView.setMediaController(mMediaController)
        setVideoAreaSize()
        mVideoView.setVideoViewCallback(this)
        mVideoView.setOnCompletionListener(OnCompletionListener {
            Log.d(TAG, "onCompletion ")
        })

        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        // On first launch the bundle is null, the position stays 0 and no seek happens.
        savedInstanceState?.let { mSeekPosition = it.getInt(SEEK_POSITION_KEY) }
        if (mSeekPosition > 0) {
            mVideoView.seekTo(mSeekPosition)
        }

        mVideoView.start()
        mMediaController.setTitle("")
    }

    /**
     * Posting defers the work until the layout has a measured width. Height keeps a 720 by 405
     * ratio: a 1080-pixel width gives 1080 * 405 / 720 = 607.5, truncated to 607.
     */
    private fun setVideoAreaSize(){
        mVideoLayout.post{
            val width: Int = mVideoLayout.width
            cachedHeight = (width * 405f / 720f).toInt()
            val videoLayoutParams: ViewGroup.LayoutParams = mVideoLayout.layoutParams
            videoLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            videoLayoutParams.height = cachedHeight
            mVideoLayout.layoutParams = videoLayoutParams
            // The path is set only after the area is sized.
            mVideoView.setVideoPath(url)
            mVideoView.requestFocus()
        }


    }

    /**
     * Back first leaves full screen; only when not full screen does it close the activity.
     */
    override fun onBackPressed() {
        if (isFullscreen) {
            mVideoView.setFullscreen(false)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Called by the video view when its full-screen state changes; the flag is stored for
     * onBackPressed, and the normal height comes from cachedHeight, which is 0 if this runs before
     * the posted sizing block.
     */
    override fun onScaleChange(isFullscreen: Boolean) {
        this.isFullscreen = isFullscreen
        if (isFullscreen) {
            val layoutParams = mVideoLayout.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            mVideoLayout.layoutParams = layoutParams
        } else {
            val layoutParams = mVideoLayout.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = this.cachedHeight
            mVideoLayout.layoutParams = layoutParams
        }
        switchTitleBar(!isFullscreen)
    }

    override fun onPause(mediaPlayer: MediaPlayer?) { // Video pause
        Log.d(TAG, "onPause UniversalVideoView callback")
    }

    override fun onStart(mediaPlayer: MediaPlayer?) { // Video start/resume to play
        Log.d(TAG, "onStart UniversalVideoView callback")
    }

    override fun onBufferingStart(mediaPlayer: MediaPlayer?) {// stream start loading
        Log.d(TAG, "onBufferingStart UniversalVideoView callback")
    }

    override fun onBufferingEnd(mediaPlayer: MediaPlayer?) {// stream end loading
        Log.d(TAG, "onBufferingEnd UniversalVideoView callback")
    }

    /**
     * Does nothing when the activity has no action bar.
     */
    private fun switchTitleBar(show: Boolean) {
        supportActionBar?.let {
            if (show) {
                it.show()
            } else {
                it.hide()
            }
        }
    }

    /**
     * The position is saved only while playing, so pausing an already paused video keeps the
     * earlier value.
     */
    override fun onPause() {
        super.onPause()
        Log.d(TAG, "onPause ")
        if (mVideoView.isPlaying){
            mSeekPosition = mVideoView.currentPosition
            Log.d(TAG, "onPause mSeekPosition=$mSeekPosition")
            mVideoView.pause()
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        mSeekPosition = savedInstanceState.getInt(SEEK_POSITION_KEY)
        Log.d(TAG, "onRestoreInstanceState Position=$mSeekPosition")
    }

    /**
     * Stores mSeekPosition from the last onPause, not the current position, which is only logged.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Log.d(TAG, "onSaveInstanceState Position=" + mVideoView.currentPosition)
        outState.putInt(SEEK_POSITION_KEY, mSeekPosition)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_play_video
    }

    override fun getLightMode(): Boolean {
        return false
    }
}
