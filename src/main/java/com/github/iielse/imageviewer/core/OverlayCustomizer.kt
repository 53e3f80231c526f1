package com.github.iielse.imageviewer.core

import android.view.View
import android.view.ViewGroup

/** Gives the view laid over the pages (indicators, buttons), or null for none. */
interface OverlayCustomizer {
    fun provideView(parent: ViewGroup): View? = null
}
