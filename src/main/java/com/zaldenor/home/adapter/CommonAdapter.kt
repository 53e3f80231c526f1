/*
 * Base RecyclerView adapter that inflates every row from a single layout id and leaves the
 * per-item binding to subclasses through convert. onCreateViewHolder builds the holder, and
 * onBindViewHolder then updates its position, attaches the click handlers and calls convert with
 * the item. mDatas is the shared backing list. setDatas, addDatas and remove change it and then
 * call notifyDataSetChanged, and the click handlers read from it when the click happens. The first
 * parent seen is kept in mRv and handed to the listener.
 */
package com.zaldenor.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import com.zaldenor.dyfindmodule.adapter.ViewHolder

/**
 * <pre>
 * desc   : 通用适配器
</pre> *
 */
abstract class CommonAdapter<T>(
    protected var mContext: Context,
    protected var mLayoutId: Int,
    protected var mDatas: MutableList<T>?
) : RecyclerView.Adapter<ViewHolder>() {
    /**
     * Built once in init from mContext and left for subclasses to use.
     */
    protected var mInflater: LayoutInflater
    /**
     * Set on the first onCreateViewHolder call and never replaced, so the listener always receives
     * that first parent.
     */
    protected var mRv: ViewGroup? = null
    /**
     * Stays null until setOnItemClickListener is called. The handlers check it on each click, so a
     * listener set after binding still fires.
     */
    private var mOnItemClickListener: OnItemClickListener<T>? = null


    init {
        mInflater = LayoutInflater.from(mContext)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder =  ViewHolder.get(mContext, null, parent, mLayoutId, -1)
        if (mRv == null) {
            mRv = parent
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // This runs before convert, so subclass binding code sees the current position.
        holder.updatePosition(position)
        setListener(position, holder)
        // This throws if mDatas is null, but getItemCount reports 0 in that case, so no rows are
        // bound.
        val t: T = mDatas!!.get(position)
        convert(holder, t)
    }

    override fun getItemCount(): Int {
       // A null list counts as empty.
       return if (mDatas != null) mDatas!!.size else 0
    }

    abstract fun convert(holder: ViewHolder?, t: T)
    /**
     * getAdapterPosition gives the holder's current place, which can differ from the position
     * captured at bind time. It returns RecyclerView.NO_POSITION (-1) while no position is known.
     */
    private fun getPosition(holder: RecyclerView.ViewHolder): Int {
        return holder.getAdapterPosition()
    }

    /**
     * Refresh data collection
     */
    fun setDatas(datas: MutableList<T>?) {
        // An existing list is reused. The input is copied first, so calling setDatas(mDatas) keeps
        // its items instead of emptying them with clear.
        if (mDatas != null) {
            if (datas != null) {
                val newList = ArrayList<T>()
                newList.addAll(datas)
                mDatas!!.clear()
                mDatas!!.addAll(newList)
            } else {
                mDatas!!.clear()
            }
        } else {
            // With no existing list, the caller's list object itself is stored, so later changes
            // the caller makes to it show up in the adapter.
            mDatas = datas
        }
        notifyDataSetChanged()
    }

    /**
     * Adding to a data collection
     */
    fun addDatas(datas: List<T>?) {
        // A null input is ignored, and no refresh is issued.
        if (datas == null) {
            return
        }
        // Copying first lets a list be appended to itself. When mDatas is null, it also makes the
        // adapter hold a fresh list rather than the caller's.
        val newList = ArrayList<T>()
        newList.addAll(datas)
        if (mDatas != null) {
            mDatas!!.addAll(newList)
        } else {
            mDatas = newList
        }
        notifyDataSetChanged()
    }

    /**
     * Whether to enable the View's Item click event
     */
    protected fun isEnabled(viewType: Int): Boolean {
        // Always true here. setListener checks it before attaching any handlers.
        return true
    }

    /**
     * Item's click and long-click events
     */
    protected fun setListener(position: Int, viewHolder: ViewHolder) {
        if (!isEnabled(getItemViewType(position))) {
            return
        }
        // The click handler reads the item from mDatas at click time, using the position captured
        // when the row was bound.
        viewHolder.convertView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener!!.onItemClick(
                        mRv,
                        v,
                        mDatas!!.get(position),
                        position
                    )
                }
            }
        })
        viewHolder.convertView.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                if (mOnItemClickListener != null) {
                    // The long-click handler instead takes the holder's adapter position at the
                    // moment of the press.
                    val position = getPosition(viewHolder)
                    return mOnItemClickListener!!.onItemLongClick(
                        mRv,
                        v,
                        mDatas!!.get(position),
                        position
                    )
                }
                // Returning false tells Android the long press was not consumed.
                return false
            }
        })
    }

    /**
     * Item's click event
     */
    @Deprecated("Use setListener(position, viewHolder) instead")
    protected fun setListener(parent: ViewGroup?, viewHolder: ViewHolder, position: Int) {
        if (!isEnabled(position)) {
            return
        }
        // In this variant both handlers look up the adapter position at click time, and they pass
        // the given parent instead of mRv.
        viewHolder.convertView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (mOnItemClickListener != null) {
                    val position = getPosition(viewHolder)
                    mOnItemClickListener!!.onItemClick(
                        parent,
                        v,
                        mDatas!!.get(position),
                        position
                    )
                }
            }
        })
        viewHolder.convertView.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {
                if (mOnItemClickListener != null) {
                    val position = getPosition(viewHolder)
                    return mOnItemClickListener!!.onItemLongClick(
                        parent,
                        v,
                        mDatas!!.get(position),
                        position
                    )
                }
                return false
            }
        })
    }


    /**
     * Setup item Click events
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener<T>): CommonAdapter<T> {
        mOnItemClickListener = onItemClickListener
        // Returns the adapter so the call can be chained.
        return this
    }

    fun getmOnItemClickListener(): OnItemClickListener<T>? {
        return mOnItemClickListener
    }

    fun getItem(position: Int): T? {
        // Out-of-range input returns null instead of throwing. For example, with 3 items
        // getItem(3) and getItem(-1) both return null, and so does any call while the list is
        // null.
        if (position > -1 && mDatas != null) {
            if (mDatas!!.size > position) {
                return mDatas!!.get(position)
            }
        }
        return null
    }


    fun remove(index: Int) {
        // Invalid indexes are ignored silently. For example, remove(5) on 3 items changes nothing
        // and triggers no refresh.
        if (mDatas != null && mDatas!!.size > index && index > -1) {
            mDatas!!.removeAt(index)
            notifyDataSetChanged()
        }
    }
}
