/*
 * A LinearLayout that lists one OrderDetailGoodsView per goods entry of an order, each built with
 * the order id and the full order detail, inside a view-bound container.
 */
package com.zaldenor.yigou.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.zaldenor.yigou.bean.OrderDetailBean
import com.zaldenor.yigou.databinding.LayoutOrderDetailsGoodsViewBinding

class OrderDetailGoodsLayout @JvmOverloads constructor(var mContext: Context, attrs: AttributeSet? = null) : LinearLayout(mContext, attrs) {
    private val binding: LayoutOrderDetailsGoodsViewBinding

    fun bindData(orderId: String, orderDetail: OrderDetailBean) {
        // Clears earlier rows so that calling bindData again does not duplicate goods.
        binding.goodsLayout.removeAllViews()
        val orderGoods = orderDetail.orderGoods
        // A null goods list leaves the container empty.
        if (orderGoods != null) {
            for (bean in orderGoods) {
                val goodsView = OrderDetailGoodsView(mContext, orderId)
                goodsView.bindData(bean, orderDetail)
                binding.goodsLayout.addView(goodsView)
            }
        }
    }

    init {
        // Inflates into this layout and attaches it. It runs at construction, before any bindData
        // call.
        binding = LayoutOrderDetailsGoodsViewBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
