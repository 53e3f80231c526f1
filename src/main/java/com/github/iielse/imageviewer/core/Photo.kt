package com.github.iielse.imageviewer.core

/** One page of the viewer. itemType: 1 photo, 2 very long or wide photo, 3 video. */
interface Photo {
    fun id(): Long
    fun itemType(): Int
}
