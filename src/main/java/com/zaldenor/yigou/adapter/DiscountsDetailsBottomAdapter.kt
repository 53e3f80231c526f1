/*
 * Binds each PromotionDetail to a bottom discount summary: the total product price, an optional
 * total-reduction row, and one inflated row per promotion. Because holders are reused, the
 * promotion rows are rebuilt on every bind.
 */
package com.zaldenor.yigou.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.dalsanor.withbiz.bean.PromotionDetail
import com.zaldenor.yigou.R
import com.zaldenor.yigou.databinding.DiscountsDetailsBottomLayoutBinding
import com.torvomex.utils.Utils

class DiscountsDetailsBottomAdapter : BaseQuickAdapter<PromotionDetail, DiscountsDetailsBottomAdapter.ItemViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(parent)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, item: PromotionDetail?) {
        holder.binding.totalPrice.text = "¥${Utils.formatMoneyDouble(item?.totalProductAmount)}"
        // The total-reduction row appears only with two or more promotions. For example, 2
        // promotions show it, while 1 or 0 (or a null list) hide it.
        if ((item?.promotionList?.size ?: 0) > 1){
            holder.binding.totalDiscountLayout.visibility = View.VISIBLE
            holder.binding.totalDiscountsPrice.text = "-¥${Utils.formatMoneyDouble(item?.totalReductionAmount)}"
        } else {
            holder.binding.totalDiscountLayout.visibility = View.GONE
        }
        // Clears rows left by an earlier item, since a recycled holder would otherwise pile up
        // duplicates.
        holder.binding.promotionListLayout.root.removeAllViews()
        item?.promotionList?.forEach {
            // Each row is inflated without a parent and takes its layout params from the container
            // it is added to.
            val discountView = LayoutInflater.from(context).inflate(R.layout.item_discount_view, null)
            // Type 1 gets the promotion label and type 2 the coupon label; any other type leaves
            // the title blank.
            val title = when (it.promotionType) {
                1 -> "促销"
                2 -> "用券"
                else -> ""
            }
            discountView.findViewById<TextView>(R.id.discount_title).text = title
            discountView.findViewById<TextView>(R.id.discount_tips).text = it.activityLabel
            discountView.findViewById<TextView>(R.id.discount_price).text = "-¥${Utils.formatMoneyDouble(it.promotionAmount)}"
            holder.binding.promotionListLayout.root.addView(discountView)
        }
    }


    /**
     * The binding defaults to a layout inflated against the parent but not attached, as
     * RecyclerView expects.
     */
    inner class ItemViewHolder(parent: ViewGroup,
                               val binding: DiscountsDetailsBottomLayoutBinding = DiscountsDetailsBottomLayoutBinding.inflate(
                                       LayoutInflater.from(parent.context), parent, false)) :
            RecyclerView.ViewHolder(binding.root)
}
