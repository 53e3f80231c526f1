/*
 * Shows video progress as one of two seek bars, a small-screen bar and a full-screen bar, both
 * inflated from one layout; the screen mode decides which one is visible. Callers push the
 * duration through setMMediaDuration and the playback position through setVideoPosition, and these
 * update both bars and their time labels. Both bars feed the same listener logic, which reports
 * changes through the three nullable callbacks. That logic shares oldProgress and mVideoPosition
 * between the two bars. startPlay, pausePlay and setSeekStatusBar change the look of the small
 * bar, or the visibility of the full-screen layout.
 */
package com.zaldenor.dy_module_teamoments.videoplayer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zaldenor.aliyunlistplayer.AliyunScreenMode
import com.zaldenor.aliyunlistplayer.AliyunScreenMode.Full
import com.zaldenor.aliyunlistplayer.AliyunScreenMode.Small
import com.zaldenor.dy_module_teamoments.R

class VideoSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    var onProgressChanged: ((process: Int) -> Unit)? = null
    var onSeekStart: ((process: Int) -> Unit)? = null
    var onSeekEnd: ((process: Int) -> Unit)? = null

    /**
     * Finger position from the previous user event while dragging; 0 means no baseline has been
     * taken yet, and both bars share it.
     */
    var oldProgress = 0
    /**
     * Last known position in ms. Drags are applied relative to this value, not to where the finger
     * lands.
     */
    private var mVideoPosition = 0
    var mMediaDuration = 0 //视频的总时长，单位ms
        private set
    private var mScreenMode = Small //屏幕模式,全屏或者小屏
    var smallSeekbarLayout: ConstraintLayout
    var smallSeekbar: SeekBar
    var smallPositionText: TextView
    var largeSeekbarLayout: ConstraintLayout
    var largeSeekbar: SeekBar
    var largePosition: TextView
    var largeMax: TextView

    init {
        val seekBarLayout =
            LayoutInflater.from(context).inflate(R.layout.video_seek_bar_layout, this)
        smallSeekbarLayout =
            seekBarLayout.findViewById<View>(R.id.small_seek_bar_layout) as ConstraintLayout
        smallSeekbar = seekBarLayout.findViewById<View>(R.id.small_seekbar) as SeekBar
        smallPositionText = seekBarLayout.findViewById<View>(R.id.position_text) as TextView
        largeSeekbarLayout =
            seekBarLayout.findViewById<View>(R.id.large_seek_bar_layout) as ConstraintLayout
        largeSeekbar = seekBarLayout.findViewById<View>(R.id.large_seekbar) as SeekBar
        largePosition = seekBarLayout.findViewById<View>(R.id.large_position_text) as TextView
        largeMax = seekBarLayout.findViewById<View>(R.id.large_max_text) as TextView
        // The same three callbacks fire whichever bar the user touches, so callers cannot tell the
        // bars apart.
        addSeekBarChangeListener(smallSeekbar, { onProgressChanged?.invoke(it) }, { onSeekStart?.invoke(it) }, { onSeekEnd?.invoke(it) })
        addSeekBarChangeListener(largeSeekbar, { onProgressChanged?.invoke(it) }, { onSeekStart?.invoke(it) }, { onSeekEnd?.invoke(it) })
    }

    private fun addSeekBarChangeListener(
        seekbar: SeekBar,
        progressChanged: (Int) -> Unit,
        startTrackingTouch: (Int) -> Unit,
        stopTrackingTouch: (Int) -> Unit
    ) {
        seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The first event of a drag only records a baseline. A real progress of 0 also
                // counts as unset, so it takes a new baseline.
                if (oldProgress == 0) {
                    oldProgress = progress
                }
                if (fromUser) {
                    // Moves the bar by the finger's delta from mVideoPosition. For example, with
                    // mVideoPosition 5000, a first user event at 8000 sets the baseline to 8000
                    // and leaves the bar at 5000; a later move to 8300 gives 5300.
                    seekBar.progress = mVideoPosition + progress - oldProgress
                    oldProgress = progress
                }
                mVideoPosition = seekBar.progress
                progressChanged.invoke(mVideoPosition)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Clears the baseline and snaps the bar back to the known position, so that a tap
                // does not jump playback.
                oldProgress = 0
                seekBar.progress = mVideoPosition
                startTrackingTouch.invoke(seekBar.progress)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                oldProgress = 0
                stopTrackingTouch.invoke(seekBar.progress)
            }
        })
    }

    /**
     * 全屏情况下状态栏
     */
    private fun updateLargeInfoBar() {
        when (mScreenMode) {
            Small -> {
                largeSeekbarLayout.visibility = GONE
            }
            Full -> {
                largeSeekbarLayout.visibility = VISIBLE
            }
        }
    }

    /**
     * 小屏情况下状态栏
     */
    private fun updateSmallInfoBar() {
        when (mScreenMode) {
            Full -> {
                smallSeekbarLayout.visibility = GONE
            }
            Small -> {
                smallSeekbarLayout.visibility = VISIBLE
            }
        }
    }

    fun pausePlay() {
        if (mScreenMode == Small) {
            smallSeekbar.thumb = ContextCompat.getDrawable(context, R.drawable.seek_bar_pause_thumb)
            // The old bounds are copied onto the new progress drawable so it fills the same
            // rectangle as the one it replaces.
            val rect = smallSeekbar.progressDrawable.bounds
            smallSeekbar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.bg_video_pause_seek_bar)
            smallSeekbar.progressDrawable.bounds = rect
        } else if (mScreenMode == Full) {
            largeSeekbarLayout.visibility = VISIBLE
        }
    }

    /**
     * mMediaDuration has a private setter, so this is the only way to change it from outside. It
     * also sets the maximum of both bars, so positions passed later are limited to this range.
     */
    fun setMMediaDuration(mediaDuration: Int) {
        mMediaDuration = mediaDuration
        smallSeekbar.max = mediaDuration
        largeSeekbar.max = mediaDuration
        largeMax.text = TimeFormater.formatMs(mediaDuration.toLong())
    }

    /**
     * Both updates run so that for Small or Full one layout is shown and the other is GONE.
     */
    fun setScreenModeStatus(mode: AliyunScreenMode) {
        mScreenMode = mode
        updateLargeInfoBar()
        updateSmallInfoBar()
    }

    /**
     * In Small mode, dragging shows the position label and the pause styling, and releasing
     * restores the normal styling. In Full mode the only effect is to show the large layout.
     */
    fun setSeekStatusBar(isDrag: Boolean) {
        if (mScreenMode == Small) {
            if (isDrag) {
                smallPositionText.visibility = VISIBLE
                smallSeekbar.thumb = ContextCompat.getDrawable(context, R.drawable.seek_bar_pause_thumb)
                val rect = smallSeekbar.progressDrawable.bounds
                smallSeekbar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.bg_video_pause_seek_bar)
                smallSeekbar.progressDrawable.bounds = rect
                smallSeekbar.thumbOffset = 0
            } else {
                smallPositionText.visibility = GONE
                smallSeekbar.thumb = ContextCompat.getDrawable(context, R.drawable.seek_bar_thumb)
                val rect = smallSeekbar.progressDrawable.bounds
                smallSeekbar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.bg_video_seek_bar)
                smallSeekbar.progressDrawable.bounds = rect
                smallSeekbar.thumbOffset = 0
            }
        } else if (mScreenMode == Full) {
            largeSeekbarLayout.visibility = VISIBLE
        }
    }

    /**
     * Also moves the base used by drag deltas, so calling this during a drag shifts where the drag
     * applies. The small label reads position/duration, so the duration should be set first.
     */
    fun setVideoPosition(position: Int) {
        mVideoPosition = position
        smallSeekbar.progress = position
        smallPositionText.text = "${TimeFormater.formatMs(mVideoPosition.toLong())}/${TimeFormater.formatMs(mMediaDuration.toLong())}"
        largeSeekbar.progress = mVideoPosition
        largePosition.text = TimeFormater.formatMs(mVideoPosition.toLong())
    }

    fun startPlay() {
        if (mScreenMode == Small) {
            smallSeekbar.thumb = ContextCompat.getDrawable(context, R.drawable.seek_bar_thumb)
            val rect = smallSeekbar.progressDrawable.bounds
            smallSeekbar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.bg_video_seek_bar)
            smallSeekbar.progressDrawable.bounds = rect
        } else if (mScreenMode == Full) {
            // INVISIBLE, unlike GONE, keeps the layout's space while playing.
            largeSeekbarLayout.visibility = INVISIBLE
        }
    }
}
