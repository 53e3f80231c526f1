/*
 * Callback contract for row taps and long presses, receiving the parent, tapped view, item and
 * position.
 */
package com.zaldenor.home.adapter

import android.view.View
import android.view.ViewGroup

/**
 * <pre>
 * desc   : 列表点击监听
</pre> *
 */
interface OnItemClickListener<T> {
    fun onItemClick(parent: ViewGroup?, view: View?, t: T, position: Int)
    fun onItemLongClick(parent: ViewGroup?, view: View?, t: T, position: Int): Boolean
}
