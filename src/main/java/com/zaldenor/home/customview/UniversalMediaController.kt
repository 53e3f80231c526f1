/*
 * Overlay drawn above a UniversalVideoView. The video view calls showLoading, hideLoading,
 * showError, showComplete and showPlaying as its player changes state, and this view only switches
 * the visibility of two inflated layouts. setVideoView links back to the player so that a tap can
 * pause or resume it.
 */
package com.zaldenor.home.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.zaldenor.home.databinding.UvvOnErrorLayoutBinding
import com.zaldenor.home.databinding.UvvOnLoadingLayoutBinding

/**
 * Sits over the video: shows the loading and error layouts while they apply, and a tap toggles
 * play and pause.
 */
class UniversalMediaController @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Both layouts are inflated and attached here in this order, so the error layout stacks above
     * the loading one.
     */
    private val loading = UvvOnLoadingLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private val error = UvvOnErrorLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private var videoView: UniversalVideoView? = null
    private var title: String? = null

    init {
        loading.root.visibility = View.GONE
        error.root.visibility = View.GONE
        // Until setVideoView is called, a tap does nothing.
        setOnClickListener {
            videoView?.let { if (it.isPlaying) it.pause() else it.start() }
        }
    }

    fun setVideoView(view: UniversalVideoView) {
        videoView = view
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    fun showLoading() {
        error.root.visibility = View.GONE
        loading.root.visibility = View.VISIBLE
    }

    fun hideLoading() {
        loading.root.visibility = View.GONE
    }

    fun showError() {
        loading.root.visibility = View.GONE
        error.root.visibility = View.VISIBLE
    }

    fun showComplete() {
        loading.root.visibility = View.GONE
    }

    fun showPlaying(playing: Boolean) {
        // Only a start clears the error, and pausing leaves the overlay as it is.
        if (playing) error.root.visibility = View.GONE
    }
}
