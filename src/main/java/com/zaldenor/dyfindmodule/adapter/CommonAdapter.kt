/*
 * Serves as a generic base adapter. Subclasses only implement convert to fill one inflated
 * mLayoutId row per element of mDatas. Each bind first updates the holder's position, then
 * attaches click and long-click listeners that forward to the optional OnItemClickListener, then
 * calls convert. setDatas, addDatas and remove change the list and then refresh the whole view
 * with notifyDataSetChanged. mRv records the parent ViewGroup passed to onCreateViewHolder and is
 * handed to listener callbacks.
 */
package com.zaldenor.dyfindmodule.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View.OnClickListener
import android.view.View.OnLongClickListener
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class CommonAdapter<T> : RecyclerView.Adapter<ViewHolder> {
    private var mOnItemClickListener: OnItemClickListener<T>? = null
    protected var mContext: Context
    protected var mInflater: LayoutInflater
    protected var mLayoutId: Int
    protected var mDatas: MutableList<T>? = null
    protected var mRv: ViewGroup? = null

    constructor(mContext: Context, mLayoutId: Int, mDatas: MutableList<T>?) {
        this.mContext = mContext
        this.mLayoutId = mLayoutId
        this.mDatas = mDatas
        mInflater = LayoutInflater.from(mContext)
    }

    private fun getPosition(viewHolder: RecyclerView.ViewHolder): Int {
        return viewHolder.adapterPosition
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener<T>): CommonAdapter<T> {
        mOnItemClickListener = onItemClickListener
        return this
    }

    fun getmOnItemClickListener(): OnItemClickListener<T>? {
        return mOnItemClickListener
    }

    fun getItem(position: Int): T? {
        // Returns null for a null list, a negative position, or a position at or past the end,
        // instead of throwing.
        if (mDatas == null || mDatas!!.size <= position || position <= -1) {
            return null
        } else {
            return mDatas!![position]
        }
    }

    override fun getItemCount(): Int {
        if (mDatas != null) {
            return mDatas!!.size
        } else {
            return 0
        }
    }

    /**
     * Items are copied to temp before the clear, so passing the adapter's own list keeps its
     * contents rather than wiping them. When no list exists yet, the caller's list itself is
     * adopted and later edits here change it too.
     */
    fun setDatas(datas: MutableList<T>?) {
        if (mDatas != null) {
            if (datas != null) {
                val temp: MutableList<T> = ArrayList()
                temp.addAll(datas)
                mDatas!!.clear()
                mDatas!!.addAll(temp)
            } else {
                mDatas!!.clear()
            }
        } else {
            mDatas = datas
        }
        notifyDataSetChanged()
    }

    /**
     * A null argument does nothing and triggers no refresh. Otherwise the items are copied, and
     * that copy becomes the backing list if none existed.
     */
    fun addDatas(datas: List<T>?) {
        if (datas != null) {
            val temp: MutableList<T> = ArrayList()
            temp.addAll(datas)
            if (mDatas != null) {
                mDatas!!.addAll(temp)
            } else {
                mDatas = temp
            }
            notifyDataSetChanged()
        }
    }

    /**
     * An out-of-range position is ignored without a refresh.
     */
    fun remove(position: Int) {
        if (mDatas != null && mDatas!!.size > position && position > -1) {
            mDatas!!.removeAt(position)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.updatePosition(position)
        setListener(position, viewHolder)
        // mDatas!! holds here because getItemCount returns 0 for a null list, so no bind happens
        // then.
        convert(viewHolder, mDatas!![position])
    }

    abstract fun convert(viewHolder: ViewHolder?, t: T)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val viewHolder = ViewHolder.get(mContext, null, viewGroup, mLayoutId, -1)
        // Only the first parent seen is kept.
        if (mRv == null) {
            mRv = viewGroup
        }
        return viewHolder
    }

    /**
     * Both callbacks read the holder's adapterPosition at click time, so they report the item's
     * current position after earlier removals.
     */
    @Deprecated("")
    protected fun setListener(viewGroup: ViewGroup?, viewHolder: ViewHolder, position: Int) {
        if (!isEnabled(position)) return
        viewHolder.convertView.setOnClickListener(OnClickListener { v ->
            mOnItemClickListener?.onItemClick(
                viewGroup, v, mDatas!![getPosition(viewHolder)],
                getPosition(viewHolder)
            )
        })
        viewHolder.convertView.setOnLongClickListener(OnLongClickListener { v ->
            if (mOnItemClickListener != null) {
                return@OnLongClickListener mOnItemClickListener!!.onItemLongClick(
                    viewGroup, v,
                    mDatas!![getPosition(viewHolder)],
                    getPosition(viewHolder)
                )
            }
            false
        })
    }

    /**
     * The click callback reports the position captured at bind time, while the long-click callback
     * reads adapterPosition when pressed. The two can differ after list changes without a rebind.
     */
    protected fun setListener(position: Int, viewHolder: ViewHolder) {
        if (!isEnabled(getItemViewType(position))) return
        viewHolder.convertView.setOnClickListener(OnClickListener { v ->
            mOnItemClickListener?.onItemClick(
                mRv,
                v,
                mDatas!![position],
                position
            )
        })


        viewHolder.convertView.setOnLongClickListener(OnLongClickListener { v ->
            if (mOnItemClickListener != null) {
                return@OnLongClickListener mOnItemClickListener!!.onItemLongClick(
                    mRv,
                    v,
                    mDatas!![getPosition(viewHolder)],
                    getPosition(viewHolder)
                )
            }
            false
        })
    }

    /**
     * Returns true for every input, so both setListener overloads always attach their listeners.
     */
    protected fun isEnabled(viewType: Int): Boolean {
        return true
    }
}
