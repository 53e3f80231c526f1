package com.github.iielse.imageviewer.core

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.github.iielse.imageviewer.widgets.SubsamplingScaleImageView2
import com.github.iielse.imageviewer.widgets.video.ExoVideoView2

/** One page of the viewer. itemType: 1 photo, 2 very long or wide photo, 3 video. */
interface Photo {
    fun id(): Long
    fun itemType(): Int
}

/** Supplies the viewer's pages: all at first, then the pages after or before a page's id. */
interface DataProvider {
    fun loadInitial(): List<Photo>
    fun loadAfter(id: Long, callback: (List<Photo>) -> Unit) {}
    fun loadBefore(id: Long, callback: (List<Photo>) -> Unit) {}
}

/** Loads a page's picture or video into the page's view. */
interface ImageLoader {
    fun load(view: ImageView, data: Photo, viewHolder: RecyclerView.ViewHolder) {}
    fun load(subsamplingView: SubsamplingScaleImageView2, data: Photo, viewHolder: RecyclerView.ViewHolder) {}
    fun load(exoVideoView: ExoVideoView2, data: Photo, viewHolder: RecyclerView.ViewHolder) {}
}

/** Gives the view a page's key stands for on the calling screen (where the viewer opens from), or null. */
interface Transformer {
    fun getView(key: Long): View? = null
}

/** Called as each page's holder is made (type is the page's itemType) and bound. */
interface VHCustomizer {
    fun initialize(type: Int, viewHolder: RecyclerView.ViewHolder) {}
    fun bind(type: Int, data: Photo, viewHolder: RecyclerView.ViewHolder) {}
}

/** Gives the view laid over the pages (indicators, buttons), or null for none. */
interface OverlayCustomizer {
    fun provideView(parent: ViewGroup): View? = null
}

/** The viewer's events. */
interface ViewerCallback {
    fun onInit(viewHolder: RecyclerView.ViewHolder) {}
    fun onPageSelected(position: Int, viewHolder: RecyclerView.ViewHolder) {}
    fun onPageScrollStateChanged(state: Int) {}
    fun onRelease(viewHolder: RecyclerView.ViewHolder, view: View) {}
    fun onStart() {}
    fun onDestroyView() {}
}
