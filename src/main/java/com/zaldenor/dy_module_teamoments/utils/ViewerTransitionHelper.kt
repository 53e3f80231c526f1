package com.zaldenor.dy_module_teamoments.utils

import android.widget.ImageView
import java.lang.ref.WeakReference

/**
 * Remembers the image view shown for each image id, so the viewer can open from and close to it.
 * Views are held weakly: a recycled row does not keep its view alive.
 */
class ViewerTransitionHelper {
    private val views = HashMap<Long, WeakReference<ImageView>>()

    fun put(id: Long, view: ImageView) {
        views[id] = WeakReference(view)
    }

    fun provide(id: Long): ImageView? = views[id]?.get()

    fun clearDatas() {
        views.clear()
    }
}
