/*
 * Loads a page's content into its view. The viewer calls the overload that matches the page's
 * holder, and each overload does nothing by default, so an implementation overrides only the kinds
 * of page it shows.
 */
package com.github.iielse.imageviewer.core

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.github.iielse.imageviewer.widgets.SubsamplingScaleImageView2
import com.github.iielse.imageviewer.widgets.video.ExoVideoView2

/** Loads a page's picture or video into the page's view. */
interface ImageLoader {
    fun load(view: ImageView, data: Photo, viewHolder: RecyclerView.ViewHolder) {}
    fun load(subsamplingView: SubsamplingScaleImageView2, data: Photo, viewHolder: RecyclerView.ViewHolder) {}
    fun load(exoVideoView: ExoVideoView2, data: Photo, viewHolder: RecyclerView.ViewHolder) {}
}
