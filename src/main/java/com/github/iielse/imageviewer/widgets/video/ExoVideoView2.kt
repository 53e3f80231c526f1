package com.github.iielse.imageviewer.widgets.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import com.github.iielse.imageviewer.databinding.VideoContainLayoutBinding

/**
 * A video page: holds one BannerVideoView in its container, either one the caller hands in
 * (setVideoView) or one it makes for prepare.
 */
class ExoVideoView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    val binding = VideoContainLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    var videoView: BannerVideoView? = null
        private set

    fun setVideoView(view: BannerVideoView) {
        videoView = view
    }

    fun getLifecycleOwner(): LifecycleOwner? =
        ViewTreeLifecycleOwner.get(this) ?: context as? LifecycleOwner

    /** Gives the page its video, unless a video view was handed in already. */
    fun prepare(info: VideoBeanInfo) {
        if (videoView != null) return
        val view = BannerVideoView(context)
        binding.videoViewContain.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        view.setVideoData(info)
        videoView = view
    }

    fun resume() {
        videoView?.resumeWithState(1)
    }

    fun pause() {
        videoView?.pausePlayback()
    }

    override fun onDetachedFromWindow() {
        pause()
        super.onDetachedFromWindow()
    }
}
