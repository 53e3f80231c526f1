/*
 * Shows one feed video inside the BaseFeedView layout and sizes it from the video's width/height
 * ratio. Construction inflates the feedVideo stub and binds videoBinding. It also wires a click
 * that opens the detail page, and passes the player's info and state callbacks on to this view's
 * own listeners. setVideo sizes the layout first and then gives the same size to the inner
 * player's prepareSource. The pause, resume, stop and destroy calls pass straight through to that
 * player.
 */
package com.zaldenor.dy_module_teamoments.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.zaldenor.dy_module_teamoments.bean.VideoBean
import com.zaldenor.dy_module_teamoments.databinding.FeedVideoLayoutBinding
import com.torvomex.utils.CommonAppUtils

/**
 * feed 视频模块
 */
class VideoFeedsView @JvmOverloads constructor(
    mContext: Context,
    fromSource: Int = 0,
    viewModelStoreOwner: ViewModelStoreOwner? = null,
    attrs: AttributeSet? = null
) : BaseFeedView(fromSource, mContext, viewModelStoreOwner, attrs) {

    private var videoWidth = 0
    private var videoHeight = 0
    private var video: VideoBean? = null
    var onPlayerStateListener: ((Int) -> Unit)? = null
    /**
     * Receives every info event after CurrentPosition events have been copied into feedDto.
     */
    var onVideoInfoListener: ((InfoBean) -> Unit)? = null

    init {
        initView()
        // Registered before inflate() so videoBinding is assigned during construction; every
        // method below reads the lateinit videoBinding and needs that assignment.
        binding.feedVideo.setOnInflateListener { stub, inflated ->
            videoBinding = FeedVideoLayoutBinding.bind(inflated)
            videoBinding.videoLayout.setOnClickListener {
                ARouter.getInstance()
                    .build("/dy_module_tea_moments/VideoFeedsDetailPage")
                    .withSerializable("video_feedDto", feedDto)
                    .withString("fromSource", fromSource.toString())
                    .navigation()
            }
            videoBinding.feedVideo.onVideoInfoListener = {
                if (it.code == InfoCode.CurrentPosition) {
                    // Keeps the progress of feedDto's first play info at the current position, so
                    // the feedDto sent by the click handler carries it.
                    feedDto.medias?.get(0)?.video?.playInfo?.get(0)?.progress = it.extraValue
                }
                onVideoInfoListener?.invoke(it)
            }
            videoBinding.feedVideo.onPlayerStateListener = {
                onPlayerStateListener?.invoke(it)
            }
        }
        binding.feedVideo.inflate()
    }

    /**
     * 处理视频宽高比
     */
    private fun handWhRatio() {
        val deviceWith: Int = CommonAppUtils.getDeviceWith(mContext)

        //获取视频的宽高
        if (video?.playInfo.isNullOrEmpty()) {
            binding.root.visibility = View.GONE
            return
        } else {
            binding.root.visibility = View.VISIBLE
        }

        val params =
            videoBinding.videoLayout.layoutParams as FrameLayout.LayoutParams
        // A ratio of at least 1 takes the wide size, anything lower the tall one. Example with
        // deviceWith 1080: if dip2px returns 96, width is 984 and height (984*0.662) is 651; for a
        // ratio of 0.75, width is (1080*0.4533) 489 and height is (489*1.3353) 652.
        if (video?.playInfo?.get(0)?.whRatio!! >= 1f) {
            //横屏
            videoWidth = deviceWith - CommonAppUtils.dip2px(mContext, 32f)
            videoHeight = (videoWidth * 0.662).toInt()
        } else {
            videoWidth = (deviceWith * 0.4533).toInt()
            videoHeight = (videoWidth * 1.3353).toInt()
        }
        params.width = videoWidth
        params.height = videoHeight
        videoBinding.videoLayout.layoutParams = params
    }

    fun onDestroy() {
        videoBinding.feedVideo.onDestroy()
    }

    fun pausePlay() {
        videoBinding.feedVideo.pausePlay()
    }

    fun resumePlay() {
        videoBinding.feedVideo.resumePlay()
    }

    fun getVideo(): VideoBean? = video

    fun setVideo(video: VideoBean?) {
        this.video = video
        handWhRatio()
        videoBinding.feedVideo.prepareSource(video, videoWidth, videoHeight)
    }

    fun stopPlay() {
        videoBinding.feedVideo.stopPlay()
    }

    fun stopPlayForPausePlay() {
        videoBinding.feedVideo.stopPlayForPausePlay()
    }

    lateinit var videoBinding: FeedVideoLayoutBinding

}
