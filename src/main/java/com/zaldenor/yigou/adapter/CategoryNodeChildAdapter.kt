/*
 * Binds second-level category names into chips whose look follows each child's checked flag. A
 * checked chip gets a bordered background and bold text, and an unchecked one is plain.
 */
package com.zaldenor.yigou.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.dalsanor.withbiz.utils.AppUtils
import com.zaldenor.yigou.R
import com.zaldenor.yigou.bean.CategoryChildren
import com.zaldenor.yigou.databinding.ItemSecondaryCategoryViewBinding

class CategoryNodeChildAdapter : BaseQuickAdapter<CategoryChildren, CategoryNodeChildAdapter.ItemViewHolder>(){
    /**
     * The holder inflates from parent.context, so the context passed to onCreateViewHolder is not
     * used.
     */
    inner class ItemViewHolder(parent: ViewGroup, val binding : ItemSecondaryCategoryViewBinding = ItemSecondaryCategoryViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, item: CategoryChildren?) {
        holder.binding.name.text = item?.name
        // Selection comes only from item.checked, and a null item is treated as unchecked.
        if (item?.checked == true){
            holder.binding.name.background = AppUtils.setShapeBackground(
                context,
                4f,
                0.5f,
                ContextCompat.getColor(context, R.color.color_B2B2B2),
                ContextCompat.getColor(context, R.color.white)
            )
            holder.binding.name.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }else{
            // Clearing the background and resetting the typeface stops recycled chips from showing
            // an earlier selection. The text colour stays the same in both states.
            holder.binding.name.background = null
            holder.binding.name.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }
}
