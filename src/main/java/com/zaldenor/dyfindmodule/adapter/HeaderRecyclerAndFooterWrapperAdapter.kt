package com.zaldenor.dyfindmodule.adapter

import android.view.ViewGroup
import android.util.SparseIntArray
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts header rows before the rows of an inner adapter. A header row's view type is its layout id,
 * and mHeaderDatas holds each header layout's data under that id, so decorations can tell header
 * rows (an entry there) from the inner adapter's rows (none).
 */
abstract class HeaderRecyclerAndFooterWrapperAdapter(private val mInnerAdapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Header position to its layout id. */
    private val mHeaderLayouts = SparseIntArray()

    val headerViewCount: Int
        get() = mHeaderLayouts.size()

    /** Sets (or replaces) the header at headerPos, shown with layoutId and bound with data. */
    fun setHeaderView(headerPos: Int, layoutId: Int, data: Any?) {
        mHeaderLayouts.put(headerPos, layoutId)
        mHeaderDatas.put(layoutId, data)
    }

    abstract fun onBindHeaderHolder(holder: ViewHolder?, headerPos: Int, layoutId: Int, o: Any?)

    private fun isHeader(position: Int) = position < headerViewCount

    override fun getItemViewType(position: Int): Int =
        if (isHeader(position)) mHeaderLayouts.valueAt(position)
        else mInnerAdapter.getItemViewType(position - headerViewCount)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (mHeaderDatas.containsKey(viewType)) {
            return ViewHolder.get(parent.context, null, parent, viewType, -1)
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (isHeader(position)) {
            val layoutId = mHeaderLayouts.valueAt(position)
            onBindHeaderHolder(holder as ViewHolder, position, layoutId, mHeaderDatas.get(layoutId))
        } else {
            (mInnerAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
                .onBindViewHolder(holder, position - headerViewCount)
        }
    }

    override fun getItemCount(): Int = headerViewCount + mInnerAdapter.itemCount

    companion object {
        val mHeaderDatas = SparseArrayCompat<Any?>()
    }
}
