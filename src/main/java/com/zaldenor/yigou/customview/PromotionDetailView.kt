/*
 * A LinearLayout that shows one promotion: at construction it inflates its layout into itself and
 * attaches a lazily created goods adapter to the list. Each bindData call then writes the summary
 * line and hands the product list to that adapter.
 */
package com.zaldenor.yigou.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.zaldenor.yigou.adapter.PromotionGoodsAdapter
import com.zaldenor.yigou.bean.PromotionDetail
import com.zaldenor.yigou.databinding.PromotionDetailViewLayoutBinding
import com.torvomex.utils.Utils

class PromotionDetailView @JvmOverloads constructor(
    mContext: Context,
    attrs: AttributeSet?=null,
    defStyle: Int = 0
) : LinearLayout(mContext, attrs, defStyle){
    /**
     * With attachToRoot set to true, the inflated views become children of this view rather than a
     * separate root.
     */
    private val binding = PromotionDetailViewLayoutBinding.inflate(LayoutInflater.from(context),this,true)

    private val adapter by lazy { PromotionGoodsAdapter() }

    init {
        // Reading adapter here creates the lazy adapter at construction time, so bindData always
        // finds it attached.
        binding.recycleView.adapter =adapter
    }

    fun bindData(promotionDetails: PromotionDetail){
        binding.promotionDesTv.text = promotionDetails.ruleDesc+" | 小计 ￥"+ Utils.formatMoney(promotionDetails.totalProductAmount)+"，已减 ￥"+Utils.formatMoney(promotionDetails.totalDiscountAmount)
        adapter.submitList(promotionDetails.products)
    }
}
