package com.zaldenor.dy_module_teamoments.utils

import android.view.View
import com.github.iielse.imageviewer.core.Transformer

/** Gives the viewer the image view shown for an id, from the adapter's ViewerTransitionHelper. */
class SimpleTransformer(private val helper: ViewerTransitionHelper) : Transformer {
    override fun getView(key: Long): View? = helper.provide(key)
}
