/*
 * Shows a text row whose height depends on item.number and on the list height stored in
 * mRecyHeight.
 */
package com.zaldenor.yigou.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.dalsanor.withbiz.utils.AppUtils
import com.zaldenor.yigou.bean.NextMoreData
import com.zaldenor.yigou.databinding.ItemNextViewLayoutBinding

class CategoryNextAdapter : BaseQuickAdapter<NextMoreData, CategoryNextAdapter.ItemViewHolder>(){
    inner class ItemViewHolder(context: Context, parent: ViewGroup, val binding : ItemNextViewLayoutBinding = ItemNextViewLayoutBinding.inflate(LayoutInflater.from(context), parent, false)) : RecyclerView.ViewHolder(binding.root)

    /**
     * Height of the hosting list in pixels. It must be set before binding, because at the default
     * 0 the computed height is negative and the row falls back to 35dp.
     */
    var mRecyHeight = 0

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(context, parent)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, item: NextMoreData?) {
        holder.binding.textContent.text = item?.textContent
        val layoutParams : ViewGroup.LayoutParams = holder.binding.root.layoutParams
        if (item != null && item.number > 5)  layoutParams.height = AppUtils.dip2px(context, 35f)
        else {
            // fill the remaining list height, but never below the minimum row height
            var viewHeight = mRecyHeight - AppUtils.dip2px(context, 72f) - ((item?.number ?: 0) * AppUtils.dip2px(context, 92f))
            if (viewHeight < AppUtils.dip2px(context, 35f)){
                viewHeight = AppUtils.dip2px(context, 35f)
            }
            layoutParams.height = viewHeight
        }
    }
}
