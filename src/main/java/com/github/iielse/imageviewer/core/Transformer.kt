package com.github.iielse.imageviewer.core

import android.view.View

/** Gives the view a page's key stands for on the calling screen (where the viewer opens from), or null. */
interface Transformer {
    fun getView(key: Long): View? = null
}
