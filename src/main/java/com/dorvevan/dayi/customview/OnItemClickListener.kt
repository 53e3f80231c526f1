/*
 * Callbacks for taps and long presses on list items, passing the item and its position.
 */
package com.dorvevan.dayi.customview

import android.view.View
import android.view.ViewGroup

interface OnItemClickListener<T> {
    fun onItemClick(parent: ViewGroup?, view: View?, item: T, position: Int)
    fun onItemLongClick(parent: ViewGroup?, view: View?, item: T, position: Int): Boolean
}
