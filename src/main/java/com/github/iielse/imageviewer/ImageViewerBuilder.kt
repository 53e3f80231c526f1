/*
 * Collects what the viewer needs: the loader, the page source, an optional transformer, the id of
 * the opening page, and three optional customizers set by chainable setters. show stores them in
 * ImageViewerDialogFragment's static components and then shows a new fragment. Because the values
 * pass through that one field rather than through arguments, only one set can be waiting at a
 * time.
 */
package com.github.iielse.imageviewer

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.github.iielse.imageviewer.core.DataProvider
import com.github.iielse.imageviewer.core.ImageLoader
import com.github.iielse.imageviewer.core.OverlayCustomizer
import com.github.iielse.imageviewer.core.Transformer
import com.github.iielse.imageviewer.core.VHCustomizer
import com.github.iielse.imageviewer.core.ViewerCallback

/**
 * Opens the image viewer over a FragmentActivity on the page whose id is initKey.
 */
class ImageViewerBuilder(
    private val context: Context,
    private val imageLoader: ImageLoader,
    private val dataProvider: DataProvider,
    private val transformer: Transformer?,
    private val initKey: Long
) {
    private var vhCustomizer: VHCustomizer? = null
    private var overlayCustomizer: OverlayCustomizer? = null
    private var viewerCallback: ViewerCallback? = null

    fun setVHCustomizer(customizer: VHCustomizer?) = apply { vhCustomizer = customizer }

    fun setOverlayCustomizer(customizer: OverlayCustomizer?) = apply { overlayCustomizer = customizer }

    fun setViewerCallback(callback: ViewerCallback?) = apply { viewerCallback = callback }

    fun show() {
        // A context that is not a FragmentActivity shows nothing, and no error is raised.
        val activity = context as? FragmentActivity ?: return
        // This must run before the fragment is constructed, because the fragment copies components
        // into its own field when it is created.
        ImageViewerDialogFragment.components = ImageViewerDialogFragment.Components(
            imageLoader, dataProvider, transformer, initKey, vhCustomizer, overlayCustomizer, viewerCallback
        )
        ImageViewerDialogFragment().show(activity.supportFragmentManager, ImageViewerDialogFragment.TAG)
    }
}
