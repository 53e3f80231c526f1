package com.github.iielse.imageviewer.core

/** Supplies the viewer's pages: all at first, then the pages after or before a page's id. */
interface DataProvider {
    fun loadInitial(): List<Photo>
    fun loadAfter(id: Long, callback: (List<Photo>) -> Unit) {}
    fun loadBefore(id: Long, callback: (List<Photo>) -> Unit) {}
}
