/*
 * Lists logistics carriers grouped by their simplify value and shows a check on the carrier whose
 * name matches the bean given at construction. Each row compares its simplify value with its
 * neighbours in items to decide whether to show the group label and which bottom spacer to use.
 * The list must keep equal simplify values next to each other; otherwise a label repeats.
 */
package com.zaldenor.yigou.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.dalsanor.withbiz.bean.LogisticsBean
import com.dalsanor.withbiz.utils.GlideLoadImg
import com.zaldenor.yigou.R
import com.zaldenor.yigou.databinding.ItemLogisticsNameLayoutBinding

class SelectedLogisticsAdapter(logisticsBean: LogisticsBean?) :
    BaseQuickAdapter<LogisticsBean, SelectedLogisticsAdapter.ItemViewHolder>() {

    /**
     * Set once in init and never changed afterwards, so the checked carrier is fixed for the
     * adapter's lifetime.
     */
    private var logisticsBean: LogisticsBean? = null

    init {
        this.logisticsBean = logisticsBean
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, item: LogisticsBean?) {

        // Rows are matched by name only, so every row sharing the selected name shows the check.
        holder.binding.cbSelect.visibility =
            if (item?.name == logisticsBean?.name) View.VISIBLE else View.GONE
        holder.binding.tvName.text = item?.name
        GlideLoadImg(context, holder.binding.ivImage, item?.logoUrl, R.mipmap.logistics_name_iocn)
        // The first row always shows its label. A later row shows it only when its simplify value
        // is non-empty and differs from the previous row's: for simplify values A, A, B, rows 0
        // and 2 show labels.
        if (position == 0) {
            holder.binding.tvIndex.visibility = View.VISIBLE
            holder.binding.tvIndex.text = item?.simplify
        } else if (item?.simplify.isNullOrEmpty() || item?.simplify == items[position - 1].simplify){
            holder.binding.tvIndex.visibility = View.GONE
        } else {
            holder.binding.tvIndex.visibility = View.VISIBLE
            holder.binding.tvIndex.text = item?.simplify
        }

        // sapce1 is used when the next row is in the same group, and sapce2 at the end of a group
        // or of the list: A, A, B gives sapce1, sapce2, sapce2.
        if (position == items.size - 1) {
            holder.binding.sapce1.visibility = View.GONE
            holder.binding.sapce2.visibility = View.VISIBLE
        } else {
            if (item?.simplify == items[position+1].simplify) {
                holder.binding.sapce1.visibility = View.VISIBLE
                holder.binding.sapce2.visibility = View.GONE
            } else {
                holder.binding.sapce1.visibility = View.GONE
                holder.binding.sapce2.visibility = View.VISIBLE
            }
        }

    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(parent)
    }

    /**
     * The default argument inflates the layout without attaching it, because RecyclerView adds
     * item views itself.
     */
    class ItemViewHolder(
        parent: ViewGroup,
        val binding: ItemLogisticsNameLayoutBinding =
            ItemLogisticsNameLayoutBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)


}
