package com.zaldenor.dyfindmodule.adapter

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder of CommonAdapter rows and of the header rows of HeaderRecyclerAndFooterWrapperAdapter:
 * looks views up by id once and keeps them.
 */
class ViewHolder(val context: Context, val convertView: View) : RecyclerView.ViewHolder(convertView) {
    private val mViews = SparseArray<View>()
    var mPosition = 0
        private set

    fun updatePosition(position: Int) {
        mPosition = position
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(viewId: Int): T {
        var view = mViews.get(viewId)
        if (view == null) {
            view = convertView.findViewById(viewId)!!
            mViews.put(viewId, view)
        }
        return view as T
    }

    fun setText(viewId: Int, text: String?): ViewHolder {
        getView<TextView>(viewId).text = text
        return this
    }

    fun setOnClickListener(viewId: Int, listener: View.OnClickListener?): ViewHolder {
        getView<View>(viewId).setOnClickListener(listener)
        return this
    }

    companion object {
        /** A new holder over convertView, or over layoutId inflated in parent when convertView is null. */
        @JvmStatic
        fun get(context: Context, convertView: View?, parent: ViewGroup?, layoutId: Int, position: Int): ViewHolder {
            val view = convertView ?: LayoutInflater.from(context).inflate(layoutId, parent, false)
            return ViewHolder(context, view).apply { mPosition = position }
        }
    }
}
