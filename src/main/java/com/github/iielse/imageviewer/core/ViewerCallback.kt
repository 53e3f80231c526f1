/*
 * Viewer events, each with an empty default so an implementation overrides only the ones it needs.
 * The holder passed is the page's RecyclerView holder.
 */
package com.github.iielse.imageviewer.core

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The viewer's events. */
interface ViewerCallback {
    fun onInit(viewHolder: RecyclerView.ViewHolder) {}
    fun onPageSelected(position: Int, viewHolder: RecyclerView.ViewHolder) {}
    fun onPageScrollStateChanged(state: Int) {}
    fun onRelease(viewHolder: RecyclerView.ViewHolder, view: View) {}
    fun onStart() {}
    fun onDestroyView() {}
}
