package com.github.iielse.imageviewer.core

import androidx.recyclerview.widget.RecyclerView

/** Called as each page's holder is made (type is the page's itemType) and bound. */
interface VHCustomizer {
    fun initialize(type: Int, viewHolder: RecyclerView.ViewHolder) {}
    fun bind(type: Int, data: Photo, viewHolder: RecyclerView.ViewHolder) {}
}
