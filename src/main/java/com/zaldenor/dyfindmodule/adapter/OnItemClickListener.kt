/*
 * Declares callbacks for item clicks and long clicks, receiving the container, clicked view, item
 * and position.
 */
package com.zaldenor.dyfindmodule.adapter

import android.view.View
import android.view.ViewGroup

interface OnItemClickListener<T>  {

    fun onItemClick(container:ViewGroup?,view: View?,item: T, position: Int)

    fun onItemLongClick(container:ViewGroup?,view: View?, item:T, position: Int):Boolean

}
