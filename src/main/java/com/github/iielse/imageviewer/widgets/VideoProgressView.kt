/*
 * Runs a video control bar: two seek bars, a position label and a duration label kept in step,
 * plus voice and play toggle icons. Both seek bars use the same listener logic and share the
 * fields seekedProgress and oldProgress, so dragging either one moves the position by the finger's
 * offset instead of jumping to the touch point. An icon click flips its status, redraws through
 * updateIcons, then calls the matching callback. The player pushes position in through
 * setProgress.
 */
package com.github.iielse.imageviewer.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.SeekBar
import com.github.iielse.imageviewer.IconResources
import com.github.iielse.imageviewer.databinding.ProgressViewLayoutBinding
import com.github.iielse.imageviewer.utils.TimeFormatUtils

class VideoProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {
    val binding = ProgressViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    var voiceCallBack: ((Boolean) -> Unit)? = null
    var startPlayCallBack: ((Boolean) -> Unit)? = null
    private var voiceStatus: Boolean = true
    private var startPlayStatus: Boolean = true
    private var seekedProgress = 0
    var oldProgress = 0

    /**
     * Sets the max of both bars and the duration text, so it should be set before setProgress,
     * since a SeekBar clamps progress to its max.
     */
    var mDuration = 0
        set(value) {
            field = value
            binding.progressBar.max = value
            binding.smallProgressBar.max = value
            val time = TimeFormatUtils.formatTime(value)
            binding.durationTv.text = time
        }

    var onProgressChanged: ((Int) -> Unit)? = null
    var onSeekStart: ((Int) -> Unit)? = null
    var onSeekEnd: ((Int) -> Unit)? = null


    init {
        binding.ivVoice.setOnClickListener { v ->
            voiceStatus = !voiceStatus
            updateIcons(voiceStatus)
            voiceCallBack?.invoke(voiceStatus)
        }
        binding.ivStartPlay.setOnClickListener { v ->
            startPlayStatus = !startPlayStatus
            updateIcons(startPlay = startPlayStatus)
            startPlayCallBack?.invoke(startPlayStatus)
        }
        // Empty listeners make these views consume their clicks.
        binding.dragLine.setOnClickListener {

        }
        binding.backgroundLine.setOnClickListener {

        }
        // Both bars forward to the same public callbacks, so listeners cannot tell which bar
        // moved.
        bindSeekBar(binding.progressBar, {
            onProgressChanged?.invoke(it)
        }, {
            onSeekStart?.invoke(it)
        }, {
            onSeekEnd?.invoke(it)
        })
        bindSeekBar(binding.smallProgressBar, {
            onProgressChanged?.invoke(it)
        }, {
            onSeekStart?.invoke(it)
        }, {
            onSeekEnd?.invoke(it)
        })

    }

    private fun bindSeekBar(
        seekBar: SeekBar,
        onProgressChanged: (progress: Int) -> Unit,
        onSeekStart: (progress: Int) -> Unit,
        onSeekEnd: (progress: Int) -> Unit
    ) {
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seek: SeekBar, progress: Int, fromUser: Boolean) {
                // Zero marks a new drag, so the first event takes the touch point as the baseline.
                // A real progress of 0 also resets the baseline.
                if (oldProgress == 0) oldProgress = progress
                if (fromUser) {
                    // Applies only the offset: with seekedProgress 300, a touch at 800 gives 300,
                    // and a move to 850 gives 350. Setting progress here calls this listener again
                    // with fromUser false.
                    seek.progress = seekedProgress + progress - oldProgress
                    oldProgress = progress
                }
                seekedProgress = seek.progress
                onProgressChanged.invoke(seekedProgress)
            }

            // Moves the bar back from the touch point to the last known position before the drag
            // begins.
            override fun onStartTrackingTouch(seek: SeekBar) {
                oldProgress = 0
                seek.progress = seekedProgress
                onSeekStart.invoke(seek.progress)
            }

            override fun onStopTrackingTouch(seek: SeekBar) {
                oldProgress = 0
                onSeekEnd.invoke(seek.progress)
            }
        })
    }


    /**
     * A null argument leaves that icon and its status unchanged. No callback fires here, so the
     * player can sync state without an echo.
     */
    fun updateIcons(voice: Boolean? = null, startPlay: Boolean? = null) {
        voice?.let {
            voiceStatus = it
            if (voiceStatus) {
                binding.ivVoice.setImageResource(IconResources.voiceOnIcon)
            } else {
                binding.ivVoice.setImageResource(IconResources.voiceOffIcon)
            }
        }
        startPlay?.let {
            startPlayStatus = it
            if (startPlayStatus) {
                binding.ivStartPlay.setImageResource(IconResources.startPlayOnIcon)
            } else {
                binding.ivStartPlay.setImageResource(IconResources.startPlayOffIcon)
            }
        }
    }

    /**
     * Each set goes through the seek listeners, which update seekedProgress and fire
     * onProgressChanged.
     */
    fun setProgress(progress: Int) {
        binding.progressBar.progress = progress
        binding.smallProgressBar.progress = progress
        val time = TimeFormatUtils.formatTime(progress)
        binding.progressTv.text = time
    }
}
