/*
 * Renders the top-level category list, where each row shows a name. The checked node also gets a
 * selection marker and bold dark text.
 */
package com.zaldenor.yigou.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.zaldenor.yigou.R
import com.zaldenor.yigou.bean.CategoryNode
import com.zaldenor.yigou.databinding.ItemMainCategoryViewBinding

class CategoryMainTypeAdapter : BaseQuickAdapter<CategoryNode, CategoryMainTypeAdapter.ItemViewHolder>(){
    inner class ItemViewHolder(context: Context, parent: ViewGroup, val binding : ItemMainCategoryViewBinding = ItemMainCategoryViewBinding.inflate(LayoutInflater.from(context), parent, false)) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(context, parent)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, item: CategoryNode?) {
        holder.binding.mainClassName.text = item?.name
        // Selection is read only from item.checked and the adapter never changes it, so the caller
        // must update the nodes and refresh the rows to move the highlight.
        if (item?.checked == true){
            holder.binding.selectedView.visibility = View.VISIBLE
            holder.binding.mainClassName.setTextColor(ContextCompat.getColor(context, R.color.color_474747))
            holder.binding.mainClassName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }else{
            // INVISIBLE rather than GONE keeps the marker's space, so the text does not shift when
            // selection changes. Both branches set visibility, typeface and colour, so a recycled
            // row never keeps the previous state.
            holder.binding.selectedView.visibility = View.INVISIBLE
            holder.binding.mainClassName.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            holder.binding.mainClassName.setTextColor(ContextCompat.getColor(context, R.color.color_7a7a))
        }
    }

}
