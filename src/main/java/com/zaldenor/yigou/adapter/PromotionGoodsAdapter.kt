/*
 * Shows each CartBean in a promotion strip as a single rounded image and ignores its other fields.
 * Each holder inflates its binding once through the ViewHolder's default argument.
 */
package com.zaldenor.yigou.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.dalsanor.withbiz.utils.loadRoundedCornersImage
import com.zaldenor.yigou.bean.CartBean
import com.zaldenor.yigou.databinding.ItemPromotionGoodsBinding

class PromotionGoodsAdapter : BaseQuickAdapter<CartBean, PromotionGoodsAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int, item: CartBean?) {
        // A null item or a missing goodsImg passes a null url to loadRoundedCornersImage, with a
        // corner radius of 4.
        holder.binding.goodsImage.loadRoundedCornersImage(context, item?.goodsImg?.url, 4f)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent)
    }

    /**
     * A nested class rather than an inner one, so it holds no adapter reference. It inflates the
     * layout without attaching it to the parent.
     */
    class ViewHolder(
        parent: ViewGroup,
        val binding: ItemPromotionGoodsBinding =
            ItemPromotionGoodsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
