/*
 * Shows tea house entries in a RecyclerView, binding each row through a data-binding layout whose
 * info variable receives the entry. Assigning mList redraws the whole list. Row taps go to the
 * listener registered with setOnCheckListener, which receives the tapped view and its position.
 */
package com.zaldenor.dyfindmodule.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zaldenor.dyfindmodule.api.bean.TeaCityBean
import com.zaldenor.dyfindmodule.databinding.ItemTeaHouseBinding

class TeaHouseAdapter(var mContext: Context) : RecyclerView.Adapter<TeaHouseAdapter.MyViewHolder>() {

    /**
     * The setter calls notifyDataSetChanged, so assigning a new list refreshes every row, and
     * assigning null shows zero rows. Changing the current list in place does not trigger a
     * refresh.
     */
    var mList: ArrayList<TeaCityBean.HousesBean>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private var onCheckListener: ((View, Int) -> Unit)? = null

    /**
     * This assignment goes through the setter, so the notify call also runs during construction.
     */
    constructor(mContext: Context, mDatas: ArrayList<TeaCityBean.HousesBean>) : this(mContext) {
        this.mList = mDatas
    }

    fun setOnCheckListener(onCheckListener: (View, Int) -> Unit) {
        this.onCheckListener = onCheckListener
    }

    override fun getItemCount(): Int {
        return mList?.size ?: 0
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        mList?.get(position)?.let {
            holder.bind(it)
        }
        // The click handler is set even when the entry is null, and it passes the position
        // captured at bind time.
        holder.itemView.setOnClickListener { onCheckListener?.invoke(it, position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            ItemTeaHouseBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    class MyViewHolder(private val binding: ItemTeaHouseBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(bean: TeaCityBean.HousesBean?) {
            with(binding) {
                info = bean
                // Applies the new info right away instead of on the next frame, so a recycled row
                // does not briefly show the previous entry's values.
                executePendingBindings()
            }
        }
    }
}
