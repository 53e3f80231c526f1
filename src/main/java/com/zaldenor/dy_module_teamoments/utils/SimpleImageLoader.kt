/*
 * Feeds the image viewer's pages from FeedImageBean data. Both image loads go through one Glide
 * request, and the video load builds a VideoBeanInfo and prepares the player view with it.
 */
package com.zaldenor.dy_module_teamoments.utils

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.github.iielse.imageviewer.core.ImageLoader
import com.github.iielse.imageviewer.core.Photo
import com.github.iielse.imageviewer.widgets.SubsamplingScaleImageView2
import com.github.iielse.imageviewer.widgets.video.ExoVideoView2
import com.github.iielse.imageviewer.widgets.video.VideoBeanInfo
import com.zaldenor.dy_module_teamoments.R
import com.zaldenor.dy_module_teamoments.bean.FeedImageBean

/**
 * Loads the viewer's pages from FeedImageBeans: pictures by url through Glide, a video from its
 * first play info, its cover from the bean's url.
 */
class SimpleImageLoader : ImageLoader {

    override fun load(view: ImageView, data: Photo, viewHolder: RecyclerView.ViewHolder) {
        // Data of another type gives a null url, and the view then shows default_image.
        val url = (data as? FeedImageBean)?.url
        Glide.with(view).load(url).placeholder(R.mipmap.default_image).error(R.mipmap.default_image).into(view)
    }

    override fun load(subsamplingView: SubsamplingScaleImageView2, data: Photo, viewHolder: RecyclerView.ViewHolder) {
        // Handled as a plain ImageView, with the same Glide load as above.
        load(subsamplingView as ImageView, data, viewHolder)
    }

    override fun load(exoVideoView: ExoVideoView2, data: Photo, viewHolder: RecyclerView.ViewHolder) {
        // Without a video there is no prepare call.
        val video = (data as? FeedImageBean)?.video ?: return
        // Only the first play info is used; with none, the play URL and progress are null.
        val playInfo = video.playInfo?.firstOrNull()
        exoVideoView.prepare(
            VideoBeanInfo(video.videoId, video.coverURL, playInfo?.playURL, video.playState, playInfo?.progress)
        )
    }
}
