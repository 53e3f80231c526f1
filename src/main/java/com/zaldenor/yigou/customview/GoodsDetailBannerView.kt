/*
 * Fills a goods detail banner slot with either an image or a video, showing one container and
 * hiding the other. The video player is supplied from outside through videoView, and its setter
 * moves the player into this view's video container. Set videoView before calling setVideoData:
 * while it is null, setVideoData only switches which container is visible and loads nothing.
 */
package com.zaldenor.yigou.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalsanor.withbiz.bean.AttachInfo
import com.dalsanor.withbiz.utils.AppUtils
import com.dalsanor.withbiz.utils.GlideLoadImg
import com.github.iielse.imageviewer.widgets.video.BannerVideoView
import com.github.iielse.imageviewer.widgets.video.VideoBeanInfo
import com.zaldenor.dy_module_teamoments.bean.VideoBean
import com.zaldenor.yigou.databinding.GoodsDetailBannerViewLayoutBinding
import com.torvomex.utils.CommonAppUtils

class GoodsDetailBannerView @JvmOverloads constructor(context: Context,attrs: AttributeSet? = null) :
    ConstraintLayout(context,attrs) {
    val binding = GoodsDetailBannerViewLayoutBinding.inflate(LayoutInflater.from(context),this,true)

    /**
     * The setter takes a player that has no parent, or one held by another FrameLayout. A player
     * whose parent is some other kind of ViewGroup is stored but not moved. Null only clears the
     * field.
     */
    var videoView : BannerVideoView? = null
    set(value) {
        field = value
        val parent = field?.parent
        if(parent == null && field != null){
            binding.videoContain.addView(field)
        } else if (parent is FrameLayout) {
            if(parent != binding.videoContain){
                (parent as ViewGroup).removeView(field)
                binding.videoContain.addView(field)
            }
        }
    }

    fun setImageData(image : AttachInfo){
        binding.imageView.visibility = View.VISIBLE
        binding.videoContain.visibility = View.GONE
        // The device width is passed as both dimensions. The suffix built from them is added to
        // the image URL before Glide loads it.
        val endUrl = AppUtils.getImageEndStr(
            CommonAppUtils.getDeviceWith(context),
            CommonAppUtils.getDeviceWith(context)
        )
        GlideLoadImg(context, binding.imageView, image.url + endUrl)
    }

    fun setVideoData(video: VideoBean){
        binding.imageView.visibility = View.GONE
        binding.videoContain.visibility = View.VISIBLE
        // Only the first playInfo entry is used. If there are no entries, both the play URL and
        // the progress are passed as null.
        videoView?.setVideoData(VideoBeanInfo(video.videoId,video.coverURL,
            video.playInfo?.firstOrNull()?.playURL,video.playState, video.playInfo?.firstOrNull()?.progress))
        videoView?.setFullScreen(false)
    }

}
